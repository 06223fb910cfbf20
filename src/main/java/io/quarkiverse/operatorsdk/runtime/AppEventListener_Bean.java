/*
 * Registers AppEventListener as a singleton bean that takes an Operator and a
 * QuarkusConfigurationService through its constructor. The two suppliers are the beans providing
 * those values, and create asks each for its instance and passes both to the constructor. get
 * returns the one instance held by the singleton context, creating it on first use, and the
 * startup and shutdown observers reach the listener through it.
 */
package io.quarkiverse.operatorsdk.runtime;

import io.javaoperatorsdk.operator.Operator;
import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

/**
 * Singleton
 */
public class AppEventListener_Bean implements InjectableBean, Supplier {

    private final Set types = Sets.of(AppEventListener.class, Object.class);
    /**
     * Read only inside create, so building this bean object does not build the Operator.
     */
    private final Supplier operatorSupplier;
    private final Supplier configurationServiceSupplier;

    public AppEventListener_Bean(Supplier operatorSupplier, Supplier configurationServiceSupplier) {
        this.operatorSupplier = operatorSupplier;
        this.configurationServiceSupplier = configurationServiceSupplier;
    }

    public String getIdentifier() {
        return "P5m672NzDidhJ6KBhtEOKkJLogA";
    }

    public Object get() {
        return this;
    }

    public AppEventListener create(CreationalContext creationalContext) {
        // Each argument is fetched under a child of the listener's creational context, tying any
        // dependent instance made for it to the listener's lifetime. The Operator bean, being
        // application scoped, returns its shared instance.
        InjectableReferenceProvider operator = (InjectableReferenceProvider) operatorSupplier.get();
        InjectableReferenceProvider configurationService = (InjectableReferenceProvider) configurationServiceSupplier.get();
        return new AppEventListener(
                (Operator) operator.get(CreationalContextImpl.child(operator, creationalContext)),
                (QuarkusConfigurationService) configurationService.get(
                        CreationalContextImpl.child(configurationService, creationalContext)));
    }

    public AppEventListener get(CreationalContext creationalContext) {
        return (AppEventListener) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return AppEventListener.class;
    }
}
