package io.debezium.operator.core.dependent.discriminators;

import io.debezium.operator.api.model.DebeziumServer;
import io.debezium.operator.core.dependent.JmxExporterServiceDependent;
import io.fabric8.kubernetes.api.model.Service;
import io.javaoperatorsdk.operator.api.reconciler.ResourceIDMatcherDiscriminator;
import io.javaoperatorsdk.operator.processing.event.ResourceID;

/**
 * Tells the service of {@link JmxExporterServiceDependent} apart from the server's other services by its name.
 */
public class JmxExporterServiceDiscriminator extends ResourceIDMatcherDiscriminator<Service, DebeziumServer> {

    public JmxExporterServiceDiscriminator() {
        super(server -> new ResourceID(JmxExporterServiceDependent.name(server), server.getMetadata().getNamespace()));
    }
}
