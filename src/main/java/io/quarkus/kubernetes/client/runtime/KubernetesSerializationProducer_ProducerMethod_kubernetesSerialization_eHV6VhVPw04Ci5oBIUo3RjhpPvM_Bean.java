/*
 * Registers a singleton-scoped bean whose instance is made by calling kubernetesSerialization on a
 * KubernetesSerializationProducer with an ObjectMapper and a Class array. The constructor takes
 * three suppliers for the declaring provider and the two parameter providers, and none of them is
 * resolved until it is needed. create resolves each provider, gets a reference from it and passes
 * the results to the producer method. get hands off to the active Singleton context, which per CDI
 * calls create only when it holds no instance yet. Equality between beans rests on the identifier
 * string.
 */
package io.quarkus.kubernetes.client.runtime;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.fabric8.kubernetes.client.utils.KubernetesSerialization;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class KubernetesSerializationProducer_ProducerMethod_kubernetesSerialization_eHV6VhVPw04Ci5oBIUo3RjhpPvM_Bean
        implements InjectableBean, Supplier {

    /**
     * Bean types used for matching injection points: the KubernetesSerialization class and Object.
     */
    private final Set types;

    private final Supplier declaringProviderSupplier;

    private final Supplier objectMapperSupplier;

    private final Supplier typesSupplier;

    public KubernetesSerializationProducer_ProducerMethod_kubernetesSerialization_eHV6VhVPw04Ci5oBIUo3RjhpPvM_Bean(
            Supplier param1, Supplier param2, Supplier param3) {
        try {
            // The class is loaded through the thread's context class loader without being
            // initialized, and any failure, such as ClassNotFoundException, reaches rethrow$
            // unwrapped.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Injected fields
            this.declaringProviderSupplier = param1;
            this.objectMapperSupplier = param2;
            this.typesSupplier = param3;
            // Types
            this.types = Sets.of(new Object[] {
                    Class.forName("io.fabric8.kubernetes.client.utils.KubernetesSerialization", false, cl),
                    Object.class });
        } catch (Throwable e) {
            // The throw keyword tells the compiler this catch block cannot complete, so the final
            // fields need no assignment on that path.
            throw rethrow$(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "vUU0VUBPsSthanO3i7jRYfTWrGE";
    }

    @Override
    public Object get() {
        return this;
    }

    private KubernetesSerialization doCreate(CreationalContext creationalContext) {
        // The declaring provider gets a fresh context owned by this bean, not a child of the
        // caller's creationalContext.
        CreationalContextImpl ctxDeclaringProvider = new CreationalContextImpl(this);
        Object declaringProvider = ((InjectableReferenceProvider) declaringProviderSupplier.get())
                .get(ctxDeclaringProvider);
        Object param1$matching = objectMapperSupplier.get();
        // Parameter references use child contexts of the caller's context, so dependent objects
        // made for them are tied to it.
        CreationalContextImpl ctxParam1 = CreationalContextImpl.child((InjectableReferenceProvider) param1$matching,
                creationalContext);
        Object param1 = ((InjectableReferenceProvider) param1$matching).get(ctxParam1);
        Object param2$matching = typesSupplier.get();
        CreationalContextImpl ctxParam2 = CreationalContextImpl.child((InjectableReferenceProvider) param2$matching,
                creationalContext);
        Object param2 = ((InjectableReferenceProvider) param2$matching).get(ctxParam2);

        // A provider that returns the wrong type fails here with ClassCastException, which create
        // passes on unchanged.
        return ((KubernetesSerializationProducer) declaringProvider).kubernetesSerialization((ObjectMapper) param1,
                (Class[]) param2);
    }

    @Override
    public KubernetesSerialization create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Unchecked exceptions propagate as they are, and checked ones are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public KubernetesSerialization get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        // Resolving through the Singleton context means every call returns the same shared
        // instance.
        Context context = container.getActiveContext(Singleton.class);
        return (KubernetesSerialization) context.get(this, ctx);
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        // The declaring bean is looked up from its supplier on every call and is not cached.
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return KubernetesSerializationProducer.class;
    }

    public Class getImplementationClass() {
        return KubernetesSerialization.class;
    }

    @Override
    public boolean isDefaultBean() {
        return true;
    }

    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Two bean objects are equal when their identifiers match, and another bean with a null
        // identifier is never equal.
        if (other instanceof InjectableBean) {
            String id = ((InjectableBean) other).getIdentifier();
            if (id != null) {
                return id.equals(getIdentifier());
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Every instance returns the same fixed hash, which stays consistent with equality based
        // on the identifier.
        return 1076759422;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without wrapping it or declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
