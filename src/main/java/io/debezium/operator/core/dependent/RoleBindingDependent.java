/*
 * Describes the binding that attaches the server's Role to its service account; desired builds it,
 * and the CRUD base class keeps the live binding matching.
 */
package io.debezium.operator.core.dependent;

import io.debezium.operator.api.model.DebeziumServer;
import io.fabric8.kubernetes.api.model.rbac.RoleBinding;
import io.fabric8.kubernetes.api.model.rbac.RoleBindingBuilder;
import io.javaoperatorsdk.operator.api.reconciler.Context;
import io.javaoperatorsdk.operator.processing.dependent.kubernetes.CRUDKubernetesDependentResource;

/**
 * Grants the server's role to the server's service account.
 */
public class RoleBindingDependent extends CRUDKubernetesDependentResource<RoleBinding, DebeziumServer> {

    public RoleBindingDependent() {
        super(RoleBinding.class);
    }

    @Override
    protected RoleBinding desired(DebeziumServer primary, Context<DebeziumServer> context) {
        // The role reference names the Role by the server's name, the value RoleDependent also
        // hands to DependentResources.metadata. The subject takes serviceAccountName in the
        // server's namespace, the same call ServiceAccountDependent makes for its metadata.
        return new RoleBindingBuilder()
                .withMetadata(DependentResources.metadata(primary, primary.getMetadata().getName()))
                .withNewRoleRef("rbac.authorization.k8s.io", "Role", primary.getMetadata().getName())
                .addNewSubject()
                .withKind("ServiceAccount")
                .withName(DependentResources.serviceAccountName(primary))
                .withNamespace(primary.getMetadata().getNamespace())
                .endSubject()
                .build();
    }
}
