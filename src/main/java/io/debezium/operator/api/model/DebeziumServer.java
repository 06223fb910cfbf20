/*
 * The custom resource the operator watches, with API version debezium.io/v1alpha1. Its spec and
 * status default to empty objects.
 */
package io.debezium.operator.api.model;

import io.debezium.operator.api.model.status.DebeziumServerStatus;
import io.fabric8.kubernetes.api.model.Namespaced;
import io.fabric8.kubernetes.client.CustomResource;
import io.fabric8.kubernetes.model.annotation.Group;
import io.fabric8.kubernetes.model.annotation.Version;

/**
 * A Debezium Server that the operator runs in the resource's namespace.
 */
@Group("debezium.io")
@Version("v1alpha1")
public class DebeziumServer extends CustomResource<DebeziumServerSpec, DebeziumServerStatus> implements Namespaced {

    /**
     * Gives a new resource a default spec, so code such as getSpec().getRuntime() finds a value
     * without a spec being set.
     */
    @Override
    protected DebeziumServerSpec initSpec() {
        return new DebeziumServerSpec();
    }

    /**
     * The reconciler writes conditions straight into getStatus(), which relies on this default
     * being present.
     */
    @Override
    protected DebeziumServerStatus initStatus() {
        return new DebeziumServerStatus();
    }
}
