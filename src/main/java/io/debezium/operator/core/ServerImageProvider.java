package io.debezium.operator.core;

import java.util.Optional;

import jakarta.enterprise.context.ApplicationScoped;

import org.eclipse.microprofile.config.inject.ConfigProperty;

import io.debezium.operator.api.model.DebeziumServer;

/**
 * Chooses the Debezium Server image of a server: the resource's own image or version wins over the configured
 * image name and tag; without a configured tag, the image is the release that matches the operator's version.
 */
@ApplicationScoped
public class ServerImageProvider {

    @ConfigProperty(name = "quarkus.application.version")
    String applicationVersion;

    @ConfigProperty(name = "debezium.server.image.tag")
    Optional<String> defaultExplicitImageTag;

    @ConfigProperty(name = "debezium.server.image.name", defaultValue = "quay.io/debezium/server")
    String defaultImageName;

    public String getImage(DebeziumServer server) {
        var image = server.getSpec().getImage();
        return image != null ? image : defaultImageName + ":" + getImageTag(server);
    }

    public String getImageTag(DebeziumServer server) {
        var version = server.getSpec().getVersion();
        return version != null ? version : defaultExplicitImageTag.orElseGet(() -> releaseTag(applicationVersion));
    }

    /**
     * @return the release in the form of Debezium's image tags, e.g. {@code 3.0.0.CR2} for {@code 3.0.0-cr2}
     */
    static String releaseTag(String version) {
        int dash = version.indexOf('-');
        if (dash < 0) {
            return version + ".Final";
        }
        var qualifier = version.substring(dash + 1);
        qualifier = qualifier.toLowerCase().startsWith("cr") ? qualifier.toUpperCase()
                : Character.toUpperCase(qualifier.charAt(0)) + qualifier.substring(1).toLowerCase();
        return version.substring(0, dash) + "." + qualifier;
    }
}
