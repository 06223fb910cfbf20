/*
 * Makes a Vertx instance available as a Singleton bean typed Vertx and Object, without
 * constructing it here. create looks up a function in ArcRecorder.syntheticBeanProviders under
 * this bean's identifier and applies it to a synthetic creational context built with two empty
 * maps. get asks the singleton context, which calls create on first use only.
 */
package io.vertx.core;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.inject.Singleton;

import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Singleton: the Vert.x instance of the runtime init steps
 */
public class Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185_Synthetic_Bean
        implements InjectableBean, Supplier {

    private final Set types = Sets.of(Vertx.class, Object.class);

    public String getIdentifier() {
        // Also serves as the lookup key in create, so it must match the key under which the
        // provider function was stored.
        return "io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185";
    }

    public Object get() {
        return this;
    }

    public Vertx create(CreationalContext creationalContext) {
        return (Vertx) ArcRecorder.syntheticBeanProviders.get(getIdentifier())
                .apply(new SyntheticCreationalContextImpl(creationalContext, Map.of(), Map.of()));
    }

    public Vertx get(CreationalContext creationalContext) {
        return (Vertx) Arc.container().getActiveContext(Singleton.class).get(this,
                new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return Vertx.class;
    }
}
