/*
 * Registers ConfigProducer as an application-scoped bean typed as itself and Object.
 * get(CreationalContext) defers to the active ApplicationScoped context, which calls create once
 * to build the producer with its no-arg constructor. The producer-method beans fetch this instance
 * to compute configuration values.
 */
package io.smallrye.config.inject;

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
public class ConfigProducer_Bean implements InjectableBean, Supplier {

    private final Set types = Sets.of(ConfigProducer.class, Object.class);

    public String getIdentifier() {
        return "QdZg1cXs34dPRiG8Uz7lyUDudlo";
    }

    public Object get() {
        return this;
    }

    public ConfigProducer create(CreationalContext creationalContext) {
        return new ConfigProducer();
    }

    public ConfigProducer get(CreationalContext creationalContext) {
        // Fails if no ApplicationScoped context is active at call time.
        return (ConfigProducer) Arc.container().getActiveContext(ApplicationScoped.class).get(this,
                new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return ConfigProducer.class;
    }
}
