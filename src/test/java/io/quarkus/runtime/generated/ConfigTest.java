/*
 * Builds a SmallRye config from an in-memory properties source and an environment-style source.
 * Config.root then maps that config onto the operator SDK runtime configuration and the HTTP
 * configuration. The checks cover defaults for unset fields, explicit values, and map keys taken
 * from both sources.
 */
package io.quarkus.runtime.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import io.quarkiverse.operatorsdk.runtime.RunTimeOperatorConfiguration;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.smallrye.config.EnvConfigSource;
import io.smallrye.config.PropertiesConfigSource;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

class ConfigTest {

    @Test
    void legacyRootsGetDefaultsAndSetValues() {
        // The properties source has ordinal 100 and the environment source 300; the environment
        // source reads the given map, not the real process environment.
        SmallRyeConfig config = new SmallRyeConfigBuilder().addDiscoveredConverters().addDefaultInterceptors()
                .withSources(new PropertiesConfigSource(Map.of(
                        "quarkus.operator-sdk.controllers.debeziumserver.namespaces", "a,b",
                        "quarkus.operator-sdk.controllers.\"other.controller\".selector", "app=x",
                        "quarkus.http.port", "9000",
                        "java.io.tmpdir", "/scratch"), "test", 100))
                .withSources(new EnvConfigSource(Map.of("QUARKUS_HTTP_HOST", "127.0.0.2",
                        "QUARKUS_OPERATOR_SDK_CONTROLLERS_FROMENV_NAMESPACES", "c"), 300))
                .build();

        var operator = Config.root(config, RunTimeOperatorConfiguration.class);
        // Unset fields take defaults: a two-minute cache sync timeout, a single default namespace
        // entry, and no thread count.
        assertEquals(Duration.ofMinutes(2), operator.cacheSyncTimeout);
        assertEquals(Optional.of(List.of("QOSDK_USE_BUILDTIME_NAMESPACES")), operator.namespaces);
        assertEquals(Optional.empty(), operator.concurrentReconciliationThreads);
        assertEquals(List.of("a", "b"), operator.controllers.get("debeziumserver").namespaces.orElseThrow());
        assertEquals(Optional.of("app=x"), operator.controllers.get("other.controller").selector);
        // The upper-case, underscore-separated environment name maps to the lower-case controller
        // key "fromenv".
        assertEquals(List.of("c"), operator.controllers.get("fromenv").namespaces.orElseThrow());

        var http = Config.root(config, HttpConfiguration.class);
        assertEquals(9000, http.port);
        assertEquals("127.0.0.2", http.host);
        // The uploads directory default is built from java.io.tmpdir, so "/scratch" gives
        // "/scratch/uploads".
        assertEquals("/scratch/uploads", http.body.uploadsDirectory);
    }
}
