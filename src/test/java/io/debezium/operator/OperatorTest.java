package io.debezium.operator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.debezium.operator.api.model.DebeziumServer;
import io.fabric8.kubernetes.api.model.ConfigMap;
import io.fabric8.kubernetes.api.model.HasMetadata;
import io.fabric8.kubernetes.api.model.PersistentVolumeClaim;
import io.fabric8.kubernetes.api.model.Service;
import io.fabric8.kubernetes.api.model.ServiceAccount;
import io.fabric8.kubernetes.api.model.apps.Deployment;
import io.fabric8.kubernetes.api.model.apps.DeploymentStatus;
import io.fabric8.kubernetes.api.model.rbac.Role;
import io.fabric8.kubernetes.api.model.rbac.RoleBinding;
import io.fabric8.kubernetes.client.ConfigBuilder;
import io.fabric8.kubernetes.client.KubernetesClient;
import io.fabric8.kubernetes.client.KubernetesClientBuilder;
import io.fabric8.kubernetes.client.server.mock.KubernetesMockServer;
import standin.KubernetesApiServer;

/**
 * The operator watching namespace {@code demo} of the Kubernetes API stand-in.
 */
class OperatorTest {

    /**
     * Bound for every poll in this class and in callers of its static helpers.
     */
    static final Duration TIMEOUT = Duration.ofSeconds(30);

    private static KubernetesMockServer kubernetes;
    private static KubernetesClient client;
    private static OperatorProcess operator;

    @BeforeAll
    static void start() {
        kubernetes = KubernetesApiServer.start(0);
        client = client(kubernetes);
        operator = OperatorProcess.start(null, Map.of(), OperatorProcess.kubernetes(url(kubernetes), "demo"));
    }

    @AfterAll
    static void stop() {
        // The operator stops first, so it is not talking to a server that is already gone.
        operator.close();
        client.close();
        kubernetes.destroy();
    }

    @Test
    void createdServerGetsItsResourcesAndTurnsReadyWithItsDeployment() {
        // The returned copy carries the uid the API server assigned, which owner references must
        // match.
        var server = client.resource(Stubs.exampleServer()).create();

        // Only the deployment is awaited. The other resources are read with plain get, which
        // returns null if absent, so the test expects them to exist by the time the deployment
        // does.
        var deployment = await(client, Deployment.class, "my-debezium");
        for (HasMetadata resource : List.of(deployment, get(client, ServiceAccount.class, "my-debezium"),
                get(client, Role.class, "my-debezium"), get(client, RoleBinding.class, "my-debezium"),
                get(client, PersistentVolumeClaim.class, "my-debezium"), get(client, ConfigMap.class, "my-debezium"))) {
            // The first owner reference of each resource must point at the server, so deleting the
            // server can cascade to them.
            assertEquals(server.getMetadata().getUid(), resource.getMetadata().getOwnerReferences().get(0).getUid());
        }
        assertEquals(server.getSpec().asConfiguration().getAsString(),
                get(client, ConfigMap.class, "my-debezium").getData().get("application.properties"));
        // The example sets no image or version, so the tag comes from the operator's default image
        // settings.
        assertEquals("quay.io/debezium/server:3.0.0.CR2",
                deployment.getSpec().getTemplate().getSpec().getContainers().get(0).getImage());
        // Ready is "False" until the deployment reports ready replicas, and the JMX service is
        // only created after that.
        OperatorProcess.await(TIMEOUT, () -> "False".equals(readyStatus(client, "my-debezium")));
        assertNull(get(client, Service.class, "my-debezium-jmx"));

        markReady(client, deployment);

        await(client, Service.class, "my-debezium-jmx");
        OperatorProcess.await(TIMEOUT, () -> "True".equals(readyStatus(client, "my-debezium")));
        // The example leaves the JMX exporter off, so its service must stay absent.
        assertNull(get(client, Service.class, "my-debezium-jmx-exporter"));
        // The operator's readiness health check reports the DebeziumServer controller as OK.
        assertTrue(operator.get("/q/health/ready").body().contains("\"debeziumserver\": \"OK\""));
    }

    @Test
    void changedSpecUpdatesTheConfigTheDeploymentAndTheJmxServices() {
        var server = Stubs.exampleServer();
        // A distinct name keeps this test's resources apart from the others in the shared
        // namespace.
        server.getMetadata().setName("changing");
        client.resource(server).create();
        markReady(client, await(client, Deployment.class, "changing"));
        await(client, Service.class, "changing-jmx");

        // edit reads the current resource, applies the function and writes the result back.
        client.resources(DebeziumServer.class).withName("changing").edit(changed -> {
            changed.getSpec().setVersion("3.0.1.Final");
            changed.getSpec().getSource().getConfig().setProps("topic.prefix", "changed");
            changed.getSpec().getRuntime().setJmx(false);
            changed.getSpec().getRuntime().setJmxExporter(true);
            return changed;
        });

        await(client, Service.class, "changing-jmx-exporter");
        // Deletion happens asynchronously in the operator, so it is polled rather than asserted
        // once.
        OperatorProcess.await(TIMEOUT, () -> get(client, Service.class, "changing-jmx") == null);
        // The trailing newline ensures the whole line is the new prefix, not just the start of it.
        assertTrue(get(client, ConfigMap.class, "changing").getData().get("application.properties")
                .contains("debezium.source.topic.prefix=changed\n"));
        var container = get(client, Deployment.class, "changing").getSpec().getTemplate().getSpec().getContainers().get(0);
        assertEquals("quay.io/debezium/server:3.0.1.Final", container.getImage());
        // Only the exporter port 9404 remains; JMX port 1099 is gone with JMX switched off.
        assertEquals(List.of(9404), container.getPorts().stream().map(p -> p.getContainerPort()).toList());
    }

    @Test
    void serverInAnotherNamespaceIsLeftAlone() {
        var elsewhere = Stubs.exampleServer();
        elsewhere.getMetadata().setName("elsewhere");
        // Namespace other is not watched, because the operator was given demo only.
        elsewhere.getMetadata().setNamespace("other");
        client.resource(elsewhere).create();
        var watched = Stubs.exampleServer();
        watched.getMetadata().setName("watched");
        client.resource(watched).create();

        // The watched server's deployment shows the operator has processed events before the
        // negative checks run.
        await(client, Deployment.class, "watched");
        assertEquals(List.of(), client.apps().deployments().inNamespace("other").list().getItems());
        assertEquals(List.of(), client.configMaps().inNamespace("other").list().getItems());
        // An empty condition list means the operator wrote no status to the server it ignores.
        assertTrue(client.resources(DebeziumServer.class).inNamespace("other").withName("elsewhere").get()
                .getStatus().getConditions().isEmpty());
    }

    static String url(KubernetesMockServer kubernetes) {
        return "http://127.0.0.1:" + kubernetes.getPort();
    }

    static KubernetesClient client(KubernetesMockServer kubernetes) {
        // Sets demo as the default namespace, so calls without inNamespace act in demo.
        return new KubernetesClientBuilder()
                .withConfig(new ConfigBuilder().withMasterUrl(url(kubernetes)).withNamespace("demo").build()).build();
    }

    static <T extends HasMetadata> T get(KubernetesClient client, Class<T> type, String name) {
        // Returns null when no resource of that type and name exists.
        return client.resources(type).withName(name).get();
    }

    static <T extends HasMetadata> T await(KubernetesClient client, Class<T> type, String name) {
        // Polls until the resource exists, then reads it again to return it; throws AssertionError
        // after TIMEOUT.
        OperatorProcess.await(TIMEOUT, () -> get(client, type, name) != null);
        return get(client, type, name);
    }

    /**
     * Writes the deployment's status as a cluster would once its pod runs.
     */
    static void markReady(KubernetesClient client, Deployment deployment) {
        // Replaces any existing status with one that has 1 replica, all of them ready.
        deployment.setStatus(new DeploymentStatus());
        deployment.getStatus().setReplicas(1);
        deployment.getStatus().setReadyReplicas(1);
        // Writes through the status subresource, which raises the event the operator reacts to.
        client.resource(deployment).updateStatus();
    }

    private static String readyStatus(KubernetesClient client, String name) {
        var conditions = get(client, DebeziumServer.class, name).getStatus().getConditions();
        // Reads only the first condition, which is the Ready one. Returns null while there is
        // none, so polls keep waiting.
        return conditions.isEmpty() ? null : conditions.get(0).getStatus();
    }
}
