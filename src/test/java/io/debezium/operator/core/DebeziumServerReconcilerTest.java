/*
 * Checks the Ready condition that DebeziumServerReconciler derives from the workflow result. Each
 * case builds a result from reconciled and not-ready dependents, passes it through stubbed context
 * interfaces, and reads back the condition's status, its message and the reschedule delay.
 */
package io.debezium.operator.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

import io.debezium.operator.Stubs;
import io.debezium.operator.api.model.DebeziumServer;
import io.debezium.operator.api.model.status.Condition;
import io.debezium.operator.core.dependent.ConfigMapDependent;
import io.debezium.operator.core.dependent.DeploymentDependent;
import io.javaoperatorsdk.operator.api.reconciler.Context;
import io.javaoperatorsdk.operator.api.reconciler.dependent.DependentResource;
import io.javaoperatorsdk.operator.api.reconciler.dependent.managed.ManagedDependentResourceContext;
import io.javaoperatorsdk.operator.processing.dependent.workflow.WorkflowReconcileResult;

class DebeziumServerReconcilerTest {

    @Test
    void statusIsReadyOnceTheDeploymentIsReconciledAndNothingWaits() {
        var deployment = new DeploymentDependent();
        var config = new ConfigMapDependent();

        // With no deployment among the reconciled dependents, the condition is False and a retry
        // is scheduled after 5 seconds.
        assertEquals(List.of("False", "Waiting for the deployment", "PT5S"), ready(List.of(config), List.of()));
        // When the deployment is reconciled but not ready, the message names the not-ready
        // dependent's class.
        assertEquals(List.of("False", "Waiting for DeploymentDependent", "PT5S"),
                ready(List.of(config, deployment), List.of(deployment)));
        // With everything reconciled and nothing waiting, the condition is True and no retry is
        // scheduled, shown here as an empty string.
        assertEquals(List.of("True", "Server is ready", ""), ready(List.of(config, deployment), List.of()));
    }

    private static List<String> ready(List<DependentResource> reconciled, List<DependentResource> notReady) {
        // The two empty maps mean no dependent failed.
        var result = new WorkflowReconcileResult(reconciled, notReady, Map.of(), Map.of());
        // Only the workflow result is answered. Any other call the reconciler makes on these
        // contexts throws UnsupportedOperationException.
        var managed = Stubs.stub(ManagedDependentResourceContext.class,
                Map.<String, Function<Object[], Object>> of("getWorkflowReconcileResult", args -> Optional.of(result)));
        Context<DebeziumServer> context = Stubs.stub(Context.class, Map.of("managedDependentResourceContext", args -> managed));

        var control = new DebeziumServerReconciler().reconcile(Stubs.exampleServer(), context);

        Condition condition = control.getResource().getStatus().getConditions().get(0);
        assertEquals(DebeziumServerReconciler.CONDITION_READY, condition.getType());
        // The reconciler reports its result as a status patch, not as a full resource update.
        assertEquals(true, control.isPatchStatus());
        return List.of(condition.getStatus(), condition.getMessage(),
                control.getScheduleDelay().map(delay -> Duration.ofMillis(delay).toString()).orElse(""));
    }
}
