/*
 * Tells the dependency-injection container how to build the application-scoped
 * ServerImageProvider. The constructor turns three configuration-property suppliers into
 * injection-point providers. create builds a new instance and fills its three fields from those
 * providers, while get hands callers a shared client proxy instead of the instance itself. One
 * fixed identifier string ties getIdentifier, equals and the proxy's bean lookup together. Every
 * provider and the type set are final fields assigned in the constructor, so it must finish before
 * create or get is called.
 */
package io.debezium.operator.core;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.enterprise.inject.literal.InjectLiteral;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

/**
 * ApplicationScoped
 */
public class ServerImageProvider_Bean
        implements
            InjectableBean,
            Supplier {

    /**
     * Bean types reported by getTypes: the provider class, loaded through the thread context class
     * loader, and Object.
     */
    private final Set types;
    /**
     * Each of these three suppliers always returns the one provider built for its field in the
     * constructor.
     */
    private final Supplier applicationVersionInjectProvider;
    private final Supplier defaultExplicitImageTagInjectProvider;
    private final Supplier defaultImageNameInjectProvider;
    /**
     * Declared volatile so that a proxy published by one thread is visible to others; it stays
     * null until proxy() first runs.
     */
    private volatile ServerImageProvider_ClientProxy proxy;

    private ServerImageProvider_ClientProxy proxy() {
        ServerImageProvider_ClientProxy proxy = this.proxy;
        // Two threads racing here may each build a proxy and the last write wins, but both proxies
        // look up the same bean by id, so either one works.
        if (proxy == null) {
            proxy = new ServerImageProvider_ClientProxy("1VNIHliQXLcqs-BbcrlRE3tyQxU");
            this.proxy = proxy;
        }
        return proxy;
    }

    public ServerImageProvider_Bean(
            Supplier applicationVersionSupplier,
            Supplier defaultExplicitImageTagSupplier,
            Supplier defaultImageNameSupplier) {
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            HashSet qualifiers = new HashSet();
            // The resolution qualifiers carry only the property name with no default value. The
            // injection-point qualifiers below add @Inject so they describe the annotated field as
            // declared.
            qualifiers.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.application.version", ConfigProperty.UNCONFIGURED_VALUE));
            HashSet injectionQualifiers = new HashSet();
            injectionQualifiers.add(new ConfigProperty_ArcAnnotationLiteral("quarkus.application.version", ConfigProperty.UNCONFIGURED_VALUE));
            injectionQualifiers.add(InjectLiteral.INSTANCE);
            Field field = Reflections.findField(ServerImageProvider.class, "applicationVersion");
            // Position -1 marks field injection rather than a constructor or method parameter. The
            // Field found just above is what the provider reports as the current injection point.
            CurrentInjectionPointProvider injectProvider = new CurrentInjectionPointProvider(this, applicationVersionSupplier, String.class, qualifiers,
                    injectionQualifiers, field, -1, false);
            this.applicationVersionInjectProvider = new FixedValueSupplier(injectProvider);
            HashSet qualifiers1 = new HashSet();
            qualifiers1.add(new ConfigProperty_ArcAnnotationLiteral("debezium.server.image.tag", ConfigProperty.UNCONFIGURED_VALUE));
            HashSet injectionQualifiers1 = new HashSet();
            injectionQualifiers1.add(new ConfigProperty_ArcAnnotationLiteral("debezium.server.image.tag", ConfigProperty.UNCONFIGURED_VALUE));
            injectionQualifiers1.add(InjectLiteral.INSTANCE);
            Field field1 = Reflections.findField(ServerImageProvider.class, "defaultExplicitImageTag");
            // The tag field is Optional<String>, so an unset property resolves to an empty
            // Optional instead of failing injection.
            ParameterizedTypeImpl parameterizedType = new ParameterizedTypeImpl(Optional.class, String.class);
            CurrentInjectionPointProvider injectProvider1 = new CurrentInjectionPointProvider(this, defaultExplicitImageTagSupplier, parameterizedType, qualifiers1,
                    injectionQualifiers1, field1, -1, false);
            this.defaultExplicitImageTagInjectProvider = new FixedValueSupplier(injectProvider1);
            HashSet qualifiers2 = new HashSet();
            // Unlike the other two properties, this one carries a default image name, so it
            // resolves even when the configuration does not set it.
            qualifiers2.add(new ConfigProperty_ArcAnnotationLiteral("debezium.server.image.name", "quay.io/debezium/server"));
            HashSet injectionQualifiers2 = new HashSet();
            injectionQualifiers2.add(new ConfigProperty_ArcAnnotationLiteral("debezium.server.image.name", "quay.io/debezium/server"));
            injectionQualifiers2.add(InjectLiteral.INSTANCE);
            Field field2 = Reflections.findField(ServerImageProvider.class, "defaultImageName");
            CurrentInjectionPointProvider injectProvider2 = new CurrentInjectionPointProvider(this, defaultImageNameSupplier, String.class, qualifiers2,
                    injectionQualifiers2, field2, -1, false);
            this.defaultImageNameInjectProvider = new FixedValueSupplier(injectProvider2);
            // Passing false to Class.forName loads the class without running its static
            // initialisers.
            this.types = Sets.of(Class.forName("io.debezium.operator.core.ServerImageProvider", false, cl), Object.class);
        } catch (Throwable t) {
            // Any failure, checked or not, leaves the constructor unchanged and unwrapped.
            throw rethrow(t);
        }
    }

    public String getIdentifier() {
        return "1VNIHliQXLcqs-BbcrlRE3tyQxU";
    }

    public Object get() {
        return this;
    }

    /**
     * Builds the instance with its no-argument constructor, then injects the three fields in a
     * fixed order. Each field gets its own child creational context, so any dependent objects made
     * for it are tied to the caller's context.
     */
    private ServerImageProvider doCreate(CreationalContext creationalContext) {
        try {
            ServerImageProvider instance = new ServerImageProvider();
            try {
                Object referenceProvider = this.applicationVersionInjectProvider.get();
                CreationalContext creationalContext1 = CreationalContextImpl.child((InjectableReferenceProvider) referenceProvider, creationalContext);
                instance.applicationVersion = (String) ((InjectableReferenceProvider) referenceProvider).get(creationalContext1);
            } catch (RuntimeException t) {
                throw new RuntimeException(
                        "Error injecting java.lang.String io.debezium.operator.core.ServerImageProvider.applicationVersion", t);
            }
            try {
                Object referenceProvider1 = this.defaultExplicitImageTagInjectProvider.get();
                CreationalContext creationalContext2 = CreationalContextImpl.child((InjectableReferenceProvider) referenceProvider1,
                        creationalContext);
                instance.defaultExplicitImageTag = (Optional) ((InjectableReferenceProvider) referenceProvider1).get(creationalContext2);
            } catch (RuntimeException t1) {
                throw new RuntimeException(
                        "Error injecting java.util.Optional<java.lang.String> io.debezium.operator.core.ServerImageProvider.defaultExplicitImageTag",
                        t1);
            }
            try {
                Object referenceProvider2 = this.defaultImageNameInjectProvider.get();
                CreationalContext creationalContext3 = CreationalContextImpl.child((InjectableReferenceProvider) referenceProvider2,
                        creationalContext);
                instance.defaultImageName = (String) ((InjectableReferenceProvider) referenceProvider2).get(creationalContext3);
            } catch (RuntimeException t2) {
                throw new RuntimeException(
                        "Error injecting java.lang.String io.debezium.operator.core.ServerImageProvider.defaultImageName", t2);
            }
            return instance;
        } catch (Throwable t3) {
            throw rethrow(t3);
        }
    }

    /**
     * RuntimeExceptions pass through as they are, while checked exceptions are wrapped in
     * CreationException. The outer rethrow lets Errors escape unwrapped.
     */
    public ServerImageProvider create(CreationalContext creationalContext) {
        try {
            try {
                return this.doCreate(creationalContext);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw e;
                }
                throw new CreationException(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Never creates an instance and ignores the creational context; callers get the proxy, which
     * fetches the real instance from the application context on each call.
     */
    public ServerImageProvider get(CreationalContext creationalContext) {
        return this.proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return ServerImageProvider.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Equality depends only on the identifier, so any InjectableBean reporting the same id counts
     * as equal even if it is a different object.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null) {
            if (other instanceof InjectableBean) {
                return "1VNIHliQXLcqs-BbcrlRE3tyQxU".equals(((InjectableBean) other).getIdentifier());
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * A fixed constant that does not depend on any field.
     */
    public int hashCode() {
        return -266463106;
    }

    public String toString() {
        return Beans.toString(this);
    }

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
