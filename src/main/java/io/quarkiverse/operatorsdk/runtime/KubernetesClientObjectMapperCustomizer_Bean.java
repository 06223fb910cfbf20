/*
 * Registers this package's KubernetesClientObjectMapperCustomizer as a singleton bean made by its
 * no-argument constructor; the singleton context holds the one instance that get returns.
 */
package io.quarkiverse.operatorsdk.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

/**
 * Singleton
 */
public class KubernetesClientObjectMapperCustomizer_Bean implements InjectableBean, Supplier {

    /**
     * Listing the Kubernetes client extension's customizer type besides this package's same-named
     * class lets injection points and lookups asking for the extension's type find this bean.
     */
    private final Set types = Sets.of(KubernetesClientObjectMapperCustomizer.class, io.quarkus.kubernetes.client.KubernetesClientObjectMapperCustomizer.class, Object.class);

    public String getIdentifier() {
        return "odZKM0YKabpFuFNROqBMw2JNWIw";
    }

    public Object get() {
        return this;
    }

    public KubernetesClientObjectMapperCustomizer create(CreationalContext creationalContext) {
        return new KubernetesClientObjectMapperCustomizer();
    }

    public KubernetesClientObjectMapperCustomizer get(CreationalContext creationalContext) {
        // The argument is ignored; the context calls create through this bean only when it has no
        // instance yet.
        return (KubernetesClientObjectMapperCustomizer) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return KubernetesClientObjectMapperCustomizer.class;
    }
}
