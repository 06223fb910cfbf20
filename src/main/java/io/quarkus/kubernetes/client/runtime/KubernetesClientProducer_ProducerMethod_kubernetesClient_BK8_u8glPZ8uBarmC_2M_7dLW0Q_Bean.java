/*
 * Singleton bean for the KubernetesClient returned by KubernetesClientProducer.kubernetesClient.
 * The constructor stores three suppliers: one for the declaring producer bean and two whose
 * results provide the KubernetesSerialization and Config arguments. create resolves the producer
 * with its own context, resolves both arguments with children of the caller's context, and calls
 * the producer method. get routes through the singleton context, so the client is built once and
 * then shared by every injection point.
 */
package io.quarkus.kubernetes.client.runtime;

import io.fabric8.kubernetes.client.Config;
import io.fabric8.kubernetes.client.KubernetesClient;
import io.fabric8.kubernetes.client.utils.KubernetesSerialization;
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
public class KubernetesClientProducer_ProducerMethod_kubernetesClient_BK8_u8glPZ8uBarmC_2M_7dLW0Q_Bean
        implements InjectableBean, Supplier {

    /**
     * Only KubernetesClient and Object are listed, so a lookup by a concrete client class does not
     * match this bean.
     */
    private final Set types = Sets.of(KubernetesClient.class, Object.class);
    /**
     * None of the three suppliers is called in the constructor; they are dereferenced in create or
     * getDeclaringBean, so the beans behind them may be wired after this one.
     */
    private final Supplier declaringProviderSupplier;
    private final Supplier kubernetesSerializationSupplier;
    private final Supplier configSupplier;

    public KubernetesClientProducer_ProducerMethod_kubernetesClient_BK8_u8glPZ8uBarmC_2M_7dLW0Q_Bean(
            Supplier declaringProviderSupplier, Supplier kubernetesSerializationSupplier, Supplier configSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
        this.kubernetesSerializationSupplier = kubernetesSerializationSupplier;
        this.configSupplier = configSupplier;
    }

    public String getIdentifier() {
        return "J_rK4UZzArI89qIMSqlMJYsMVAM";
    }

    public Object get() {
        return this;
    }

    public KubernetesClient create(CreationalContext creationalContext) {
        Object declaringProvider = ((InjectableReferenceProvider) declaringProviderSupplier.get())
                .get(new CreationalContextImpl(this));
        // Both argument suppliers must yield an InjectableReferenceProvider, or these casts throw
        // a ClassCastException.
        InjectableReferenceProvider serialization = (InjectableReferenceProvider) kubernetesSerializationSupplier.get();
        InjectableReferenceProvider config = (InjectableReferenceProvider) configSupplier.get();
        // The arguments follow the producer method's order, serialization first and then Config;
        // each is obtained with a child context so its dependent instances are recorded under the
        // client's creation.
        return ((KubernetesClientProducer) declaringProvider).kubernetesClient(
                (KubernetesSerialization) serialization.get(CreationalContextImpl.child(serialization, creationalContext)),
                (Config) config.get(CreationalContextImpl.child(config, creationalContext)));
    }

    public KubernetesClient get(CreationalContext creationalContext) {
        return (KubernetesClient) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return KubernetesClientProducer.class;
    }
}
