/*
 * Passes the free-form quarkus configuration through unchanged. The spec prefixes each key with
 * quarkus.
 */
package io.debezium.operator.api.model;

import io.debezium.operator.api.config.ConfigMappable;
import io.debezium.operator.api.config.ConfigMapping;

/**
 * The {@code quarkus.*} properties of the server, e.g. its logging.
 */
public class Quarkus implements ConfigMappable {

    private ConfigProperties config = new ConfigProperties();

    public ConfigProperties getConfig() {
        return config;
    }

    public void setConfig(ConfigProperties config) {
        this.config = config;
    }

    @Override
    public ConfigMapping asConfiguration() {
        // Has no fixed keys of its own; each key comes only from the free-form properties.
        return config.asConfiguration();
    }
}
