/*
 * Checks the live deployment of a DebeziumServer against the replica count that the deployment's
 * own spec asks for.
 */
package io.debezium.operator.core.dependent.conditions;

import io.debezium.operator.api.model.DebeziumServer;
import io.fabric8.kubernetes.api.model.apps.Deployment;
import io.javaoperatorsdk.operator.api.reconciler.Context;
import io.javaoperatorsdk.operator.api.reconciler.dependent.DependentResource;
import io.javaoperatorsdk.operator.processing.dependent.workflow.Condition;

/**
 * Met when all the replicas of the server's deployment are ready.
 */
public class DeploymentReady implements Condition<Deployment, DebeziumServer> {

    @Override
    public boolean isMet(DependentResource<Deployment, DebeziumServer> dependentResource, DebeziumServer primary,
            Context<DebeziumServer> context) {
        // No deployment, or one without a status or ready count yet, gives false. Otherwise 2
        // ready of 3 wanted gives false, while 3 of 3, or 4 of 3, gives true.
        return dependentResource.getSecondaryResource(primary, context)
                .filter(deployment -> deployment.getStatus() != null && deployment.getStatus().getReadyReplicas() != null)
                .map(deployment -> deployment.getStatus().getReadyReplicas() >= deployment.getSpec().getReplicas())
                .orElse(false);
    }
}
