/*
 * Registers JmxServiceDependent with the Quarkus Arc container as one application-scoped instance.
 * The instance comes from its no-argument constructor.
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
public class JmxServiceDependent_Bean implements InjectableBean, Supplier {

    /**
     * Only the class itself and Object resolve to this bean.
     */
    private final Set types = Sets.of(JmxServiceDependent.class, Object.class);

    public String getIdentifier() {
        return "xUAwam6WYNThXKsttzfRrTRKtNw";
    }

    public Object get() {
        return this;
    }

    public JmxServiceDependent create(CreationalContext creationalContext) {
        return new JmxServiceDependent();
    }

    /**
     * Returns the instance held by the active application context. The context creates it through
     * create on first use and shares it afterwards.
     */
    public JmxServiceDependent get(CreationalContext creationalContext) {
        return (JmxServiceDependent) Arc.container().getActiveContext(ApplicationScoped.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return JmxServiceDependent.class;
    }
}
