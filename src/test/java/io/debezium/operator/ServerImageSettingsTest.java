/*
 * Starts an operator with a configured server image name and tag. It checks that a server without
 * a version gets that tag, while a server naming its version keeps the configured name with its
 * own version as the tag.
 */
package io.debezium.operator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import io.fabric8.kubernetes.api.model.apps.Deployment;
import standin.KubernetesApiServer;

class ServerImageSettingsTest {

    @Test
    void configuredImageIsUsedUnlessTheResourceNamesItsVersion() {
        var kubernetes = KubernetesApiServer.start(0);
        try (var client = OperatorTest.client(kubernetes);
                var operator = OperatorProcess.start(null, Map.of(), Stream.concat(
                        Stream.of(OperatorProcess.kubernetes(OperatorTest.url(kubernetes), "demo")),
                        Stream.of("debezium.server.image.name=registry.example.com/debezium/server",
                                "debezium.server.image.tag=nightly"))
                        .toArray(String[]::new))) {
            // The example names no version, so the configured tag "nightly" applies.
            client.resource(Stubs.exampleServer()).create();
            var versioned = Stubs.exampleServer();
            versioned.getMetadata().setName("versioned");
            // A version in the spec overrides the configured tag but not the configured image
            // name.
            versioned.getSpec().setVersion("2.7.3.Final");
            client.resource(versioned).create();

            assertEquals("registry.example.com/debezium/server:nightly",
                    image(OperatorTest.await(client, Deployment.class, "my-debezium")));
            assertEquals("registry.example.com/debezium/server:2.7.3.Final",
                    image(OperatorTest.await(client, Deployment.class, "versioned")));
        } finally {
            kubernetes.destroy();
        }
    }

    private static String image(Deployment deployment) {
        // Reads the image of the first container, the only one the operator's deployment is
        // checked for.
        return deployment.getSpec().getTemplate().getSpec().getContainers().get(0).getImage();
    }
}
