/*
 * Registers QuarkusConfigurationService as a singleton whose instance comes from a provider
 * function stored in ArcRecorder.syntheticBeanProviders instead of from a constructor. get keeps
 * one instance in the singleton context, and create, run on first use, looks up that function and
 * applies it.
 */
package io.quarkiverse.operatorsdk.runtime;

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
 * Singleton: the configuration service of the runtime init step
 */
public class QuarkusConfigurationService_77538e441026d3a1c0cc6f90dad684ecd10721f4_Synthetic_Bean
        implements InjectableBean, Supplier {

    private final Set types = Sets.of(QuarkusConfigurationService.class, Object.class);

    /**
     * The identifier doubles as the key create looks up, so changing it loses the provider
     * function.
     */
    public String getIdentifier() {
        return "io_quarkiverse_operatorsdk_runtime_QuarkusConfigurationService_77538e441026d3a1c0cc6f90dad684ecd10721f4";
    }

    public Object get() {
        return this;
    }

    public QuarkusConfigurationService create(CreationalContext creationalContext) {
        // The function must already be recorded under this key when the first get runs. The two
        // empty maps pass it nothing beyond the creational context.
        return (QuarkusConfigurationService) ArcRecorder.syntheticBeanProviders.get(getIdentifier())
                .apply(new SyntheticCreationalContextImpl(creationalContext, Map.of(), Map.of()));
    }

    public QuarkusConfigurationService get(CreationalContext creationalContext) {
        return (QuarkusConfigurationService) Arc.container().getActiveContext(Singleton.class).get(this,
                new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return QuarkusConfigurationService.class;
    }
}
