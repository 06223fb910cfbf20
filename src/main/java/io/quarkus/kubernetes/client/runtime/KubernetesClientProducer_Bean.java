/*
 * Singleton bean for KubernetesClientProducer, built with its no-argument constructor and shared
 * through the container's singleton context. get hands that context this bean and a fresh
 * CreationalContextImpl, so the context can call create the first time and return the stored
 * instance afterwards.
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
public class KubernetesClientProducer_Bean implements InjectableBean, Supplier {

    /**
     * Only the class itself and Object are listed, so an injection point typed by any interface
     * the producer implements does not match this bean.
     */
    private final Set types = Sets.of(KubernetesClientProducer.class, Object.class);

    public String getIdentifier() {
        return "Zit10yA2LFNKvJDUqC4vkgd2gFc";
    }

    public Object get() {
        return this;
    }

    public KubernetesClientProducer create(CreationalContext creationalContext) {
        return new KubernetesClientProducer();
    }

    public KubernetesClientProducer get(CreationalContext creationalContext) {
        return (KubernetesClientProducer) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return KubernetesClientProducer.class;
    }
}
