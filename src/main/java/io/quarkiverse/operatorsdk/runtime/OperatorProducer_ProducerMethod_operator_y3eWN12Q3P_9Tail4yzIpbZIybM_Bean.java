/*
 * Exposes the Operator returned by OperatorProducer.operator as an application-scoped bean. create
 * fetches the producer instance and the QuarkusConfigurationService from their beans, selects
 * every Reconciler bean in the container, and passes the configuration and that selection to
 * operator. get goes through the application context, so the Operator is built once on first use.
 * The same instance then reaches AppEventListener and OperatorHealthCheck, which both hold this
 * bean as their supplier.
 */
package io.quarkiverse.operatorsdk.runtime;

import io.fabric8.kubernetes.api.model.HasMetadata;
import io.javaoperatorsdk.operator.Operator;
import io.javaoperatorsdk.operator.api.reconciler.Reconciler;
import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.util.TypeLiteral;

import java.util.Set;
import java.util.function.Supplier;

/**
 * ApplicationScoped
 */
public class OperatorProducer_ProducerMethod_operator_y3eWN12Q3P_9Tail4yzIpbZIybM_Bean implements InjectableBean, Supplier {

    private final Set types = Sets.of(Operator.class, Object.class);
    private final Supplier declaringProviderSupplier;
    private final Supplier configurationSupplier;

    public OperatorProducer_ProducerMethod_operator_y3eWN12Q3P_9Tail4yzIpbZIybM_Bean(Supplier declaringProviderSupplier,
            Supplier configurationSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
        this.configurationSupplier = configurationSupplier;
    }

    public String getIdentifier() {
        return "iVP9FUdoRWOL1LTOFLsx8ApT-PY";
    }

    public Object get() {
        return this;
    }

    public Operator create(CreationalContext creationalContext) {
        Object declaringProvider = ((InjectableReferenceProvider) declaringProviderSupplier.get())
                .get(new CreationalContextImpl(this));
        InjectableReferenceProvider configuration = (InjectableReferenceProvider) configurationSupplier.get();
        // The anonymous TypeLiteral subclass keeps the generic type Reconciler<? extends
        // HasMetadata> at runtime, which erasure would otherwise drop. select returns an Instance
        // covering every bean that matches it.
        return ((OperatorProducer) declaringProvider).operator(
                (QuarkusConfigurationService) configuration.get(CreationalContextImpl.child(configuration, creationalContext)),
                Arc.container().select(new TypeLiteral<Reconciler<? extends HasMetadata>>() {
                }));
    }

    public Operator get(CreationalContext creationalContext) {
        return (Operator) Arc.container().getActiveContext(ApplicationScoped.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    /**
     * Ties this producer method to OperatorProducer_Bean, the bean whose instance create calls
     * operator on.
     */
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return OperatorProducer.class;
    }
}
