/*
 * Combines CreatePvc with the context's cached claims to tell whether the data claim a server
 * needs is in place.
 */
package io.debezium.operator.core.dependent.conditions;

import io.debezium.operator.api.model.DebeziumServer;
import io.fabric8.kubernetes.api.model.PersistentVolumeClaim;
import io.fabric8.kubernetes.api.model.apps.Deployment;
import io.javaoperatorsdk.operator.api.reconciler.Context;
import io.javaoperatorsdk.operator.api.reconciler.dependent.DependentResource;
import io.javaoperatorsdk.operator.processing.dependent.workflow.Condition;

/**
 * Met when the server's data claim exists, or when the server keeps its data in the pod.
 */
public class PvcReady implements Condition<Deployment, DebeziumServer> {

    @Override
    public boolean isMet(DependentResource<Deployment, DebeziumServer> dependentResource, DebeziumServer primary,
            Context<DebeziumServer> context) {
        // CreatePvc is given null for its dependent resource since it reads only the primary. With
        // storage set and no claim seen yet, both sides are false, so the condition fails until
        // the claim appears.
        return !new CreatePvc().isMet(null, primary, context)
                || context.getSecondaryResource(PersistentVolumeClaim.class).isPresent();
    }
}
