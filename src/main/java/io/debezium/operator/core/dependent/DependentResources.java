/*
 * Gathers the naming and labelling that the server's resources share. The same labels appear on
 * the resources, in the deployment's selector and pod template, and in the selector of each
 * service. This is how the services find the server's pods. The volume names and ports here are
 * also used by both the deployment and the services.
 */
package io.debezium.operator.core.dependent;

import java.util.Map;

import io.debezium.operator.api.model.DebeziumServer;
import io.fabric8.kubernetes.api.model.IntOrString;
import io.fabric8.kubernetes.api.model.ObjectMeta;
import io.fabric8.kubernetes.api.model.ObjectMetaBuilder;
import io.fabric8.kubernetes.api.model.Service;
import io.fabric8.kubernetes.api.model.ServiceBuilder;

/**
 * The names and labels that the resources of one server share.
 */
final class DependentResources {

    static final String CONFIG_VOLUME = "config";
    static final String DATA_VOLUME = "data";
    /**
     * The container port, the JMX_PORT variable and the JMX service all read this one value, so
     * they stay in step.
     */
    static final int JMX_PORT = 1099;
    static final int JMX_EXPORTER_PORT = 9404;

    private DependentResources() {
    }

    /**
     * @return the labels of the server's resources, which also select its pods
     */
    static Map<String, String> labels(DebeziumServer server) {
        // The instance label is the server's name, so two servers in one namespace get different
        // selectors. Map.of returns an immutable map.
        return Map.of(
                "app.kubernetes.io/name", "debezium-server",
                "app.kubernetes.io/instance", server.getMetadata().getName(),
                "app.kubernetes.io/managed-by", "debezium-operator");
    }

    static ObjectMeta metadata(DebeziumServer server, String name) {
        return new ObjectMetaBuilder()
                .withName(name)
                .withNamespace(server.getMetadata().getNamespace())
                .withLabels(labels(server))
                .build();
    }

    /**
     * @return a service that selects the server's pods on the given port
     */
    static Service service(DebeziumServer server, String name, String portName, int port) {
        // The target port equals the service port, so traffic goes to the same number that the
        // container declares.
        return new ServiceBuilder()
                .withMetadata(metadata(server, name))
                .withNewSpec()
                .withSelector(labels(server))
                .addNewPort()
                .withName(portName)
                .withPort(port)
                .withTargetPort(new IntOrString(port))
                .endPort()
                .endSpec()
                .build();
    }

    /**
     * Falls back to the server's own name when no service account is given. The pod then runs as
     * an account named after the server, such as "orders" for a server named "orders".
     */
    static String serviceAccountName(DebeziumServer server) {
        var serviceAccount = server.getSpec().getRuntime().getServiceAccount();
        return serviceAccount != null ? serviceAccount : server.getMetadata().getName();
    }
}
