/*
 * Describes the Role for a DebeziumServer; desired builds it, and the CRUD base class keeps the
 * live Role matching.
 */
package io.debezium.operator.core.dependent;

import io.debezium.operator.api.model.DebeziumServer;
import io.fabric8.kubernetes.api.model.rbac.Role;
import io.fabric8.kubernetes.api.model.rbac.RoleBuilder;
import io.javaoperatorsdk.operator.api.reconciler.Context;
import io.javaoperatorsdk.operator.processing.dependent.kubernetes.CRUDKubernetesDependentResource;

/**
 * What the server's pod may read in its namespace: its secrets.
 */
public class RoleDependent extends CRUDKubernetesDependentResource<Role, DebeziumServer> {

    public RoleDependent() {
        super(Role.class);
    }

    @Override
    protected Role desired(DebeziumServer primary, Context<DebeziumServer> context) {
        // The single rule grants only get, list and watch on secrets, so holders can read and
        // follow secrets but not create, change or delete them. RoleBindingDependent refers to
        // this Role by the server's name.
        return new RoleBuilder()
                .withMetadata(DependentResources.metadata(primary, primary.getMetadata().getName()))
                .addNewRule()
                .withApiGroups("")
                .withResources("secrets")
                .withVerbs("get", "list", "watch")
                .endRule()
                .build();
    }
}
