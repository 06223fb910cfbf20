/*
 * Owns the ConfigMap that holds the server's application.properties. It has the server's name,
 * namespace and labels, so the deployment's config volume, which refers to the same name, mounts
 * it.
 */
package io.debezium.operator.core.dependent;

import java.util.Map;

import io.debezium.operator.api.model.DebeziumServer;
import io.fabric8.kubernetes.api.model.ConfigMap;
import io.fabric8.kubernetes.api.model.ConfigMapBuilder;
import io.javaoperatorsdk.operator.api.reconciler.Context;
import io.javaoperatorsdk.operator.processing.dependent.kubernetes.CRUDKubernetesDependentResource;

/**
 * The server's {@code application.properties}, built from its whole spec.
 */
public class ConfigMapDependent extends CRUDKubernetesDependentResource<ConfigMap, DebeziumServer> {

    public static final String APPLICATION_PROPERTIES = "application.properties";

    public ConfigMapDependent() {
        super(ConfigMap.class);
    }

    @Override
    protected ConfigMap desired(DebeziumServer primary, Context<DebeziumServer> context) {
        // Rebuilt from the whole spec on each reconcile. A changed spec therefore leads to an
        // updated ConfigMap, and the deployment's hash of the same text then changes its pod.
        return new ConfigMapBuilder()
                .withMetadata(DependentResources.metadata(primary, primary.getMetadata().getName()))
                .withData(Map.of(APPLICATION_PROPERTIES, primary.getSpec().asConfiguration().getAsString()))
                .build();
    }
}
