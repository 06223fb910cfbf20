/*
 * Exposes ConfigProducer.produceStringConfigProperty as a bean of type String, qualified by a
 * ConfigProperty literal and Any. Each request runs create, which fetches the ConfigProducer
 * instance through the declaring provider supplier and passes it the injection point being
 * satisfied. With no scope declared and get calling create directly, every injection gets a
 * freshly produced String.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;

import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

/**
 * Dependent: the value of the {@code @ConfigProperty} injection point that asks for it
 */
public class ConfigProducer_ProducerMethod_produceStringConfigProperty_2j3WO8XYHXNAgV3pv7EdSAu1__s_Bean implements InjectableBean, Supplier {

    private final Set types = Sets.of(String.class, Object.class);
    private final Set qualifiers = Sets.of(new ConfigProperty_ArcAnnotationLiteral("", ""), Any.Literal.INSTANCE);
    /**
     * Called on each use, and its result is cast both to InjectableReferenceProvider and to
     * InjectableBean, so it must implement both.
     */
    private final Supplier declaringProviderSupplier;

    public ConfigProducer_ProducerMethod_produceStringConfigProperty_2j3WO8XYHXNAgV3pv7EdSAu1__s_Bean(Supplier declaringProviderSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
    }

    public String getIdentifier() {
        return "BvGPn6mDybj0ObbhnZZSV9PjNuU";
    }

    public Object get() {
        return this;
    }

    public String create(CreationalContext creationalContext) {
        Object declaringProvider = ((InjectableReferenceProvider) declaringProviderSupplier.get())
                .get(new CreationalContextImpl(this));
        // The injection point is read from the caller's context, which tells the producer which
        // property was asked for.
        return ((ConfigProducer) declaringProvider).produceStringConfigProperty(InjectionPointProvider.getCurrent(creationalContext));
    }

    public String get(CreationalContext creationalContext) {
        return create(creationalContext);
    }

    public Set getTypes() {
        return types;
    }

    public Set getQualifiers() {
        return qualifiers;
    }

    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return ConfigProducer.class;
    }
}
