/*
 * Unit tests for the resources each dependent builds from a server, for the conditions that decide
 * whether a dependent is created or counts as ready, and for the discriminators that tell the two
 * services apart. Inputs are the example server and stubbed context interfaces. No API server or
 * operator process is involved.
 */
package io.debezium.operator.core.dependent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

import io.debezium.operator.Stubs;
import io.debezium.operator.api.model.DebeziumServer;
import io.debezium.operator.core.ServerImageProvider;
import io.debezium.operator.core.dependent.conditions.CreatePvc;
import io.debezium.operator.core.dependent.conditions.CreateServiceAccount;
import io.debezium.operator.core.dependent.conditions.DeploymentReady;
import io.debezium.operator.core.dependent.conditions.JmxEnabled;
import io.debezium.operator.core.dependent.conditions.JmxExporterEnabled;
import io.debezium.operator.core.dependent.conditions.PvcReady;
import io.debezium.operator.core.dependent.conditions.ServiceAccountReady;
import io.debezium.operator.core.dependent.discriminators.JmxExporterServiceDiscriminator;
import io.debezium.operator.core.dependent.discriminators.JmxServiceDiscriminator;
import io.fabric8.kubernetes.api.model.HasMetadata;
import io.fabric8.kubernetes.api.model.PersistentVolumeClaim;
import io.fabric8.kubernetes.api.model.Service;
import io.fabric8.kubernetes.api.model.ServiceAccount;
import io.fabric8.kubernetes.api.model.apps.Deployment;
import io.fabric8.kubernetes.api.model.apps.DeploymentBuilder;
import io.javaoperatorsdk.operator.api.reconciler.Context;
import io.javaoperatorsdk.operator.api.reconciler.dependent.DependentResource;
import io.javaoperatorsdk.operator.processing.event.EventSourceRetriever;

class DependentsTest {

    /**
     * JUnit creates a new instance for each test, so each test gets a fresh example and the
     * mutations below do not leak into other tests.
     */
    private final DebeziumServer server = Stubs.exampleServer();

    @Test
    void desiredResourcesOfAServer() {
        // A null context is passed: building these desired resources needs only the server.
        var config = new ConfigMapDependent().desired(server, null);
        var account = new ServiceAccountDependent().desired(server, null);
        var role = new RoleDependent().desired(server, null);
        var binding = new RoleBindingDependent().desired(server, null);
        var pvc = new PvcDependent().desired(server, null);
        var jmx = new JmxServiceDependent().desired(server, null);
        var exporter = new JmxExporterServiceDependent().desired(server, null);
        var deploymentDependent = new DeploymentDependent();
        // Fixing the image keeps this test independent of the operator's version and
        // configuration.
        deploymentDependent.imageProvider = new ServerImageProvider() {
            @Override
            public String getImage(DebeziumServer server) {
                return "quay.io/debezium/server:test";
            }
        };
        var deployment = deploymentDependent.desired(server, null);

        // Every resource lands in the server's namespace and carries the server's name as its
        // instance label.
        for (HasMetadata resource : List.of(config, account, role, binding, pvc, jmx, exporter, deployment)) {
            assertEquals("demo", resource.getMetadata().getNamespace());
            assertEquals("my-debezium", resource.getMetadata().getLabels().get("app.kubernetes.io/instance"));
        }
        // All resources share the server's name, except the two services, which add -jmx and
        // -jmx-exporter.
        assertEquals(List.of("my-debezium", "my-debezium", "my-debezium", "my-debezium", "my-debezium", "my-debezium-jmx",
                "my-debezium-jmx-exporter", "my-debezium"),
                List.of(config, account, role, binding, pvc, jmx, exporter, deployment).stream()
                        .map(r -> r.getMetadata().getName()).toList());
        assertEquals(server.getSpec().asConfiguration().getAsString(), config.getData().get("application.properties"));
        // The role gives read-only access to secrets.
        assertEquals(List.of("secrets"), role.getRules().get(0).getResources());
        assertEquals(List.of("get", "list", "watch"), role.getRules().get(0).getVerbs());
        assertEquals("Role", binding.getRoleRef().getKind());
        assertEquals("my-debezium", binding.getRoleRef().getName());
        assertEquals("my-debezium", binding.getSubjects().get(0).getName());
        // The 1Gi request comes from the storage settings in the example.
        assertEquals("1Gi", pvc.getSpec().getResources().getRequests().get("storage").toString());
        // 1099 is the JMX port and 9404 the exporter port. The same numbers reappear as container
        // ports.
        assertEquals(1099, jmx.getSpec().getPorts().get(0).getPort());
        assertEquals(9404, exporter.getSpec().getPorts().get(0).getPort());
        // The JMX service selects exactly the pods of the deployment.
        assertEquals(deployment.getSpec().getSelector().getMatchLabels(), jmx.getSpec().getSelector());

        var pod = deployment.getSpec().getTemplate();
        var container = pod.getSpec().getContainers().get(0);
        assertEquals(deployment.getSpec().getSelector().getMatchLabels(), pod.getMetadata().getLabels());
        assertEquals("quay.io/debezium/server:test", container.getImage());
        assertEquals("my-debezium", pod.getSpec().getServiceAccountName());
        // Config is mounted first and data second, matching volumes 0 and 1 below.
        assertEquals(List.of("/debezium/config", "/debezium/data"),
                container.getVolumeMounts().stream().map(m -> m.getMountPath()).toList());
        assertEquals("my-debezium", pod.getSpec().getVolumes().get(0).getConfigMap().getName());
        assertEquals("my-debezium", pod.getSpec().getVolumes().get(1).getPersistentVolumeClaim().getClaimName());
        // Only the JMX port is exposed, because the example has the exporter off.
        assertEquals(List.of(1099), container.getPorts().stream().map(p -> p.getContainerPort()).toList());

        // With no storage, the data volume becomes an emptyDir instead of a claim.
        server.getSpec().getRuntime().setStorage(null);
        // A named service account is used as given rather than the one the operator creates.
        server.getSpec().getRuntime().setServiceAccount("existing");
        server.getSpec().getRuntime().setJmx(false);
        server.getSpec().getRuntime().setJmxExporter(true);
        // A source config change must reach the pod template, because the config map alone does
        // not restart pods.
        server.getSpec().getSource().getConfig().setProps("topic.prefix", "changed");
        var changed = deploymentDependent.desired(server, null).getSpec().getTemplate();
        assertNotNull(changed.getSpec().getVolumes().get(1).getEmptyDir());
        assertEquals("existing", changed.getSpec().getServiceAccountName());
        assertEquals(List.of(9404), changed.getSpec().getContainers().get(0).getPorts().stream()
                .map(p -> p.getContainerPort()).toList());
        // The template annotations change with the spec. Any change to a pod template makes
        // Kubernetes roll out new pods.
        assertNotEquals(pod.getMetadata().getAnnotations(), changed.getMetadata().getAnnotations());
    }

    @Test
    void conditionsFollowTheSpecAndTheSecondaryResources() {
        var runtime = server.getSpec().getRuntime();
        // With no secondary resources, every getSecondaryResource call returns empty.
        var nothing = context(Map.of());
        assertTrue(new CreateServiceAccount().isMet(null, server, nothing));
        assertTrue(new CreatePvc().isMet(null, server, nothing));
        assertTrue(new JmxEnabled().isMet(null, server, nothing));
        assertFalse(new JmxExporterEnabled().isMet(null, server, nothing));
        // When the operator is to create the account and claim, they are not ready until they
        // exist.
        assertFalse(new ServiceAccountReady().isMet(null, server, nothing));
        assertFalse(new PvcReady().isMet(null, server, nothing));
        var created = context(Map.of(ServiceAccount.class, new ServiceAccount(), PersistentVolumeClaim.class,
                new PersistentVolumeClaim()));
        assertTrue(new ServiceAccountReady().isMet(null, server, created));
        assertTrue(new PvcReady().isMet(null, server, created));

        runtime.setServiceAccount("existing");
        runtime.setStorage(null);
        runtime.setJmx(false);
        runtime.setJmxExporter(true);
        // After these runtime changes every result flips. Nothing needs creating, so the ready
        // checks pass without any secondaries.
        assertFalse(new CreateServiceAccount().isMet(null, server, nothing));
        assertFalse(new CreatePvc().isMet(null, server, nothing));
        assertFalse(new JmxEnabled().isMet(null, server, nothing));
        assertTrue(new JmxExporterEnabled().isMet(null, server, nothing));
        assertTrue(new ServiceAccountReady().isMet(null, server, nothing));
        assertTrue(new PvcReady().isMet(null, server, nothing));

        var ready = new DeploymentReady();
        // A missing deployment is not ready.
        assertFalse(ready.isMet(deployment(null), server, nothing));
        // Replicas are set but readyReplicas is not, so it is not ready; with 1 of 1 ready it is.
        assertFalse(ready.isMet(deployment(new DeploymentBuilder().withNewSpec().withReplicas(1).endSpec()
                .withNewStatus().withReplicas(1).endStatus().build()), server, nothing));
        assertTrue(ready.isMet(deployment(new DeploymentBuilder().withNewSpec().withReplicas(1).endSpec()
                .withNewStatus().withReplicas(1).withReadyReplicas(1).endStatus().build()), server, nothing));
    }

    @Test
    void discriminatorsTellTheServicesApart() {
        var jmx = new JmxServiceDependent().desired(server, null);
        var exporter = new JmxExporterServiceDependent().desired(server, null);
        // No event sources are reported. The context's getSecondaryResources returns both
        // services, so each discriminator must pick its own from the pair.
        var retriever = Stubs.stub(EventSourceRetriever.class,
                Map.<String, Function<Object[], Object>> of("getResourceEventSourcesFor", args -> List.of()));
        Context<DebeziumServer> context = Stubs.stub(Context.class, Map.of(
                "eventSourceRetriever", args -> retriever,
                "getSecondaryResources", args -> Set.of(jmx, exporter)));

        assertEquals(Optional.of(jmx), new JmxServiceDiscriminator().distinguish(Service.class, server, context));
        assertEquals(Optional.of(exporter), new JmxExporterServiceDiscriminator().distinguish(Service.class, server, context));
    }

    private static Context<DebeziumServer> context(Map<Class<?>, Object> secondaryResources) {
        // Looks up the answer by the class passed as the first argument; an unknown class gives
        // empty.
        return Stubs.stub(Context.class, Map.of("getSecondaryResource",
                args -> Optional.ofNullable(secondaryResources.get(args[0]))));
    }

    private static DependentResource<Deployment, DebeziumServer> deployment(Deployment actual) {
        // Whatever the arguments, the stub answers with the given deployment, or empty when it is
        // null.
        return Stubs.stub(DependentResource.class, Map.of("getSecondaryResource", args -> Optional.ofNullable(actual)));
    }
}
