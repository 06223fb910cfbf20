/*
 * Singleton bean for the KubernetesClientObjectMapperProducer class itself. create builds it with
 * the no-argument constructor, and get returns the one instance held by the container's singleton
 * context, creating it on first use. Because the types list only the class and Object, lookups by
 * another type do not match this bean.
 */
package io.quarkus.kubernetes.client.runtime;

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
public class KubernetesClientObjectMapperProducer_Bean implements InjectableBean, Supplier {

    private final Set types = Sets.of(KubernetesClientObjectMapperProducer.class, Object.class);

    public String getIdentifier() {
        return "G6_maBff5nUytplZIToewg1dopw";
    }

    public Object get() {
        return this;
    }

    public KubernetesClientObjectMapperProducer create(CreationalContext creationalContext) {
        return new KubernetesClientObjectMapperProducer();
    }

    public KubernetesClientObjectMapperProducer get(CreationalContext creationalContext) {
        // The singleton context calls create only when no instance exists yet; otherwise it
        // returns the stored instance, and the fresh CreationalContextImpl goes unused.
        return (KubernetesClientObjectMapperProducer) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return KubernetesClientObjectMapperProducer.class;
    }
}
