/*
 * Singleton bean for KubernetesConfigProducer: create builds a new instance with the no-argument
 * constructor, and get asks the container's singleton context for the shared instance. That
 * context calls create only on first use and then returns the same object to every caller.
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
public class KubernetesConfigProducer_Bean implements InjectableBean, Supplier {

    private final Set types = Sets.of(KubernetesConfigProducer.class, Object.class);

    public String getIdentifier() {
        return "dJpWqRuhwsBN8tqrykP9P4DMpjE";
    }

    public Object get() {
        return this;
    }

    public KubernetesConfigProducer create(CreationalContext creationalContext) {
        return new KubernetesConfigProducer();
    }

    public KubernetesConfigProducer get(CreationalContext creationalContext) {
        // Fails with a ClassCastException if the singleton context holds an object of another type
        // for this bean.
        return (KubernetesConfigProducer) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return KubernetesConfigProducer.class;
    }
}
