/*
 * Registers OperatorProducer as a singleton bean made by its no-argument constructor; the Operator
 * producer-method bean fetches this instance and calls its operator method.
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
public class OperatorProducer_Bean implements InjectableBean, Supplier {

    private final Set types = Sets.of(OperatorProducer.class, Object.class);

    public String getIdentifier() {
        return "nAm-anon80NS4V1TmNOU0qg5t1Y";
    }

    /**
     * Returning itself lets the Operator producer-method bean hold this bean as its
     * declaring-provider Supplier.
     */
    public Object get() {
        return this;
    }

    public OperatorProducer create(CreationalContext creationalContext) {
        return new OperatorProducer();
    }

    public OperatorProducer get(CreationalContext creationalContext) {
        // The argument is ignored: the singleton context returns its stored instance, calling
        // create through this bean only the first time.
        return (OperatorProducer) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return OperatorProducer.class;
    }
}
