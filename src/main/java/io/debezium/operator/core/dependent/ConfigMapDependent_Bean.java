/*
 * Registers ConfigMapDependent with the Quarkus Arc container as one application-scoped instance.
 * That instance is built with its no-argument constructor and has no injected fields.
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
public class ConfigMapDependent_Bean implements InjectableBean, Supplier {

    /**
     * Only the class itself and Object resolve to this bean.
     */
    private final Set types = Sets.of(ConfigMapDependent.class, Object.class);

    public String getIdentifier() {
        return "_-32KLMVfJA9kf3MS5ZOHdSV-y8";
    }

    public Object get() {
        return this;
    }

    public ConfigMapDependent create(CreationalContext creationalContext) {
        return new ConfigMapDependent();
    }

    /**
     * Returns the single shared instance from the application context. The context calls create
     * the first time and reuses the instance afterwards.
     */
    public ConfigMapDependent get(CreationalContext creationalContext) {
        return (ConfigMapDependent) Arc.container().getActiveContext(ApplicationScoped.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return ConfigMapDependent.class;
    }
}
