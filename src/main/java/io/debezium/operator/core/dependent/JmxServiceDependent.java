/*
 * Builds a Service that exposes port 1099, named jmx, on the server's pods. The selector is taken
 * from the shared labels.
 */
package io.debezium.operator.core.dependent;

import io.debezium.operator.api.model.DebeziumServer;
import io.fabric8.kubernetes.api.model.Service;
import io.javaoperatorsdk.operator.api.reconciler.Context;
import io.javaoperatorsdk.operator.processing.dependent.kubernetes.CRUDKubernetesDependentResource;

/**
 * The server's JMX endpoint, when JMX is enabled.
 */
public class JmxServiceDependent extends CRUDKubernetesDependentResource<Service, DebeziumServer> {

    public JmxServiceDependent() {
        super(Service.class);
    }

    /**
     * For example, a server named "orders" gets a service named "orders-jmx". Because of the
     * suffix, this name does not clash with other resources named after the server.
     */
    public static String name(DebeziumServer server) {
        return server.getMetadata().getName() + "-jmx";
    }

    @Override
    protected Service desired(DebeziumServer primary, Context<DebeziumServer> context) {
        // The target port is also 1099, which is the port the deployment declares when jmx is on.
        return DependentResources.service(primary, name(primary), "jmx", DependentResources.JMX_PORT);
    }
}
