package io.debezium.operator.core.dependent.conditions;

import io.debezium.operator.api.model.DebeziumServer;
import io.fabric8.kubernetes.api.model.ServiceAccount;
import io.fabric8.kubernetes.api.model.rbac.RoleBinding;
import io.javaoperatorsdk.operator.api.reconciler.Context;
import io.javaoperatorsdk.operator.api.reconciler.dependent.DependentResource;
import io.javaoperatorsdk.operator.processing.dependent.workflow.Condition;

/**
 * Met when the server's service account exists: the one created for it, or the one its spec names.
 */
public class ServiceAccountReady implements Condition<RoleBinding, DebeziumServer> {

    @Override
    public boolean isMet(DependentResource<RoleBinding, DebeziumServer> dependentResource, DebeziumServer primary,
            Context<DebeziumServer> context) {
        return !new CreateServiceAccount().isMet(null, primary, context)
                || context.getSecondaryResource(ServiceAccount.class).isPresent();
    }
}
