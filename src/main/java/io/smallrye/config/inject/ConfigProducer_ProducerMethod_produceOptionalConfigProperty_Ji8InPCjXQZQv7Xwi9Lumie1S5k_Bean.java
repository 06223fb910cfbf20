/*
 * Exposes ConfigProducer.produceOptionalConfigProperty as a bean of type Optional, qualified by a
 * ConfigProperty literal and Any. Each request runs create, which fetches the ConfigProducer
 * instance through the declaring provider supplier and calls the producer method with the
 * injection point being satisfied. No scope is declared and get calls create directly, so every
 * injection gets a freshly produced value.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;

import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

/**
 * Dependent: the value of the {@code @ConfigProperty} injection point that asks for it
 */
public class ConfigProducer_ProducerMethod_produceOptionalConfigProperty_Ji8InPCjXQZQv7Xwi9Lumie1S5k_Bean implements InjectableBean, Supplier {

    private final Set types = Sets.of(Optional.class, Object.class);
    private final Set qualifiers = Sets.of(new ConfigProperty_ArcAnnotationLiteral("", ""), Any.Literal.INSTANCE);
    /**
     * Called on each use rather than once, and its result is cast both to
     * InjectableReferenceProvider and to InjectableBean, so it must implement both.
     */
    private final Supplier declaringProviderSupplier;

    public ConfigProducer_ProducerMethod_produceOptionalConfigProperty_Ji8InPCjXQZQv7Xwi9Lumie1S5k_Bean(Supplier declaringProviderSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
    }

    public String getIdentifier() {
        return "GYJy7Aw1Dzhjq9rjWvHYGJSJzUI";
    }

    public Object get() {
        return this;
    }

    public Optional create(CreationalContext creationalContext) {
        // A new creational context is built for the producer itself, separate from the one for the
        // value.
        Object declaringProvider = ((InjectableReferenceProvider) declaringProviderSupplier.get())
                .get(new CreationalContextImpl(this));
        // The injection point comes from the caller's context, so the same producer yields
        // different values for different injection points.
        return ((ConfigProducer) declaringProvider).produceOptionalConfigProperty(InjectionPointProvider.getCurrent(creationalContext));
    }

    public Optional get(CreationalContext creationalContext) {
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
