/*
 * Supplies a fixed set of configuration values to SmallRye Config builders. A static initializer
 * runs once when the class is first loaded: it fills a map of property names to string values,
 * puts that map into a default-values source at the highest possible ordinal, and wraps the result
 * in a DisableableConfigSource. The configBuilder method then registers that one shared instance
 * with whatever SmallRyeConfigBuilder it is given. Nothing else touches the source, so callers
 * only need to call configBuilder before building their configuration.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ConfigBuilder;
import io.quarkus.runtime.configuration.DisableableConfigSource;
import io.smallrye.config.DefaultValuesConfigSource;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.microprofile.config.spi.ConfigSource;

/**
 * Final, so it cannot be subclassed. Because all of its state is static, one instance behaves the
 * same as any other.
 */
public final class BuildTimeRunTimeFixedConfigSourceBuilder implements ConfigBuilder {

    /**
     * Set exactly once, during class initialization, and never reassigned. Every builder that
     * passes through configBuilder receives this same object.
     */
    static final ConfigSource source;

    static {
        // The map is a local variable. Once the source is built, the only remaining reference to
        // it is through that source. Each key is written once; a repeated put would silently
        // replace the earlier value.
        final Map<String, String> build = new HashMap<>();
        build.put("quarkus.analytics.timeout", "3000");
        build.put("quarkus.application.name", "debezium-operator");
        build.put("quarkus.application.ui-header", "{applicationName} (powered by Quarkus)");
        build.put("quarkus.application.version", "3.0.0-cr2");
        // These values are SmallRye expressions, where the text after the colon is the default.
        // For example, if user.language is "de" and user.country is "AT", the result would be
        // "de-AT"; if user.language is unset, "en" is used.
        build.put("quarkus.default-locale", "${user.language:en}-${user.country:}");
        build.put("quarkus.http.auth.form.enabled", "false");
        build.put("quarkus.http.auth.form.post-location", "/j_security_check");
        build.put("quarkus.http.auth.proactive", "true");
        build.put("quarkus.http.compress-media-types", "text/html,text/plain,text/xml,text/css,text/javascript,application/javascript,application/graphql+json");
        build.put("quarkus.http.enable-compression", "false");
        build.put("quarkus.http.enable-decompression", "false");
        build.put("quarkus.http.non-application-root-path", "q");
        build.put("quarkus.http.root-path", "/");
        build.put("quarkus.http.ssl.client-auth", "NONE");
        build.put("quarkus.http.test-timeout", "30s");
        build.put("quarkus.http.virtual", "false");
        build.put("quarkus.jackson.accept-case-insensitive-enums", "false");
        build.put("quarkus.jackson.fail-on-empty-beans", "true");
        build.put("quarkus.jackson.fail-on-unknown-properties", "false");
        build.put("quarkus.jackson.timezone", "UTC");
        build.put("quarkus.jackson.write-dates-as-timestamps", "false");
        build.put("quarkus.jackson.write-durations-as-timestamps", "true");
        build.put("quarkus.kubernetes-client.connection-timeout", "PT10S");
        build.put("quarkus.kubernetes-client.devservices.enabled", "true");
        build.put("quarkus.kubernetes-client.devservices.flavor", "api-only");
        build.put("quarkus.kubernetes-client.devservices.override-kubeconfig", "false");
        build.put("quarkus.kubernetes-client.devservices.service-name", "kubernetes");
        build.put("quarkus.kubernetes-client.devservices.shared", "true");
        build.put("quarkus.kubernetes-client.generate-rbac", "true");
        build.put("quarkus.kubernetes-client.request-retry-backoff-interval", "PT1S");
        build.put("quarkus.kubernetes-client.request-retry-backoff-limit", "0");
        build.put("quarkus.kubernetes-client.request-timeout", "PT10S");
        build.put("quarkus.kubernetes-client.watch-reconnect-interval", "PT1S");
        build.put("quarkus.kubernetes-client.watch-reconnect-limit", "-1");
        build.put("quarkus.live-reload.connect-timeout", "30s");
        build.put("quarkus.live-reload.instrumentation", "false");
        build.put("quarkus.live-reload.retry-interval", "2s");
        build.put("quarkus.live-reload.retry-max-attempts", "10");
        build.put("quarkus.locales", "${user.language:en}-${user.country:}");
        build.put("quarkus.log.category.*.min-level", "inherit");
        build.put("quarkus.log.metrics.enabled", "false");
        build.put("quarkus.log.min-level", "DEBUG");
        build.put("quarkus.management.auth.proactive", "true");
        build.put("quarkus.management.enable-compression", "false");
        build.put("quarkus.management.enable-decompression", "false");
        build.put("quarkus.management.enabled", "false");
        build.put("quarkus.management.root-path", "/q");
        build.put("quarkus.management.ssl.client-auth", "NONE");
        build.put("quarkus.operator-sdk.activate-leader-election-for-profiles", "prod");
        build.put("quarkus.operator-sdk.close-client-on-stop", "true");
        build.put("quarkus.operator-sdk.controllers.*.unowned-primary", "false");
        build.put("quarkus.operator-sdk.crd.generate-all", "false");
        build.put("quarkus.operator-sdk.crd.generate-in-parallel", "false");
        build.put("quarkus.operator-sdk.crd.validate", "false");
        build.put("quarkus.operator-sdk.crd.versions", "v1");
        build.put("quarkus.operator-sdk.disable-rbac-generation", "false");
        build.put("quarkus.operator-sdk.enable-ssa", "true");
        build.put("quarkus.operator-sdk.fail-on-version-check", "false");
        build.put("quarkus.operator-sdk.generation-aware", "true");
        build.put("quarkus.operator-sdk.helm.enabled", "true");
        build.put("quarkus.operator-sdk.start-operator", "true");
        build.put("quarkus.operator-sdk.stop-on-informer-error-during-startup", "true");
        build.put("quarkus.tls.trust-all", "false");
        build.put("quarkus.virtual-threads.enabled", "true");
        build.put("quarkus.virtual-threads.name-prefix", "quarkus-virtual-thread-");
        build.put("quarkus.virtual-threads.shutdown-check-interval", "5s");
        build.put("quarkus.virtual-threads.shutdown-timeout", "1M");
        // Integer.MAX_VALUE is the highest ordinal MicroProfile Config allows, and higher ordinals
        // win. The label string names the source, which is useful for telling where a value came
        // from.
        final DefaultValuesConfigSource defaultValuesSource = new DefaultValuesConfigSource(build, "BuildTime RunTime Fixed",
                Integer.MAX_VALUE);
        // The default-values source is wrapped before it is published, so builders receive the
        // wrapper rather than the raw source.
        source = new DisableableConfigSource(defaultValuesSource);
    }

    /**
     * Changes the builder that is passed in and returns that same object rather than a copy, so
     * calls can be chained. Calling this twice on one builder would register the same source
     * twice.
     */
    @Override
    public SmallRyeConfigBuilder configBuilder(final SmallRyeConfigBuilder builder) {
        builder.withSources(source);
        return builder;
    }
}
