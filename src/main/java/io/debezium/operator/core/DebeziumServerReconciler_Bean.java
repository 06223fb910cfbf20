/*
 * Registers DebeziumServerReconciler with the Quarkus Arc container as one application-scoped
 * instance. It exposes the instance under the types listed below.
 */
package io.debezium.operator.core;

import io.debezium.operator.api.model.DebeziumServer;
import io.javaoperatorsdk.operator.api.reconciler.Reconciler;
import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;

import java.util.Set;
import java.util.function.Supplier;

/**
 * ApplicationScoped
 */
public class DebeziumServerReconciler_Bean implements InjectableBean, Supplier {

    /**
     * Lookups resolve this bean by its class, by Object, or by Reconciler<DebeziumServer>. The
     * parameterized type matters for lookups by that generic interface.
     */
    private final Set types = Sets.of(DebeziumServerReconciler.class,
            new ParameterizedTypeImpl(Reconciler.class, DebeziumServer.class), Object.class);

    public String getIdentifier() {
        return "HpvJM1bzxm6jmSEN4D4B0aXBZoQ";
    }

    /**
     * As a Supplier, it hands out this bean descriptor itself, not the reconciler.
     */
    public Object get() {
        return this;
    }

    public DebeziumServerReconciler create(CreationalContext creationalContext) {
        return new DebeziumServerReconciler();
    }

    /**
     * Asks the active application context for the shared instance. That context calls create only
     * when no instance exists yet, so repeated calls return the same reconciler.
     */
    public DebeziumServerReconciler get(CreationalContext creationalContext) {
        return (DebeziumServerReconciler) Arc.container().getActiveContext(ApplicationScoped.class).get(this,
                new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return DebeziumServerReconciler.class;
    }
}
