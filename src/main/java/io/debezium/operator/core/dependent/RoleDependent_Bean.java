/*
 * Registers RoleDependent with the Quarkus ArC container as an application-scoped bean made by its
 * no-argument constructor; getTypes and getScope tell the container which injection points it
 * fills and how long an instance lives.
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
public class RoleDependent_Bean implements InjectableBean, Supplier {

    private final Set types = Sets.of(RoleDependent.class, Object.class);

    public String getIdentifier() {
        return "4Ey6lcolJHN_VJpKAim-pFW9x7M";
    }

    public Object get() {
        return this;
    }

    public RoleDependent create(CreationalContext creationalContext) {
        return new RoleDependent();
    }

    public RoleDependent get(CreationalContext creationalContext) {
        // Goes through the application context, which calls create only when it holds no instance
        // yet, so every caller shares one RoleDependent; the passed context is not used.
        return (RoleDependent) Arc.container().getActiveContext(ApplicationScoped.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return RoleDependent.class;
    }
}
