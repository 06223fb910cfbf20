/*
 * Singleton bean for the ObjectMapper qualified with @KubernetesClientObjectMapper, produced by
 * calling kubernetesClientObjectMapper on a KubernetesClientObjectMapperProducer instance. The
 * constructor keeps a supplier for the declaring bean and builds a ListProvider that collects
 * every KubernetesClientObjectMapperCustomizer bean. create resolves the producer instance,
 * gathers the customizer list and passes it to the producer method. get routes through the
 * singleton context, so the mapper is built once and the customizers are read only at that moment;
 * customizer beans added to the list later do not affect an existing mapper.
 */
package io.quarkus.kubernetes.client.runtime;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.All_ArcAnnotationLiteral;
import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ListProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.kubernetes.client.KubernetesClientObjectMapper;
import io.quarkus.kubernetes.client.KubernetesClientObjectMapperCustomizer;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.util.AnnotationLiteral;
import jakarta.inject.Singleton;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Singleton: the {@code @KubernetesClientObjectMapper ObjectMapper}
 */
public class KubernetesClientObjectMapperProducer_ProducerMethod_kubernetesClientObjectMapper_c5ULVkItZjgaxMJgm88Z9arsrhU_Bean
        implements InjectableBean, Supplier {

    private final Set types = Sets.of(ObjectMapper.class, Object.class);
    private final Set qualifiers = Sets.of(new AnnotationLiteral<KubernetesClientObjectMapper>() {
    }, Any.Literal.INSTANCE);
    /**
     * Dereferenced only in create and getDeclaringBean, never in the constructor, so the declaring
     * bean need not exist yet when this bean is constructed.
     */
    private final Supplier declaringProviderSupplier;
    private final ListProvider customizersProvider;

    public KubernetesClientObjectMapperProducer_ProducerMethod_kubernetesClientObjectMapper_c5ULVkItZjgaxMJgm88Z9arsrhU_Bean(
            Supplier declaringProviderSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
        // Both qualifier sets hold only @All, so the provider resolves a List of every
        // KubernetesClientObjectMapperCustomizer bean regardless of its other qualifiers.
        this.customizersProvider = new ListProvider(KubernetesClientObjectMapperCustomizer.class,
                new ParameterizedTypeImpl(List.class, KubernetesClientObjectMapperCustomizer.class),
                new HashSet(Set.of(All_ArcAnnotationLiteral.INSTANCE)), this,
                new HashSet(Set.of(All_ArcAnnotationLiteral.INSTANCE)), null, 0, false, false);
    }

    public String getIdentifier() {
        return "K3hi1hSCiEumkmPkTgnioOX1abQ";
    }

    public Object get() {
        return this;
    }

    public ObjectMapper create(CreationalContext creationalContext) {
        // The producer instance comes from a new context owned by this bean rather than a child of
        // creationalContext, so it is not registered as a dependent of the mapper.
        Object declaringProvider = ((InjectableReferenceProvider) declaringProviderSupplier.get())
                .get(new CreationalContextImpl(this));
        // The list is resolved with a child of creationalContext, so dependent customizer
        // instances are recorded under the mapper's creation.
        List customizers = customizersProvider.get(CreationalContextImpl.child(customizersProvider, creationalContext));
        // When no customizer beans exist, the producer method receives an empty list.
        return ((KubernetesClientObjectMapperProducer) declaringProvider).kubernetesClientObjectMapper(customizers);
    }

    public ObjectMapper get(CreationalContext creationalContext) {
        return (ObjectMapper) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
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

    /**
     * The same supplier result must be both an InjectableBean here and an
     * InjectableReferenceProvider in create, or one of the two casts fails.
     */
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return KubernetesClientObjectMapperProducer.class;
    }
}
