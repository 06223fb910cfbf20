/*
 * Describes the service account for a DebeziumServer; desired builds it, and the CRUD base class
 * keeps the live account matching.
 */
package io.debezium.operator.core.dependent;

import io.debezium.operator.api.model.DebeziumServer;
import io.fabric8.kubernetes.api.model.ServiceAccount;
import io.fabric8.kubernetes.api.model.ServiceAccountBuilder;
import io.javaoperatorsdk.operator.api.reconciler.Context;
import io.javaoperatorsdk.operator.processing.dependent.kubernetes.CRUDKubernetesDependentResource;

/**
 * The account the server's pod runs as, when the spec names none of its own.
 */
public class ServiceAccountDependent extends CRUDKubernetesDependentResource<ServiceAccount, DebeziumServer> {

    public ServiceAccountDependent() {
        super(ServiceAccount.class);
    }

    @Override
    protected ServiceAccount desired(DebeziumServer primary, Context<DebeziumServer> context) {
        // Only metadata is set, named by serviceAccountName, the same call RoleBindingDependent
        // uses for its subject. CreateServiceAccount tests whether the spec names an account of
        // its own.
        return new ServiceAccountBuilder()
                .withMetadata(DependentResources.metadata(primary, DependentResources.serviceAccountName(primary)))
                .build();
    }
}
