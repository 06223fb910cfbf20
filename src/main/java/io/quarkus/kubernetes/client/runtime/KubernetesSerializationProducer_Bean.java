/*
 * Singleton bean for KubernetesSerializationProducer. create builds the instance with its
 * no-argument constructor, and get returns the single instance from the container's singleton
 * context, creating it on first use. Its types list only the class and Object, so other lookups do
 * not resolve to it.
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
public class KubernetesSerializationProducer_Bean implements InjectableBean, Supplier {

    private final Set types = Sets.of(KubernetesSerializationProducer.class, Object.class);

    public String getIdentifier() {
        return "i5CDQ0LCUz_QDs90f_PQvNNNJf0";
    }

    public Object get() {
        return this;
    }

    public KubernetesSerializationProducer create(CreationalContext creationalContext) {
        return new KubernetesSerializationProducer();
    }

    public KubernetesSerializationProducer get(CreationalContext creationalContext) {
        // The fresh CreationalContextImpl belongs to this bean and is used only if the singleton
        // context has to call create.
        return (KubernetesSerializationProducer) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return KubernetesSerializationProducer.class;
    }
}
