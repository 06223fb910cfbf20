/*
 * Binds the Kubernetes client build-time settings to an object implementing
 * KubernetesClientBuildConfig. The context-taking constructor reads the properties in a fixed
 * order. For each one it appends the name to the context's shared name builder, resolves a value,
 * optional value, list or nested group through an ObjectCreator, stores the result in a field, and
 * cuts the builder back to its starting length. The accessors only return those fields. The static
 * getNames and getDefaults give, as plain strings, the property names each mapping interface
 * accepts and the default text for the properties that have one.
 */
package io.quarkus.kubernetes.client.runtime;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;

import java.time.Duration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * Each field is written only by the context-taking constructor and read back unchanged by the
 * accessor of the same name; nothing here changes a field afterwards.
 */
public class KubernetesClientBuildConfig1631703884Impl implements ConfigMappingObject, KubernetesClientBuildConfig {

    /**
     * Raw Optional whose content, when present, is the String read for proxy-username; it is empty
     * when the property is not set.
     */
    private Optional proxyUsername;

    private Optional caCertData;

    /**
     * Primitive, so the no-arg constructor leaves it false, while getDefaults gives generate-rbac
     * the text true.
     */
    private boolean generateRbac;

    /**
     * Read as a Duration; getDefaults gives PT1S, the ISO-8601 form of one second.
     */
    private Duration requestRetryBackoffInterval;

    private Optional password;

    private Optional apiServerUrl;

    private Duration watchReconnectInterval;

    /**
     * Optional wrapping a List of String filled by optionalValues, unlike the single-String
     * Optional fields around it.
     */
    private Optional noProxy;

    private Optional clientCertData;

    private Optional caCertFile;

    private Optional clientKeyFile;

    private Duration connectionTimeout;

    private Duration requestTimeout;

    private Optional httpProxy;

    private Optional proxyPassword;

    /**
     * Boxed Integer, unlike watchReconnectLimit, which is stored as a primitive int.
     */
    private Integer requestRetryBackoffLimit;

    private int watchReconnectLimit;

    private Optional clientKeyAlgo;

    private Optional clientCertFile;

    private Optional token;

    private Optional clientKeyData;

    private Optional masterUrl;

    private Optional httpsProxy;

    private Optional namespace;

    /**
     * Nested group object built from the properties under devservices rather than from a single
     * value.
     */
    private KubernetesDevServicesBuildTimeConfig devservices;

    private Optional clientKeyPassphrase;

    /**
     * Optional of Boolean rather than of String; getDefaults lists no default for trust-certs.
     */
    private Optional trustCerts;

    private Optional username;

    /**
     * Leaves every field at its Java default: null for references, false for generateRbac and 0
     * for watchReconnectLimit.
     */
    public KubernetesClientBuildConfig1631703884Impl() {
    }

    /**
     * Each block below assumes the builder is back at baseLength when it starts. For example, with
     * a prefix p and kebab-case naming, the first block resolves p.proxy-username, and the builder
     * returns to p before the second block resolves p.ca-cert-data.
     */
    public KubernetesClientBuildConfig1631703884Impl(final ConfigMappingContext context) {
        // Each property is resolved under the current name prefix; conversion problems are
        // reported to the context instead of aborting the mapping.
        final StringBuilder nameBuilder = context.getNameBuilder();
        // Length of the prefix the caller left in the builder; every block cuts back to it, so
        // names never pile up as p.proxy-username.ca-cert-data.
        final int baseLength = nameBuilder.length();
        // The context returns the strategy used for every name here, given kebab case as the one
        // requested, so member names like proxyUsername become whatever that strategy yields:
        // proxy-username under kebab case.
        ConfigMapping.NamingStrategy strategy0 = context.applyNamingStrategy(
                ConfigMapping.NamingStrategy.KEBAB_CASE);
        // The dot is added only after a non-empty prefix; at the root the name is just
        // proxy-username, with no leading dot.
        if (nameBuilder.length() != 0) {
            nameBuilder.append('.');
        }
        nameBuilder.append(strategy0.apply("proxyUsername"));
        // The creator is bound to the full name built so far, so it has to be made after the
        // append and before the truncation.
        ConfigMappingContext.ObjectCreator creator1 = context.new ObjectCreator(
                nameBuilder.toString());
        try {
            // An absent property gives an empty Optional; a conversion failure throws, the
            // assignment is skipped and the field keeps null.
            proxyUsername = (Optional) creator1.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            // Collecting the problem instead of rethrowing lets every remaining property still be
            // read, so several bad values can be reported together rather than stopping at the
            // first.
            context.reportProblem(e);
        }
        // Sits after the try block, so the prefix is restored whether the value resolved or a
        // problem was reported.
        nameBuilder.setLength(baseLength);
        if (nameBuilder.length() != 0) {
            nameBuilder.append('.');
        }
        nameBuilder.append(strategy0.apply("caCertData"));
        ConfigMappingContext.ObjectCreator creator2 = context.new ObjectCreator(
                nameBuilder.toString());
        try {
            caCertData = (Optional) creator2.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(baseLength);
        if (nameBuilder.length() != 0) {
            nameBuilder.append('.');
        }
        nameBuilder.append(strategy0.apply("generateRbac"));
        ConfigMappingContext.ObjectCreator creator3 = context.new ObjectCreator(
                nameBuilder.toString());
        try {
            // A required value; the Boolean result is unboxed into the primitive field, and
            // getDefaults supplies true when generate-rbac is not set.
            generateRbac = (Boolean) creator3.value(Boolean.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(baseLength);
        if (nameBuilder.length() != 0) {
            nameBuilder.append('.');
        }
        nameBuilder.append(strategy0.apply("requestRetryBackoffInterval"));
        ConfigMappingContext.ObjectCreator creator4 = context.new ObjectCreator(
                nameBuilder.toString());
        try {
            // Duration text such as the default PT1S converts to a one-second Duration; text that
            // does not parse is reported and the field stays null.
            requestRetryBackoffInterval = (Duration) creator4.value(Duration.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(baseLength);
        if (nameBuilder.length() != 0) {
            nameBuilder.append('.');
        }
        nameBuilder.append(strategy0.apply("password"));
        ConfigMappingContext.ObjectCreator creator5 = context.new ObjectCreator(
                nameBuilder.toString());
        try {
            password = (Optional) creator5.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(baseLength);
        if (nameBuilder.length() != 0) {
            nameBuilder.append('.');
        }
        nameBuilder.append(strategy0.apply("apiServerUrl"));
        ConfigMappingContext.ObjectCreator creator6 = context.new ObjectCreator(
                nameBuilder.toString());
        try {
            apiServerUrl = (Optional) creator6.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(baseLength);
        if (nameBuilder.length() != 0) {
            nameBuilder.append('.');
        }
        nameBuilder.append(strategy0.apply("watchReconnectInterval"));
        ConfigMappingContext.ObjectCreator creator7 = context.new ObjectCreator(
                nameBuilder.toString());
        try {
            watchReconnectInterval = (Duration) creator7.value(Duration.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(baseLength);
        if (nameBuilder.length() != 0) {
            nameBuilder.append('.');
        }
        nameBuilder.append(strategy0.apply("noProxy"));
        ConfigMappingContext.ObjectCreator creator8 = context.new ObjectCreator(
                nameBuilder.toString());
        try {
            // optionalValues reads a multi-valued property into a List wrapped in an Optional;
            // getNames accepts both no-proxy and the indexed no-proxy[*] form for it.
            noProxy = (Optional) creator8.optionalValues(String.class, null, List.class).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(baseLength);
        if (nameBuilder.length() != 0) {
            nameBuilder.append('.');
        }
        nameBuilder.append(strategy0.apply("clientCertData"));
        ConfigMappingContext.ObjectCreator creator9 = context.new ObjectCreator(
                nameBuilder.toString());
        try {
            clientCertData = (Optional) creator9.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(baseLength);
        if (nameBuilder.length() != 0) {
            nameBuilder.append('.');
        }
        nameBuilder.append(strategy0.apply("caCertFile"));
        ConfigMappingContext.ObjectCreator creator10 = context.new ObjectCreator(
                nameBuilder.toString());
        try {
            caCertFile = (Optional) creator10.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(baseLength);
        if (nameBuilder.length() != 0) {
            nameBuilder.append('.');
        }
        nameBuilder.append(strategy0.apply("clientKeyFile"));
        ConfigMappingContext.ObjectCreator creator11 = context.new ObjectCreator(
                nameBuilder.toString());
        try {
            clientKeyFile = (Optional) creator11.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(baseLength);
        if (nameBuilder.length() != 0) {
            nameBuilder.append('.');
        }
        nameBuilder.append(strategy0.apply("connectionTimeout"));
        ConfigMappingContext.ObjectCreator creator12 = context.new ObjectCreator(
                nameBuilder.toString());
        try {
            connectionTimeout = (Duration) creator12.value(Duration.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(baseLength);
        if (nameBuilder.length() != 0) {
            nameBuilder.append('.');
        }
        nameBuilder.append(strategy0.apply("requestTimeout"));
        ConfigMappingContext.ObjectCreator creator13 = context.new ObjectCreator(
                nameBuilder.toString());
        try {
            requestTimeout = (Duration) creator13.value(Duration.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(baseLength);
        if (nameBuilder.length() != 0) {
            nameBuilder.append('.');
        }
        nameBuilder.append(strategy0.apply("httpProxy"));
        ConfigMappingContext.ObjectCreator creator14 = context.new ObjectCreator(
                nameBuilder.toString());
        try {
            httpProxy = (Optional) creator14.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(baseLength);
        if (nameBuilder.length() != 0) {
            nameBuilder.append('.');
        }
        nameBuilder.append(strategy0.apply("proxyPassword"));
        ConfigMappingContext.ObjectCreator creator15 = context.new ObjectCreator(
                nameBuilder.toString());
        try {
            proxyPassword = (Optional) creator15.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(baseLength);
        if (nameBuilder.length() != 0) {
            nameBuilder.append('.');
        }
        nameBuilder.append(strategy0.apply("requestRetryBackoffLimit"));
        ConfigMappingContext.ObjectCreator creator16 = context.new ObjectCreator(
                nameBuilder.toString());
        try {
            // Required Integer; getDefaults supplies 0 for request-retry-backoff-limit.
            requestRetryBackoffLimit = (Integer) creator16.value(Integer.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(baseLength);
        if (nameBuilder.length() != 0) {
            nameBuilder.append('.');
        }
        nameBuilder.append(strategy0.apply("watchReconnectLimit"));
        ConfigMappingContext.ObjectCreator creator17 = context.new ObjectCreator(
                nameBuilder.toString());
        try {
            // The Integer result is unboxed into the int field; getDefaults supplies -1 for
            // watch-reconnect-limit.
            watchReconnectLimit = (Integer) creator17.value(Integer.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(baseLength);
        if (nameBuilder.length() != 0) {
            nameBuilder.append('.');
        }
        nameBuilder.append(strategy0.apply("clientKeyAlgo"));
        ConfigMappingContext.ObjectCreator creator18 = context.new ObjectCreator(
                nameBuilder.toString());
        try {
            clientKeyAlgo = (Optional) creator18.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(baseLength);
        if (nameBuilder.length() != 0) {
            nameBuilder.append('.');
        }
        nameBuilder.append(strategy0.apply("clientCertFile"));
        ConfigMappingContext.ObjectCreator creator19 = context.new ObjectCreator(
                nameBuilder.toString());
        try {
            clientCertFile = (Optional) creator19.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(baseLength);
        if (nameBuilder.length() != 0) {
            nameBuilder.append('.');
        }
        nameBuilder.append(strategy0.apply("token"));
        ConfigMappingContext.ObjectCreator creator20 = context.new ObjectCreator(
                nameBuilder.toString());
        try {
            token = (Optional) creator20.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(baseLength);
        if (nameBuilder.length() != 0) {
            nameBuilder.append('.');
        }
        nameBuilder.append(strategy0.apply("clientKeyData"));
        ConfigMappingContext.ObjectCreator creator21 = context.new ObjectCreator(
                nameBuilder.toString());
        try {
            clientKeyData = (Optional) creator21.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(baseLength);
        if (nameBuilder.length() != 0) {
            nameBuilder.append('.');
        }
        nameBuilder.append(strategy0.apply("masterUrl"));
        ConfigMappingContext.ObjectCreator creator22 = context.new ObjectCreator(
                nameBuilder.toString());
        try {
            masterUrl = (Optional) creator22.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(baseLength);
        if (nameBuilder.length() != 0) {
            nameBuilder.append('.');
        }
        nameBuilder.append(strategy0.apply("httpsProxy"));
        ConfigMappingContext.ObjectCreator creator23 = context.new ObjectCreator(
                nameBuilder.toString());
        try {
            httpsProxy = (Optional) creator23.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(baseLength);
        if (nameBuilder.length() != 0) {
            nameBuilder.append('.');
        }
        nameBuilder.append(strategy0.apply("namespace"));
        ConfigMappingContext.ObjectCreator creator24 = context.new ObjectCreator(
                nameBuilder.toString());
        try {
            namespace = (Optional) creator24.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(baseLength);
        if (nameBuilder.length() != 0) {
            nameBuilder.append('.');
        }
        nameBuilder.append(strategy0.apply("devservices"));
        ConfigMappingContext.ObjectCreator creator25 = context.new ObjectCreator(
                nameBuilder.toString());
        try {
            // group builds a nested object whose own properties sit under this name, matching the
            // devservices.enabled and devservices.flavor entries that getNames lists.
            devservices = (KubernetesDevServicesBuildTimeConfig) creator25.group(KubernetesDevServicesBuildTimeConfig.class)
                    .get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(baseLength);
        if (nameBuilder.length() != 0) {
            nameBuilder.append('.');
        }
        nameBuilder.append(strategy0.apply("clientKeyPassphrase"));
        ConfigMappingContext.ObjectCreator creator26 = context.new ObjectCreator(
                nameBuilder.toString());
        try {
            clientKeyPassphrase = (Optional) creator26.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(baseLength);
        if (nameBuilder.length() != 0) {
            nameBuilder.append('.');
        }
        nameBuilder.append(strategy0.apply("trustCerts"));
        ConfigMappingContext.ObjectCreator creator27 = context.new ObjectCreator(
                nameBuilder.toString());
        try {
            // Converted to Boolean; with no default listed, an unset trust-certs leaves an empty
            // Optional.
            trustCerts = (Optional) creator27.optionalValue(Boolean.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        nameBuilder.setLength(baseLength);
        if (nameBuilder.length() != 0) {
            nameBuilder.append('.');
        }
        nameBuilder.append(strategy0.apply("username"));
        ConfigMappingContext.ObjectCreator creator28 = context.new ObjectCreator(
                nameBuilder.toString());
        try {
            username = (Optional) creator28.optionalValue(String.class, null).get();
        } catch (RuntimeException e) {
            context.reportProblem(e);
        }
        // This last truncation hands the builder back to the caller at the length it had on entry.
        nameBuilder.setLength(baseLength);
    }

    /**
     * Like the other accessors below, returns the field without looking the property up again; a
     * reference-typed property whose resolution was reported as a problem reads back as null.
     */
    public Optional proxyUsername() {
        return proxyUsername;
    }

    public Optional caCertData() {
        return caCertData;
    }

    public boolean generateRbac() {
        return generateRbac;
    }

    public Duration requestRetryBackoffInterval() {
        return requestRetryBackoffInterval;
    }

    public Optional password() {
        return password;
    }

    public Optional apiServerUrl() {
        return apiServerUrl;
    }

    public Duration watchReconnectInterval() {
        return watchReconnectInterval;
    }

    public Optional noProxy() {
        return noProxy;
    }

    public Optional clientCertData() {
        return clientCertData;
    }

    public Optional caCertFile() {
        return caCertFile;
    }

    public Optional clientKeyFile() {
        return clientKeyFile;
    }

    public Duration connectionTimeout() {
        return connectionTimeout;
    }

    public Duration requestTimeout() {
        return requestTimeout;
    }

    public Optional httpProxy() {
        return httpProxy;
    }

    public Optional proxyPassword() {
        return proxyPassword;
    }

    public Integer requestRetryBackoffLimit() {
        return requestRetryBackoffLimit;
    }

    /**
     * Returns 0 rather than null when the value could not be read, since the field is a primitive
     * int.
     */
    public int watchReconnectLimit() {
        return watchReconnectLimit;
    }

    public Optional clientKeyAlgo() {
        return clientKeyAlgo;
    }

    public Optional clientCertFile() {
        return clientCertFile;
    }

    public Optional token() {
        return token;
    }

    public Optional clientKeyData() {
        return clientKeyData;
    }

    public Optional masterUrl() {
        return masterUrl;
    }

    public Optional httpsProxy() {
        return httpsProxy;
    }

    public Optional namespace() {
        return namespace;
    }

    /**
     * Returns the nested group object built under devservices, or null if building it was reported
     * as a problem.
     */
    public KubernetesDevServicesBuildTimeConfig devservices() {
        return devservices;
    }

    public Optional clientKeyPassphrase() {
        return clientKeyPassphrase;
    }

    public Optional trustCerts() {
        return trustCerts;
    }

    public Optional username() {
        return username;
    }

    /**
     * Maps each mapping interface name to a map from the prefix its properties sit under to the
     * set of relative property names it accepts. Entries ending in [*] stand for indexed list
     * elements, and entries ending in .* stand for arbitrary map keys.
     */
    public static Map<String, Map<String, Set<String>>> getNames() {
        final Map<String, Map<String, Set<String>>> namesMap = new HashMap<>();
        final Map<String, Set<String>> collectionsMap0 = new HashMap<>();
        final Set<String> set1 = new HashSet<>();
        set1.add("devservices.enabled");
        set1.add("devservices.shared");
        set1.add("devservices.api-version");
        set1.add("devservices.flavor");
        set1.add("devservices.service-name");
        set1.add("devservices.container-env.*");
        set1.add("devservices.override-kubeconfig");
        // The group's own interface registers its names under the devservices key.
        collectionsMap0.put("devservices", set1);
        namesMap.put("io.quarkus.kubernetes.client.runtime.KubernetesDevServicesBuildTimeConfig", collectionsMap0);
        final Map<String, Set<String>> collectionsMap2 = new HashMap<>();
        final Set<String> set3 = new HashSet<>();
        // The root interface's set repeats the devservices names with their prefix, alongside its
        // own direct properties.
        set3.add("client-cert-data");
        set3.add("https-proxy");
        set3.add("client-key-file");
        set3.add("watch-reconnect-limit");
        set3.add("no-proxy[*]");
        set3.add("devservices.api-version");
        set3.add("request-retry-backoff-limit");
        set3.add("devservices.flavor");
        set3.add("password");
        set3.add("watch-reconnect-interval");
        set3.add("proxy-username");
        set3.add("request-timeout");
        set3.add("trust-certs");
        set3.add("generate-rbac");
        set3.add("no-proxy");
        set3.add("devservices.container-env.*");
        set3.add("ca-cert-file");
        set3.add("master-url");
        set3.add("devservices.shared");
        set3.add("client-key-algo");
        set3.add("http-proxy");
        set3.add("token");
        set3.add("connection-timeout");
        set3.add("client-cert-file");
        set3.add("devservices.enabled");
        set3.add("client-key-data");
        set3.add("ca-cert-data");
        set3.add("request-retry-backoff-interval");
        set3.add("namespace");
        set3.add("proxy-password");
        set3.add("devservices.service-name");
        set3.add("api-server-url");
        set3.add("devservices.override-kubeconfig");
        set3.add("client-key-passphrase");
        set3.add("username");
        // The empty key marks properties that sit directly under the root prefix of the mapping.
        collectionsMap2.put("", set3);
        namesMap.put("io.quarkus.kubernetes.client.runtime.KubernetesClientBuildConfig", collectionsMap2);
        return namesMap;
    }

    /**
     * Returns defaults as unconverted strings keyed by relative name; each is converted only when
     * the constructor resolves that property, and a property missing from this map has no default.
     */
    public static Map<String, String> getDefaults() {
        final Map<String, String> defaults = new HashMap<>();
        // The only negative default here; it ends up in the primitive watchReconnectLimit.
        defaults.put("watch-reconnect-limit", "-1");
        defaults.put("request-retry-backoff-limit", "0");
        // Group defaults carry the devservices. prefix because the keys are relative to the root
        // mapping, not to the group.
        defaults.put("devservices.flavor", "api-only");
        defaults.put("watch-reconnect-interval", "PT1S");
        defaults.put("request-timeout", "PT10S");
        defaults.put("generate-rbac", "true");
        defaults.put("devservices.shared", "true");
        defaults.put("connection-timeout", "PT10S");
        defaults.put("devservices.enabled", "true");
        defaults.put("request-retry-backoff-interval", "PT1S");
        defaults.put("devservices.service-name", "kubernetes");
        defaults.put("devservices.override-kubeconfig", "false");
        return defaults;
    }

}
