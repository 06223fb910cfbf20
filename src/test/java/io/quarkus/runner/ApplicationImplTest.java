/*
 * Runs the operator as its own process against a mock Kubernetes API server and checks its
 * startup, health endpoints and CORS handling over HTTP. Both tests share one mock server, which
 * is started before all tests and destroyed after them. Each test starts its own operator process
 * through OperatorProcess and closes it with try-with-resources, so the process ends even when an
 * assertion fails.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpRequest;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import io.debezium.operator.OperatorProcess;
import io.fabric8.kubernetes.client.server.mock.KubernetesMockServer;
import standin.KubernetesApiServer;

class ApplicationImplTest {

    /**
     * Shared by both tests; it is started on port 0, so it takes any free port, and tests read
     * getPort to build the API server URL.
     */
    private static KubernetesMockServer kubernetes;

    @BeforeAll
    static void startKubernetes() {
        kubernetes = KubernetesApiServer.start(0);
    }

    @AfterAll
    static void stopKubernetes() {
        kubernetes.destroy();
    }

    @Test
    void startsWithApplicationPropertiesAndServesHealth(@TempDir Path directory) throws Exception {
        // The port is chosen before the operator starts so the properties file can name it and the
        // test can compare it with the port the process reports.
        int port = OperatorProcess.freePort();
        Files.createDirectories(directory.resolve("config"));
        // The file goes under config/ in the temporary directory that is passed to the process;
        // the port assertion below passes only if the operator read this file.
        Files.writeString(directory.resolve("config/application.properties"), String.join("\n",
                "quarkus.http.port=" + port,
                "quarkus.kubernetes-client.api-server-url=http://127.0.0.1:" + kubernetes.getPort(),
                "quarkus.kubernetes-client.namespace=demo"));

        try (var operator = OperatorProcess.start(directory, Map.of())) {
            assertEquals(port, operator.port());
            // The feature list must match exactly, including its order.
            assertTrue(operator.output().contains(
                    "Installed features: [cdi, kubernetes, kubernetes-client, operator-sdk, smallrye-context-propagation, smallrye-health, vertx]"));
            var ready = operator.get("/q/health/ready");
            assertEquals(200, ready.statusCode());
            // The readiness body must name each expected check; the body is the failure message so
            // a mismatch shows what was served.
            assertTrue(ready.body().contains("\"Quarkus Operator SDK health check\""), ready.body());
            assertTrue(ready.body().contains("\"debeziumserver\": \"OK\""), ready.body());
            assertTrue(ready.body().contains("\"Graceful Shutdown\""), ready.body());
            // The empty string tests /q/health itself; every listed path must answer 200 with JSON
            // and an UP status.
            for (String path : new String[] { "", "/live", "/started", "/well", "/group", "/group/operator" }) {
                var health = operator.get("/q/health" + path);
                assertEquals(200, health.statusCode(), path);
                assertTrue(health.headers().firstValue("content-type").orElseThrow().startsWith("application/json"));
                assertTrue(health.body().contains("\"status\": \"UP\""), path + ": " + health.body());
            }
            // The combined /q/health endpoint must also include the operator SDK check, not only
            // the readiness endpoint.
            assertTrue(operator.get("/q/health").body().contains("\"Quarkus Operator SDK health check\""));
        }
    }

    @Test
    void corsPreflightIsAnsweredOnlyWhenEnabled() {
        var kubernetesSettings = OperatorProcess.kubernetes("http://127.0.0.1:" + kubernetes.getPort(), "demo");
        // Two operators run at once against the same mock server, one with CORS turned on for a
        // single origin and one with default settings.
        try (var enabled = OperatorProcess.start(null,
                Map.of("QUARKUS_HTTP_CORS", "true", "QUARKUS_HTTP_CORS_ORIGINS", "http://example.com"),
                kubernetesSettings);
                var disabled = OperatorProcess.start(null, Map.of(), kubernetesSettings)) {
            var allowed = enabled.send(preflight(enabled.port(), "http://example.com"));
            assertEquals(200, allowed.statusCode());
            assertEquals("http://example.com", allowed.headers().firstValue("access-control-allow-origin").orElse(null));
            assertEquals("GET", allowed.headers().firstValue("access-control-allow-methods").orElse(null));
            // An origin outside the allowed list is refused with 403 instead of getting CORS
            // headers.
            assertEquals(403, enabled.send(preflight(enabled.port(), "http://elsewhere.com")).statusCode());

            // With CORS off, only the absence of CORS headers is checked, not the status code.
            var plain = disabled.send(preflight(disabled.port(), "http://example.com"));
            assertNull(plain.headers().firstValue("access-control-allow-origin").orElse(null));
            assertNull(plain.headers().firstValue("access-control-allow-methods").orElse(null));
        }
    }

    /**
     * An OPTIONS request with Origin and Access-Control-Request-Method is what makes it a CORS
     * preflight, here asking for GET on /q/health.
     */
    private static HttpRequest preflight(int port, String origin) {
        return HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + "/q/health"))
                .method("OPTIONS", HttpRequest.BodyPublishers.noBody())
                .header("Origin", origin)
                .header("Access-Control-Request-Method", "GET")
                .build();
    }
}
