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
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

/**
 * ApplicationScoped
 */
public class ServerImageProvider_Bean
        implements
            InjectableBean,
            Supplier {

    private final Set types;
    private final Supplier applicationVersionInjectProvider;
    private final Supplier defaultExplicitImageTagInjectProvider;
    private final Supplier defaultImageNameInjectProvider;
    private volatile ServerImageProvider_ClientProxy proxy;

    private ServerImageProvider_ClientProxy proxy() {
        ServerImageProvider_ClientProxy proxy = this.proxy;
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
            ConfigProperty_ArcAnnotationLiteral configProperty$qualifier = new ConfigProperty_ArcAnnotationLiteral(
                    "quarkus.application.version", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
            qualifiers.add(configProperty$qualifier);
            HashSet injectionQualifiers = new HashSet();
            ConfigProperty_ArcAnnotationLiteral configProperty$injectionQualifier = new ConfigProperty_ArcAnnotationLiteral(
                    "quarkus.application.version", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
            injectionQualifiers.add(configProperty$injectionQualifier);
            InjectLiteral $injectionQualifier = InjectLiteral.INSTANCE;
            injectionQualifiers.add($injectionQualifier);
            Field field = Reflections.findField(ServerImageProvider.class, "applicationVersion");
            Class rawType = String.class;
            Type type = rawType;
            Type t = type;
            CurrentInjectionPointProvider injectProvider = new CurrentInjectionPointProvider(this, applicationVersionSupplier, t, qualifiers,
                    injectionQualifiers, field, -1, false);
            this.applicationVersionInjectProvider = (Supplier) new FixedValueSupplier(injectProvider);
            HashSet qualifiers1 = new HashSet();
            ConfigProperty_ArcAnnotationLiteral configProperty$qualifier1 = new ConfigProperty_ArcAnnotationLiteral("debezium.server.image.tag",
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
            qualifiers1.add(configProperty$qualifier1);
            HashSet injectionQualifiers1 = new HashSet();
            ConfigProperty_ArcAnnotationLiteral configProperty$injectionQualifier1 = new ConfigProperty_ArcAnnotationLiteral("debezium.server.image.tag",
                    "org.eclipse.microprofile.config.configproperty.unconfigureddvalue");
            injectionQualifiers1.add(configProperty$injectionQualifier1);
            InjectLiteral $injectionQualifier1 = InjectLiteral.INSTANCE;
            injectionQualifiers1.add($injectionQualifier1);
            Field field1 = Reflections.findField(ServerImageProvider.class, "defaultExplicitImageTag");
            Class rawType1 = String.class;
            Type[] typeArguments = new Type[1];
            Type type1 = (Type) rawType1;
            Type ptype = type1;
            typeArguments[0] = (Type) ptype;
            ParameterizedTypeImpl parameterizedType = new ParameterizedTypeImpl((Type) Optional.class, typeArguments);
            Type type2 = (Type) parameterizedType;
            Type t1 = type2;
            CurrentInjectionPointProvider injectProvider1 = new CurrentInjectionPointProvider(this, defaultExplicitImageTagSupplier, t1, qualifiers1,
                    injectionQualifiers1, field1, -1, false);
            this.defaultExplicitImageTagInjectProvider = (Supplier) new FixedValueSupplier(injectProvider1);
            HashSet qualifiers2 = new HashSet();
            ConfigProperty_ArcAnnotationLiteral configProperty$qualifier2 = new ConfigProperty_ArcAnnotationLiteral("debezium.server.image.name",
                    "quay.io/debezium/server");
            qualifiers2.add(configProperty$qualifier2);
            HashSet injectionQualifiers2 = new HashSet();
            ConfigProperty_ArcAnnotationLiteral configProperty$injectionQualifier2 = new ConfigProperty_ArcAnnotationLiteral("debezium.server.image.name",
                    "quay.io/debezium/server");
            injectionQualifiers2.add(configProperty$injectionQualifier2);
            InjectLiteral $injectionQualifier2 = InjectLiteral.INSTANCE;
            injectionQualifiers2.add($injectionQualifier2);
            Field field2 = Reflections.findField(ServerImageProvider.class, "defaultImageName");
            Class rawType2 = String.class;
            Type type3 = rawType2;
            Type t2 = type3;
            CurrentInjectionPointProvider injectProvider2 = new CurrentInjectionPointProvider(this, defaultImageNameSupplier, t2, qualifiers2,
                    injectionQualifiers2, field2, -1, false);
            this.defaultImageNameInjectProvider = (Supplier) new FixedValueSupplier(injectProvider2);
            Object[] beanTypes = new Object[2];
            beanTypes[0] = (Object) Class.forName("io.debezium.operator.core.ServerImageProvider", false, cl);
            beanTypes[1] = (Object) Object.class;
            this.types = Sets.of(beanTypes);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String getIdentifier() {
        return "1VNIHliQXLcqs-BbcrlRE3tyQxU";
    }

    public Object get() {
        return (Object) this;
    }

    private ServerImageProvider doCreate(CreationalContext creationalContext) {
        try {
            ServerImageProvider instance = new ServerImageProvider();
            try {
                Object referenceProvider = this.applicationVersionInjectProvider.get();
                CreationalContext creationalContext1 = (CreationalContext) CreationalContextImpl.child((InjectableReferenceProvider) referenceProvider, creationalContext);
                instance.applicationVersion = (String) ((InjectableReferenceProvider) referenceProvider).get(creationalContext1);
            } catch (RuntimeException t) {
                throw (Throwable) new RuntimeException(
                        "Error injecting java.lang.String io.debezium.operator.core.ServerImageProvider.applicationVersion", (Throwable) t);
            }
            try {
                Object referenceProvider1 = this.defaultExplicitImageTagInjectProvider.get();
                CreationalContext creationalContext2 = (CreationalContext) CreationalContextImpl.child((InjectableReferenceProvider) referenceProvider1,
                        creationalContext);
                instance.defaultExplicitImageTag = (Optional) ((InjectableReferenceProvider) referenceProvider1).get(creationalContext2);
            } catch (RuntimeException t1) {
                throw (Throwable) new RuntimeException(
                        "Error injecting java.util.Optional<java.lang.String> io.debezium.operator.core.ServerImageProvider.defaultExplicitImageTag",
                        (Throwable) t1);
            }
            try {
                Object referenceProvider2 = this.defaultImageNameInjectProvider.get();
                CreationalContext creationalContext3 = (CreationalContext) CreationalContextImpl.child((InjectableReferenceProvider) referenceProvider2,
                        creationalContext);
                instance.defaultImageName = (String) ((InjectableReferenceProvider) referenceProvider2).get(creationalContext3);
            } catch (RuntimeException t2) {
                throw (Throwable) new RuntimeException(
                        "Error injecting java.lang.String io.debezium.operator.core.ServerImageProvider.defaultImageName", (Throwable) t2);
            }
            return instance;
        } catch (Throwable t3) {
            throw rethrow(t3);
        }
    }

    public ServerImageProvider create(CreationalContext creationalContext) {
        try {
            try {
                return this.doCreate(creationalContext);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw (Throwable) e;
                }
                throw (Throwable) new CreationException(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public ServerImageProvider get(CreationalContext creationalContext) {
        return (ServerImageProvider) this.proxy();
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

    public int hashCode() {
        return -266463106;
    }

    public String toString() {
        return Beans.toString((InjectableBean) this);
    }

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
