/*
 * Builds the application's SmallRye configuration, installs it for Quarkus and fills one static
 * field per config root by reflection. root works out each root's property prefix; group creates
 * the object and names a property for each field under that prefix; value reads it as a map, a
 * nested group or a single value with an expanded default as fallback; converter turns the raw
 * string into the field's type. The static fields stay null until readConfig runs, so it has to
 * run before anything reads them.
 */
package io.quarkus.runtime.generated;

import io.quarkiverse.operatorsdk.runtime.BuildTimeOperatorConfiguration;
import io.quarkiverse.operatorsdk.runtime.RunTimeOperatorConfiguration;
import io.quarkus.kubernetes.client.runtime.KubernetesClientBuildConfig;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.TlsConfig;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.quarkus.runtime.annotations.ConvertWith;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxConfigBuilder;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceConfiguration;
import io.quarkus.virtual.threads.VirtualThreadsConfig;
import io.smallrye.common.expression.Expression;
import io.smallrye.config.Converters;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.common.utils.StringUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * The run time configuration: the SmallRye config of the application and the legacy config roots that the
 * startup steps read, filled from it.
 */
public class Config {

    public static HttpConfiguration HttpConfiguration;
    public static HttpBuildTimeConfig HttpBuildTimeConfig;
    public static ManagementInterfaceBuildTimeConfig ManagementInterfaceBuildTimeConfig;
    public static ManagementInterfaceConfiguration ManagementInterfaceConfiguration;
    public static ShutdownConfig ShutdownConfig;
    public static ThreadPoolConfig ThreadPoolConfig;
    public static VirtualThreadsConfig VirtualThreadsConfig_2;
    public static LiveReloadConfig LiveReloadConfig_2;
    public static RunTimeOperatorConfiguration RunTimeOperatorConfiguration;
    public static BuildTimeOperatorConfiguration BuildTimeOperatorConfiguration;
    public static LogConfig LogConfig;
    public static LogBuildTimeConfig LogBuildTimeConfig;
    public static ConsoleRuntimeConfig ConsoleRuntimeConfig;
    public static TlsConfig TlsConfig;

    public static void readConfig() {
        SmallRyeConfig config = new VertxConfigBuilder().configBuilder(new BuildTimeRunTimeFixedConfigSourceBuilder()
                .configBuilder(ConfigUtils.configBuilder(true, true, LaunchMode.NORMAL)))
                .withMapping(VertxConfiguration.class, "quarkus.vertx")
                .withMapping(KubernetesClientBuildConfig.class, "quarkus.kubernetes-client")
                .build();
        // Every root below is read from this same config object, passed in directly; setConfig
        // installs it as the config Quarkus hands out.
        QuarkusConfigFactory.setConfig(config);
        // Each call builds a new root object, so running readConfig again replaces every field
        // with fresh objects rather than updating the old ones.
        HttpConfiguration = root(config, HttpConfiguration.class);
        HttpBuildTimeConfig = root(config, HttpBuildTimeConfig.class);
        ManagementInterfaceBuildTimeConfig = root(config, ManagementInterfaceBuildTimeConfig.class);
        ManagementInterfaceConfiguration = root(config, ManagementInterfaceConfiguration.class);
        ShutdownConfig = root(config, ShutdownConfig.class);
        ThreadPoolConfig = root(config, ThreadPoolConfig.class);
        VirtualThreadsConfig_2 = root(config, VirtualThreadsConfig.class);
        LiveReloadConfig_2 = root(config, LiveReloadConfig.class);
        RunTimeOperatorConfiguration = root(config, RunTimeOperatorConfiguration.class);
        BuildTimeOperatorConfiguration = root(config, BuildTimeOperatorConfiguration.class);
        LogConfig = root(config, LogConfig.class);
        LogBuildTimeConfig = root(config, LogBuildTimeConfig.class);
        ConsoleRuntimeConfig = root(config, ConsoleRuntimeConfig.class);
        TlsConfig = root(config, TlsConfig.class);
    }

    /**
     * Creates a legacy config root and fills it: the root's name comes from {@code @ConfigRoot} or, when absent, from
     * the class name without its {@code Config}/{@code Configuration} suffix.
     */
    static <T> T root(SmallRyeConfig config, Class<T> rootClass) {
        // The class must carry @ConfigRoot; without it getAnnotation returns null and this line
        // throws.
        String name = rootClass.getAnnotation(ConfigRoot.class).name();
        if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
            // ThreadPoolConfig drops its suffix to ThreadPool and hyphenates to thread-pool,
            // giving the prefix quarkus.thread-pool; LogBuildTimeConfig and HttpConfiguration give
            // log and http.
            name = hyphenate(rootClass.getSimpleName().replaceAll("(Runtime|RunTime|BuildTime)?Config(uration)?$", ""));
        }
        // A root named PARENT sits directly under quarkus, with no segment of its own.
        return group(config, rootClass, name.equals(ConfigItem.PARENT) ? "quarkus" : "quarkus." + name);
    }

    private static <T> T group(SmallRyeConfig config, Class<T> groupClass, String prefix) {
        try {
            var constructor = groupClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T group = constructor.newInstance();
            // getDeclaredFields lists only the class's own fields, so inherited fields are not
            // read from the config.
            for (Field field : groupClass.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                ConfigItem item = field.getAnnotation(ConfigItem.class);
                String name = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
                // With prefix quarkus.thread-pool, a field coreThreads with no @ConfigItem becomes
                // quarkus.thread-pool.core-threads, ELEMENT_NAME keeps coreThreads as written, an
                // explicit name is used as given, and PARENT reads the prefix itself.
                String fullName = name.equals(ConfigItem.PARENT) ? prefix
                        : prefix + "." + (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME) ? hyphenate(field.getName())
                                : name.equals(ConfigItem.ELEMENT_NAME) ? field.getName() : name);
                String defaultValue = item == null ? ConfigItem.NO_DEFAULT : item.defaultValue();
                ConvertWith convertWith = field.getAnnotation(ConvertWith.class);
                Object value = value(config, field.getGenericType(), fullName, defaultValue,
                        convertWith == null ? null : convertWith.value());
                // Field.set with null on a primitive field throws, so a missing primitive keeps
                // whatever value the constructor left, while an object field is set to null.
                if (value != null || !field.getType().isPrimitive()) {
                    field.set(group, value);
                }
            }
            return group;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read the configuration of " + groupClass.getName(), e);
        }
    }

    private static Object value(SmallRyeConfig config, Type type, String name, String defaultValue,
            Class<? extends Converter> converterClass) throws ReflectiveOperationException {
        Class<?> rawType = rawType(type);
        if (rawType == Map.class) {
            Map<String, Object> map = new HashMap<>();
            // Keys keep their quotes in the property name but lose them in the map: under
            // quarkus.log.category, the entry io.debezium is read from
            // quarkus.log.category."io.debezium" with the map's value type. Map values never get a
            // default, and with no keys the result is an empty map, not null.
            for (String key : mapKeys(config, name)) {
                map.put(key.replace("\"", ""), value(config, typeArgument(type, 1), name + "." + key,
                        ConfigItem.NO_DEFAULT, converterClass));
            }
            return map;
        }
        if (rawType.isAnnotationPresent(ConfigGroup.class)) {
            return group(config, rawType, name);
        }
        String raw = config.getConfigValue(name).getValue();
        // A default applies only when the property is absent, and any ${...} references in it are
        // resolved first by expand.
        if (raw == null && !defaultValue.equals(ConfigItem.NO_DEFAULT)) {
            raw = expand(config, defaultValue);
        }
        // Optional, OptionalInt and other types whose simple name starts with Optional get an
        // empty string when nothing is set, so the value still goes through the converter instead
        // of leaving the field null.
        if (raw == null && rawType.getSimpleName().startsWith("Optional")) {
            raw = "";
        }
        return raw == null ? null : converter(config, type, converterClass).convert(raw);
    }

    private static Converter<?> converter(SmallRyeConfig config, Type type, Class<? extends Converter> converterClass)
            throws ReflectiveOperationException {
        Class<?> rawType = rawType(type);
        // Containers are unwrapped first and the element converted recursively, so an @ConvertWith
        // class applies to the elements of Optional, List or Set, not the container;
        // Optional<List<Integer>> wraps a list converter around the Integer one.
        if (rawType == Optional.class) {
            return Converters.newOptionalConverter(converter(config, typeArgument(type, 0), converterClass));
        } else if (rawType == List.class) {
            return Converters.newCollectionConverter(converter(config, typeArgument(type, 0), converterClass),
                    ConfigUtils.listFactory());
        } else if (rawType == Set.class) {
            return Converters.newCollectionConverter(converter(config, typeArgument(type, 0), converterClass),
                    ConfigUtils.setFactory());
        } else if (converterClass != null) {
            var constructor = converterClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } else if (rawType.isEnum()) {
            return Converters.getImplicitConverter(rawType);
        }
        return config.requireConverter(rawType);
    }

    /**
     * The keys of a map item: the first segment (quoted or not) of each property name below the map's name, or below
     * its name as an environment variable reads when dotted (e.g. {@code quarkus.operator.sdk.controllers}).
     */
    private static Set<String> mapKeys(SmallRyeConfig config, String name) {
        String envName = StringUtil.toLowerCaseAndDotted(StringUtil.replaceNonAlphanumericByUnderscores(name));
        Set<String> keys = new java.util.TreeSet<>();
        for (String propertyName : config.getPropertyNames()) {
            String prefix = propertyName.startsWith(name + ".") ? name : envName;
            if (propertyName.startsWith(prefix + ".")) {
                String rest = propertyName.substring(prefix.length() + 1);
                // With name quarkus.log.category, the property
                // quarkus.log.category."io.debezium".level leaves rest "io.debezium".level; the
                // closing quote is at index 12, so end is 13 and the key keeps its quotes. An
                // unquoted rest x.level gives x.
                int end = rest.startsWith("\"") ? rest.indexOf('"', 1) + 1 : rest.indexOf('.');
                // When rest has no dot, or a quote is never closed, end is 0 or less and the whole
                // rest becomes the key; the TreeSet drops keys that several properties share.
                keys.add(end <= 0 ? rest : rest.substring(0, end));
            }
        }
        return keys;
    }

    private static String expand(SmallRyeConfig config, String value) {
        // Each ${key} is looked up in the config; a missing key falls back to its own default when
        // it has one and otherwise adds nothing, so ${missing} expands to an empty string rather
        // than failing.
        return Expression.compile(value).evaluate((context, builder) -> {
            Optional<String> resolved = config.getOptionalValue(context.getKey(), String.class);
            if (resolved.isPresent()) {
                builder.append(resolved.get());
            } else if (context.hasDefault()) {
                context.expandDefault();
            }
        });
    }

    private static String hyphenate(String name) {
        // The first pattern splits a lower-case letter or digit from a following capital, the
        // second splits an acronym from the next word: ThreadPool gives thread-pool and HTTPServer
        // gives http-server.
        return name.replaceAll("([a-z0-9])([A-Z])", "$1-$2").replaceAll("([A-Z])([A-Z][a-z])", "$1-$2").toLowerCase();
    }

    private static Class<?> rawType(Type type) {
        // Field types must be plain classes or parameterized types; a wildcard, type variable or
        // generic array fails this cast.
        return type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
    }

    private static Type typeArgument(Type type, int index) {
        // Index 0 is the element type of Optional, List or Set, and index 1 the value type of a
        // Map.
        return ((ParameterizedType) type).getActualTypeArguments()[index];
    }
}
