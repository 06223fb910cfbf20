/*
 * Dependent bean that exposes the KubernetesClientBuildConfig mapping under the prefix
 * quarkus.kubernetes-client. get calls create directly, with no context lookup. Each lookup
 * therefore asks the configuration for the mapping again and does not use a cached shared
 * instance.
 */
package io.quarkus.kubernetes.client.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Sets;
import io.smallrye.config.SmallRyeConfig;

import jakarta.enterprise.context.spi.CreationalContext;

import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Dependent: the {@code quarkus.kubernetes-client} config mapping
 */
public class KubernetesClientBuildConfig_9bc68b2e5ff8deafd192c0e96c81168537d2c80b_Synthetic_Bean implements InjectableBean, Supplier {

    private final Set types = Sets.of(KubernetesClientBuildConfig.class, Object.class);

    public String getIdentifier() {
        return "io_quarkus_kubernetes_client_runtime_KubernetesClientBuildConfig_9bc68b2e5ff8deafd192c0e96c81168537d2c80b";
    }

    public Object get() {
        return this;
    }

    public KubernetesClientBuildConfig create(CreationalContext creationalContext) {
        // The cast requires the active MicroProfile Config to be a SmallRyeConfig; any other
        // implementation causes a ClassCastException here.
        return ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(KubernetesClientBuildConfig.class, "quarkus.kubernetes-client");
    }

    public KubernetesClientBuildConfig get(CreationalContext creationalContext) {
        // Dependent beans are not shared, so there is no singleton or other context to consult and
        // the reference comes straight from create.
        return create(creationalContext);
    }

    public Set getTypes() {
        return types;
    }

    public Class getBeanClass() {
        return KubernetesClientBuildConfig.class;
    }
}
