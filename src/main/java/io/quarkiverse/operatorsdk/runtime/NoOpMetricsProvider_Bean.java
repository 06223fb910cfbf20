/*
 * Registers NoOpMetricsProvider as a singleton bean made by its no-argument constructor; its
 * instance backs the Metrics producer bean, which calls getMetrics on it.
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
public class NoOpMetricsProvider_Bean implements InjectableBean, Supplier {

    private final Set types = Sets.of(NoOpMetricsProvider.class, Object.class);

    public String getIdentifier() {
        return "fh6pvL2iMYxLofHwS0IKovM3B1M";
    }

    /**
     * Returning itself lets this bean be passed as a Supplier, as it is to the Metrics producer
     * bean, which then uses it as a reference provider.
     */
    public Object get() {
        return this;
    }

    public NoOpMetricsProvider create(CreationalContext creationalContext) {
        return new NoOpMetricsProvider();
    }

    public NoOpMetricsProvider get(CreationalContext creationalContext) {
        return (NoOpMetricsProvider) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return NoOpMetricsProvider.class;
    }
}
