/*
 * Registers JmxExporterServiceDependent with the Quarkus Arc container as one application-scoped
 * instance. The instance comes from its no-argument constructor, with no fields injected.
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
public class JmxExporterServiceDependent_Bean implements InjectableBean, Supplier {

    /**
     * Only the class itself and Object resolve to this bean.
     */
    private final Set types = Sets.of(JmxExporterServiceDependent.class, Object.class);

    public String getIdentifier() {
        return "337TOb_VrdLYyl4yQCGOg2n2qNY";
    }

    public Object get() {
        return this;
    }

    /**
     * Called by the application context only when it has no instance yet.
     */
    public JmxExporterServiceDependent create(CreationalContext creationalContext) {
        return new JmxExporterServiceDependent();
    }

    /**
     * Repeated calls return the same instance from the active application context.
     */
    public JmxExporterServiceDependent get(CreationalContext creationalContext) {
        return (JmxExporterServiceDependent) Arc.container().getActiveContext(ApplicationScoped.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return JmxExporterServiceDependent.class;
    }
}
