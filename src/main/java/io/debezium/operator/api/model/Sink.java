/*
 * Produces the sink's type key and nests its free-form config under a section named after that
 * type.
 */
package io.debezium.operator.api.model;

import io.debezium.operator.api.config.ConfigMappable;
import io.debezium.operator.api.config.ConfigMapping;

/**
 * Where the server sends the change events: {@code debezium.sink.type} and the {@code debezium.sink.<type>.*}
 * properties.
 */
public class Sink implements ConfigMappable {

    private String type;
    private ConfigProperties config = new ConfigProperties();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ConfigProperties getConfig() {
        return config;
    }

    public void setConfig(ConfigProperties config) {
        this.config = config;
    }

    @Override
    public ConfigMapping asConfiguration() {
        // For example, type "kafka" with config {producer: {acks: 1}} gives type=kafka and
        // kafka.producer.acks=1. These become debezium.sink.type and
        // debezium.sink.kafka.producer.acks in the spec.
        return new ConfigMapping().put("type", type).putAll(type, config);
    }
}
