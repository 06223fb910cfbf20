/*
 * Registers ShutdownReadinessCheck with the Arc container as a singleton bean that can be injected
 * as itself, as a HealthCheck or as Object, with the Readiness and Any qualifiers.
 * get(CreationalContext) asks the active Singleton context for the instance; that context calls
 * create on first use, which builds the check with its no-arg constructor, and returns the same
 * object on later calls.
 */
package io.quarkus.smallrye.health.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.Readiness;

/**
 * Singleton
 */
public class ShutdownReadinessCheck_Bean implements InjectableBean, Supplier {

    private final Set types = Sets.of(ShutdownReadinessCheck.class, HealthCheck.class, Object.class);
    /**
     * Readiness is what places this bean in a HealthCheck selection made with Readiness.Literal,
     * such as the reporter's readinessChecks.
     */
    private final Set qualifiers = Sets.of(Readiness.Literal.INSTANCE, Any.Literal.INSTANCE);

    public String getIdentifier() {
        return "MyUdRlMdcirdfrvMTrg5ePd8whM";
    }

    public Object get() {
        return this;
    }

    public ShutdownReadinessCheck create(CreationalContext creationalContext) {
        return new ShutdownReadinessCheck();
    }

    public ShutdownReadinessCheck get(CreationalContext creationalContext) {
        // The context creates through this bean only when it holds no instance yet.
        return (ShutdownReadinessCheck) Arc.container().getActiveContext(Singleton.class).get(this,
                new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Set getQualifiers() {
        return qualifiers;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return ShutdownReadinessCheck.class;
    }
}
