/*
 * Traces how ServerImageProvider picks an image, from lowest precedence to highest: the operator
 * version, a configured tag, the spec version, then the spec image.
 */
package io.debezium.operator.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Optional;

import org.junit.jupiter.api.Test;

import io.debezium.operator.Stubs;

class ServerImageProviderTest {

    @Test
    void imageOfTheResourceWinsOverConfiguredTagOverApplicationVersion() {
        var provider = new ServerImageProvider();
        // The fields are set directly, with no configuration injection.
        provider.applicationVersion = "3.0.0-cr2";
        provider.defaultImageName = "quay.io/debezium/server";
        provider.defaultExplicitImageTag = Optional.empty();
        var server = Stubs.exampleServer();

        // Version "3.0.0-cr2" becomes tag "3.0.0.CR2": the dash becomes a dot and the qualifier is
        // capitalised.
        assertEquals("quay.io/debezium/server:3.0.0.CR2", provider.getImage(server));
        provider.applicationVersion = "3.1.0-beta1";
        assertEquals("3.1.0.Beta1", provider.getImageTag(server));
        provider.applicationVersion = "3.1.0";
        // A version without a qualifier gets ".Final", so "3.1.0" becomes "3.1.0.Final".
        assertEquals("3.1.0.Final", provider.getImageTag(server));

        provider.defaultExplicitImageTag = Optional.of("nightly");
        // A configured tag replaces the one derived from the version.
        assertEquals("quay.io/debezium/server:nightly", provider.getImage(server));

        server.getSpec().setVersion("2.7.3.Final");
        // A version in the spec beats the configured tag, but the default image name stays.
        assertEquals("quay.io/debezium/server:2.7.3.Final", provider.getImage(server));

        server.getSpec().setImage("registry.example.com/debezium/server:custom");
        // A full image in the spec is used as given, ignoring every other setting.
        assertEquals("registry.example.com/debezium/server:custom", provider.getImage(server));
    }
}
