/*
 * Checks operator shutdown in two ways. One test stops a separate operator process with a signal
 * and inspects its log. The other starts ApplicationImpl inside the test JVM, triggers shutdown
 * through ShutdownRecorder, and expects readiness to turn DOWN. A mock Kubernetes API server on a
 * free port is shared by both tests.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.debezium.operator.OperatorProcess;
import io.fabric8.kubernetes.client.server.mock.KubernetesMockServer;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import standin.KubernetesApiServer;

class ShutdownTest {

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
    void sigtermStopsTheOperatorCleanly() {
        try (var operator = OperatorProcess.start(null, Map.of(),
                OperatorProcess.kubernetes("http://127.0.0.1:" + kubernetes.getPort(), "demo"))) {
            // Waiting for readiness first ensures the operator is fully started before it is
            // stopped; the process output is the failure message.
            assertEquals(200, operator.get("/q/health/ready").statusCode(), operator.output());

            // 143 is 128 plus 15, the number of SIGTERM, so the process must end from that signal.
            assertEquals(143, operator.stop());
            var output = operator.output();
            assertTrue(output.contains("Operator SDK 4.9.0 is shutting down"), output);
            assertTrue(output.contains("debezium-operator stopped in"), output);
            // A tab followed by "at " starts a stack-trace frame, so this rejects any logged
            // exception during shutdown.
            assertFalse(output.contains("Exception") || output.contains("\tat "), output);
        }
    }

    @Test
    void readinessIsDownOnceShutdownHasBegun() throws Exception {
        int port = OperatorProcess.freePort();
        // ApplicationImpl runs in this JVM, so its configuration is supplied as system properties.
        System.setProperty("quarkus.http.port", String.valueOf(port));
        System.setProperty("quarkus.kubernetes-client.api-server-url", "http://127.0.0.1:" + kubernetes.getPort());
        System.setProperty("quarkus.kubernetes-client.namespace", "demo");
        var application = new ApplicationImpl();
        application.start(new String[0]);
        try {
            var http = HttpClient.newHttpClient();
            var ready = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + "/q/health/ready")).build();
            assertEquals(200, http.send(ready, HttpResponse.BodyHandlers.ofString()).statusCode());

            // The shutdown tasks run while the HTTP server keeps answering, which lets the next
            // request see readiness as down.
            ShutdownRecorder.runShutdown();

            var down = http.send(ready, HttpResponse.BodyHandlers.ofString());
            assertEquals(503, down.statusCode());
            // Stripping all whitespace makes the check independent of JSON formatting; it also
            // turns "Graceful Shutdown" into "GracefulShutdown".
            assertTrue(down.body().replaceAll("\\s", "").contains("{\"name\":\"GracefulShutdown\",\"status\":\"DOWN\"}"),
                    down.body());
        } finally {
            // Stopping in finally frees the port and server even when an assertion fails.
            application.stop();
        }
    }
}
