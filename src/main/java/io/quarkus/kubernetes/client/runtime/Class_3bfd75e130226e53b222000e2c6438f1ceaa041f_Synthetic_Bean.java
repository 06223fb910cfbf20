/*
 * Singleton bean that exposes a Class[] qualified with @KubernetesResources. create does not build
 * the array itself: it looks up a function in ArcRecorder.syntheticBeanProviders by this bean's
 * identifier and applies it to a SyntheticCreationalContextImpl built with two empty maps. get
 * goes through the container's singleton context, which calls create on first use and afterwards
 * returns the same array. The function must therefore be registered under this exact identifier
 * before the first get.
 */
package io.quarkus.kubernetes.client.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.kubernetes.client.KubernetesResources;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.util.AnnotationLiteral;
import jakarta.inject.Singleton;

import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Singleton: the {@code @KubernetesResources Class[]} of the static init step
 */
public class Class_3bfd75e130226e53b222000e2c6438f1ceaa041f_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * Injection points are matched against these two types, so only Class[] or Object lookups can
     * resolve to this bean.
     */
    private final Set types = Sets.of(Class[].class, Object.class);
    private final Set qualifiers = Sets.of(new AnnotationLiteral<KubernetesResources>() {
    }, Any.Literal.INSTANCE);

    public String getIdentifier() {
        return "java_lang_Class_3bfd75e130226e53b222000e2c6438f1ceaa041f";
    }

    public Object get() {
        return this;
    }

    public Class[] create(CreationalContext creationalContext) {
        // The cast assumes the registered function returns a Class[]; if no function is registered
        // under this identifier, the lookup yields null and apply throws a NullPointerException.
        return (Class[]) ArcRecorder.syntheticBeanProviders.get(getIdentifier())
                .apply(new SyntheticCreationalContextImpl(creationalContext, Map.of(), Map.of()));
    }

    public Class[] get(CreationalContext creationalContext) {
        // A fresh CreationalContextImpl owned by this bean is handed over, and the singleton
        // context uses it only when it has to call create.
        return (Class[]) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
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

    public Class getBeanClass() {
        return Class[].class;
    }
}
