/*
 * Registers DeploymentDependent with the Quarkus Arc container as one application-scoped instance.
 * On creation, it fills the instance's imageProvider field from the provider of
 * ServerImageProvider.
 */
package io.debezium.operator.core.dependent;

import io.debezium.operator.core.ServerImageProvider;
import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;

import java.util.Set;
import java.util.function.Supplier;

/**
 * ApplicationScoped
 */
public class DeploymentDependent_Bean implements InjectableBean, Supplier {

    private final Set types = Sets.of(DeploymentDependent.class, Object.class);
    /**
     * Yields the reference provider for ServerImageProvider; it is only asked for it when an
     * instance is created.
     */
    private final Supplier imageProviderSupplier;

    public DeploymentDependent_Bean(Supplier imageProviderSupplier) {
        this.imageProviderSupplier = imageProviderSupplier;
    }

    public String getIdentifier() {
        return "wlNTuh2dkSPt05vdYwF0SaYV8GI";
    }

    public Object get() {
        return this;
    }

    /**
     * The field is set right after construction, so desired can use imageProvider whenever the
     * instance is reached through this bean.
     */
    public DeploymentDependent create(CreationalContext creationalContext) {
        DeploymentDependent instance = new DeploymentDependent();
        InjectableReferenceProvider imageProvider = (InjectableReferenceProvider) imageProviderSupplier.get();
        // A child creational context links the provided ServerImageProvider to this instance's
        // creation.
        instance.imageProvider = (ServerImageProvider) imageProvider.get(
                CreationalContextImpl.child(imageProvider, creationalContext));
        return instance;
    }

    /**
     * Returns the one shared instance held by the application context, creating it through create
     * on first use.
     */
    public DeploymentDependent get(CreationalContext creationalContext) {
        return (DeploymentDependent) Arc.container().getActiveContext(ApplicationScoped.class).get(this,
                new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return DeploymentDependent.class;
    }
}
