/*
 * Registers RoleBindingDependent with the Quarkus ArC container as an application-scoped bean
 * built by its no-argument constructor; getTypes and getScope tell the container where it may be
 * injected.
 */
package io.debezium.operator.core.dependent;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;

import java.util.Set;
import java.util.function.Supplier;

/**
 * ApplicationScoped
 */
public class RoleBindingDependent_Bean implements InjectableBean, Supplier {

    private final Set types = Sets.of(RoleBindingDependent.class, Object.class);

    public String getIdentifier() {
        return "MSaOwvrBmTtKXSPwoes4Oe75sEw";
    }

    public Object get() {
        return this;
    }

    public RoleBindingDependent create(CreationalContext creationalContext) {
        return new RoleBindingDependent();
    }

    public RoleBindingDependent get(CreationalContext creationalContext) {
        // The argument is ignored and a fresh creational context is made instead. The application
        // context returns its stored instance, or calls create through this bean the first time
        // and keeps the result.
        return (RoleBindingDependent) Arc.container().getActiveContext(ApplicationScoped.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return RoleBindingDependent.class;
    }
}
