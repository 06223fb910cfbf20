package io.debezium.operator.core.dependent.discriminators;

import io.debezium.operator.api.model.DebeziumServer;
import io.debezium.operator.core.dependent.JmxServiceDependent;
import io.fabric8.kubernetes.api.model.Service;
import io.javaoperatorsdk.operator.api.reconciler.ResourceIDMatcherDiscriminator;
import io.javaoperatorsdk.operator.processing.event.ResourceID;

/**
 * Tells the service of {@link JmxServiceDependent} apart from the server's other services by its name.
 */
public class JmxServiceDiscriminator extends ResourceIDMatcherDiscriminator<Service, DebeziumServer> {

    public JmxServiceDiscriminator() {
        super(server -> new ResourceID(JmxServiceDependent.name(server), server.getMetadata().getNamespace()));
    }
}
