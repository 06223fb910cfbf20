/*
 * Workflow condition that holds when the server's runtime settings turn JMX on.
 */
package io.debezium.operator.core.dependent.conditions;

import io.debezium.operator.api.model.DebeziumServer;
import io.fabric8.kubernetes.api.model.Service;
import io.javaoperatorsdk.operator.api.reconciler.Context;
import io.javaoperatorsdk.operator.api.reconciler.dependent.DependentResource;
import io.javaoperatorsdk.operator.processing.dependent.workflow.Condition;

/**
 * Met when the server exposes JMX.
 */
public class JmxEnabled implements Condition<Service, DebeziumServer> {

    @Override
    public boolean isMet(DependentResource<Service, DebeziumServer> dependentResource, DebeziumServer primary,
            Context<DebeziumServer> context) {
        // Runtime.jmx is a primitive boolean, so a spec that never sets it reads as false and the
        // condition is not met.
        return primary.getSpec().getRuntime().isJmx();
    }
}
