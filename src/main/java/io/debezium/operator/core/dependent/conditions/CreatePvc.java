/*
 * Decides whether a DebeziumServer should have a data claim, looking only at its runtime storage
 * settings and ignoring the dependent resource and context.
 */
package io.debezium.operator.core.dependent.conditions;

import io.debezium.operator.api.model.DebeziumServer;
import io.fabric8.kubernetes.api.model.PersistentVolumeClaim;
import io.javaoperatorsdk.operator.api.reconciler.Context;
import io.javaoperatorsdk.operator.api.reconciler.dependent.DependentResource;
import io.javaoperatorsdk.operator.processing.dependent.workflow.Condition;

/**
 * Met when the spec asks for a claim for the server's data.
 */
public class CreatePvc implements Condition<PersistentVolumeClaim, DebeziumServer> {

    @Override
    public boolean isMet(DependentResource<PersistentVolumeClaim, DebeziumServer> dependentResource, DebeziumServer primary,
            Context<DebeziumServer> context) {
        // Null storage means no claim. PvcReady passes null for the dependent resource, which
        // works only while this method does not read it.
        return primary.getSpec().getRuntime().getStorage() != null;
    }
}
