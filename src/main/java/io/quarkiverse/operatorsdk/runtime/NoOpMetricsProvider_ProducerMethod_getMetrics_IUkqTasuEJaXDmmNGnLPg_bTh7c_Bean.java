/*
 * Exposes the Metrics that NoOpMetricsProvider.getMetrics returns as a bean. create fetches the
 * provider instance from its declaring bean and calls getMetrics on it. get calls create directly,
 * with no context in between, so nothing is cached here and each lookup runs getMetrics again.
 */
package io.quarkiverse.operatorsdk.runtime;

import io.javaoperatorsdk.operator.api.monitoring.Metrics;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;

import java.util.Set;
import java.util.function.Supplier;

/**
 * Dependent
 */
public class NoOpMetricsProvider_ProducerMethod_getMetrics_IUkqTasuEJaXDmmNGnLPg_bTh7c_Bean implements InjectableBean, Supplier {

    private final Set types = Sets.of(Metrics.class, Object.class);
    private final Supplier declaringProviderSupplier;

    public NoOpMetricsProvider_ProducerMethod_getMetrics_IUkqTasuEJaXDmmNGnLPg_bTh7c_Bean(Supplier declaringProviderSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
    }

    public String getIdentifier() {
        return "bXpIclkqLjsWKOVc1ZaJepfvSQ8";
    }

    public Object get() {
        return this;
    }

    public Metrics create(CreationalContext creationalContext) {
        // The provider is fetched under a new creational context of this bean, not a child of the
        // one passed in. Because the provider bean is singleton, it comes back as the shared
        // instance either way.
        Object declaringProvider = ((InjectableReferenceProvider) declaringProviderSupplier.get())
                .get(new CreationalContextImpl(this));
        return ((NoOpMetricsProvider) declaringProvider).getMetrics();
    }

    public Metrics get(CreationalContext creationalContext) {
        return create(creationalContext);
    }

    public Set getTypes() {
        return types;
    }

    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return NoOpMetricsProvider.class;
    }
}
