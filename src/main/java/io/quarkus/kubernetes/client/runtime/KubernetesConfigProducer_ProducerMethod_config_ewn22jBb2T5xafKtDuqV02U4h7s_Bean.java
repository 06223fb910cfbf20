/*
 * Defines a singleton-scoped, default producer-method bean for the ArC container that yields the
 * Kubernetes client Config returned by KubernetesConfigProducer.config. The constructor builds
 * suppliers for the declaring producer bean and for the method's three arguments: the build
 * config, the TLS config and a list of every KubernetesConfigCustomizer bean.
 * get(CreationalContext) asks the active Singleton context for the instance, and CDI contexts call
 * create when none exists yet. create delegates to doCreate, which resolves the producer and each
 * argument and then invokes config, so the suppliers set in the constructor must be in place
 * before any create call.
 */
package io.quarkus.kubernetes.client.runtime;

import io.fabric8.kubernetes.client.Config;
import io.quarkus.arc.All_ArcAnnotationLiteral;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ListProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;
import io.quarkus.runtime.TlsConfig;

import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

public class KubernetesConfigProducer_ProducerMethod_config_ewn22jBb2T5xafKtDuqV02U4h7s_Bean implements InjectableBean, Supplier {

    /**
     * Bean types used for type-safe resolution: Config and Object.
     */
    private final Set types;

    /**
     * Supplies the declaring KubernetesConfigProducer bean; doCreate casts its value to
     * InjectableReferenceProvider and getDeclaringBean casts it to InjectableBean.
     */
    private final Supplier declaringProviderSupplier;

    /**
     * Wraps the provider for argument index 0 of config.
     */
    private final Supplier clientBuildConfigSupplier;

    /**
     * Wraps the provider for argument index 1 of config.
     */
    private final Supplier tlsConfigSupplier;

    /**
     * Wraps the list provider for argument index 2 of config.
     */
    private final Supplier customizersSupplier;

    /**
     * param2 and param3 supply the beans behind the build config and TLS config arguments, while
     * the customizer list provider is built inside the constructor.
     */
    public KubernetesConfigProducer_ProducerMethod_config_ewn22jBb2T5xafKtDuqV02U4h7s_Bean(Supplier param1,
            Supplier param2, Supplier param3) {
        try {
            // Class.forName with initialize=false and this loader loads the named classes without
            // running their static initializers.
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            // Injected fields
            this.declaringProviderSupplier = param1;
            // Param 1 of config(io.quarkus.kubernetes.client.runtime.KubernetesClientBuildConfig,io.quarkus.runtime.TlsConfig,java.util.List)
            Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            HashSet annotations = new HashSet();
            // The Method and parameter index describe the injection point, so
            // CurrentInjectionPointProvider can report which parameter it is serving.
            Method method = Reflections.findMethod(KubernetesConfigProducer.class, "config",
                    KubernetesClientBuildConfig.class, TlsConfig.class, List.class);
            CurrentInjectionPointProvider provider$1 = new CurrentInjectionPointProvider(this, param2,
                    Class.forName("io.quarkus.kubernetes.client.runtime.KubernetesClientBuildConfig", false, cl), qualifiers,
                    annotations, method, 0, false);
            // The supplier keeps one fixed provider, so each doCreate call reuses it and no new
            // lookup happens.
            this.clientBuildConfigSupplier = new FixedValueSupplier(provider$1);
            // Param 2 of config(io.quarkus.kubernetes.client.runtime.KubernetesClientBuildConfig,io.quarkus.runtime.TlsConfig,java.util.List)
            Set qualifiers1 = Qualifiers.IP_DEFAULT_QUALIFIERS;
            HashSet annotations1 = new HashSet();
            Method method1 = Reflections.findMethod(KubernetesConfigProducer.class, "config",
                    KubernetesClientBuildConfig.class, TlsConfig.class, List.class);
            CurrentInjectionPointProvider provider$2 = new CurrentInjectionPointProvider(this, param3,
                    Class.forName("io.quarkus.runtime.TlsConfig", false, cl), qualifiers1, annotations1, method1, 1, false);
            this.tlsConfigSupplier = new FixedValueSupplier(provider$2);
            // Param 3 of config(io.quarkus.kubernetes.client.runtime.KubernetesClientBuildConfig,io.quarkus.runtime.TlsConfig,java.util.List)
            ListProvider provider$3 = new ListProvider(
                    Class.forName("io.quarkus.kubernetes.client.KubernetesConfigCustomizer", false,
                            Thread.currentThread().getContextClassLoader()),
                    new ParameterizedTypeImpl(List.class,
                            Class.forName("io.quarkus.kubernetes.client.KubernetesConfigCustomizer", false,
                                    Thread.currentThread().getContextClassLoader())),
                    new HashSet(Arrays.asList(All_ArcAnnotationLiteral.INSTANCE)), this,
                    new HashSet(Arrays.asList(All_ArcAnnotationLiteral.INSTANCE)),
                    Reflections.findMethod(KubernetesConfigProducer.class, "config", KubernetesClientBuildConfig.class,
                            TlsConfig.class, List.class),
                    2, false, false);
            this.customizersSupplier = new FixedValueSupplier(provider$3);
            // Types
            this.types = Sets
                    .of(new Object[] { Class.forName("io.fabric8.kubernetes.client.Config", false, cl), Object.class });
        } catch (Throwable e) {
            // Throws the original throwable unchanged, so a checked ClassNotFoundException can
            // leave the constructor without a throws clause.
            throw rethrow$(e);
        }
    }

    @Override
    public String getIdentifier() {
        // equals compares beans by this identifier.
        return "o5huV_-z6WJYgT8aH7fMAnCRD7g";
    }

    @Override
    public Object get() {
        // The Supplier view returns this bean itself.
        return this;
    }

    private Config doCreate(CreationalContext creationalContext) {
        // The declaring producer gets its own fresh context instead of a child of the caller's.
        CreationalContextImpl ctxDeclaringProvider = new CreationalContextImpl(this);
        Object declaringProvider = ((InjectableReferenceProvider) declaringProviderSupplier.get())
                .get(ctxDeclaringProvider);
        Object param1$matching = clientBuildConfigSupplier.get();
        // Each argument uses a child of the caller's context, so dependent instances created for
        // it are tied to the produced Config.
        CreationalContextImpl ctxParam1 = CreationalContextImpl.child((InjectableReferenceProvider) param1$matching,
                creationalContext);
        Object param1 = ((InjectableReferenceProvider) param1$matching).get(ctxParam1);
        Object param2$matching = tlsConfigSupplier.get();
        CreationalContextImpl ctxParam2 = CreationalContextImpl.child((InjectableReferenceProvider) param2$matching,
                creationalContext);
        Object param2 = ((InjectableReferenceProvider) param2$matching).get(ctxParam2);
        Object param3$matching = customizersSupplier.get();
        CreationalContextImpl ctxParam3 = CreationalContextImpl.child((InjectableReferenceProvider) param3$matching,
                creationalContext);
        Object param3 = ((InjectableReferenceProvider) param3$matching).get(ctxParam3);

        // The producer and parameters 1 to 3 are resolved in that order before config runs, so any
        // exception from a lookup means config is never called.
        return ((KubernetesConfigProducer) declaringProvider).config((KubernetesClientBuildConfig) param1,
                (TlsConfig) param2, (List) param3);
    }

    @Override
    public Config create(CreationalContext creationalContext) {
        try {
            return doCreate(creationalContext);
        } catch (Exception e) {
            // Runtime exceptions pass through unchanged, and any other exception is wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new CreationException(e);
        }
    }

    @Override
    public Config get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        // The Singleton context stores the instance, so repeated calls return the same Config.
        Context context = container.getActiveContext(Singleton.class);
        return (Config) context.get(this, ctx);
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
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return KubernetesConfigProducer.class;
    }

    public Class getImplementationClass() {
        return Config.class;
    }

    @Override
    public boolean isDefaultBean() {
        // As a default bean, it is used only if no other bean offers Config.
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
        // Returns true for the same object, otherwise only for an InjectableBean with a non-null
        // identifier equal to this one.
        if (other == this) {
            return true;
        }
        if (other == null) {
            return false;
        }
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
        return -1304707181;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable without wrapping it or declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable is thrown as it
        // is.
        throw (T) thrown;
    }

}
