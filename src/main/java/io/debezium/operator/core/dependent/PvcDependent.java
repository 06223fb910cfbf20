/*
 * Describes the claim that holds a DebeziumServer's data: desired builds it from the server and
 * its runtime storage settings, and the CRUD base class makes the live claim match.
 */
package io.debezium.operator.core.dependent;

import io.debezium.operator.api.model.DebeziumServer;
import io.fabric8.kubernetes.api.model.PersistentVolumeClaim;
import io.fabric8.kubernetes.api.model.PersistentVolumeClaimBuilder;
import io.javaoperatorsdk.operator.api.reconciler.Context;
import io.javaoperatorsdk.operator.processing.dependent.kubernetes.CRUDKubernetesDependentResource;

/**
 * The claim for the server's persistent data (e.g. its offsets), when the spec asks for one.
 */
public class PvcDependent extends CRUDKubernetesDependentResource<PersistentVolumeClaim, DebeziumServer> {

    public PvcDependent() {
        super(PersistentVolumeClaim.class);
    }

    @Override
    protected PersistentVolumeClaim desired(DebeziumServer primary, Context<DebeziumServer> context) {
        // The storage object goes straight into withSpec as the claim spec; CreatePvc treats a
        // null value as meaning no claim is wanted.
        return new PersistentVolumeClaimBuilder()
                .withMetadata(DependentResources.metadata(primary, primary.getMetadata().getName()))
                .withSpec(primary.getSpec().getRuntime().getStorage())
                .build();
    }
}
