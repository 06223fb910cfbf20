package io.debezium.operator.core;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import io.debezium.operator.api.model.DebeziumServer;
import io.debezium.operator.api.model.status.Condition;
import io.debezium.operator.core.dependent.DeploymentDependent;
import io.javaoperatorsdk.operator.api.reconciler.Context;
import io.javaoperatorsdk.operator.api.reconciler.Reconciler;
import io.javaoperatorsdk.operator.api.reconciler.UpdateControl;

/**
 * Reconciles a {@link DebeziumServer} through the managed workflow of its dependents and records in its status
 * whether the server is ready: its deployment was reconciled and no dependent is waiting to become ready. A server
 * that is not ready is reconciled again after a while, since the workflow does not hear of the resources it creates
 * itself (e.g. the service account that the role binding waits for).
 */
public class DebeziumServerReconciler implements Reconciler<DebeziumServer> {

    public static final String CONDITION_READY = "Ready";
    public static final Duration NOT_READY_RECONCILE_DELAY = Duration.ofSeconds(5);

    @Override
    public UpdateControl<DebeziumServer> reconcile(DebeziumServer server, Context<DebeziumServer> context) {
        var result = context.managedDependentResourceContext().getWorkflowReconcileResult().orElseThrow();
        var deployed = result.getReconciledDependents().stream().anyMatch(DeploymentDependent.class::isInstance);
        var waiting = result.getNotReadyDependents().stream()
                .map(dependent -> dependent.getClass().getSimpleName())
                .collect(Collectors.joining(", "));
        if (deployed && waiting.isEmpty()) {
            server.getStatus().setConditions(List.of(new Condition(CONDITION_READY, "True", "Server is ready")));
            return UpdateControl.patchStatus(server);
        }
        server.getStatus().setConditions(List.of(new Condition(CONDITION_READY, "False",
                "Waiting for " + (waiting.isEmpty() ? "the deployment" : waiting))));
        return UpdateControl.patchStatus(server).rescheduleAfter(NOT_READY_RECONCILE_DELAY);
    }
}
