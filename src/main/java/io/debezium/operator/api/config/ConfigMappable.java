package io.debezium.operator.api.config;

/**
 * A part of the {@code DebeziumServer} resource that turns into Debezium Server configuration properties.
 */
public interface ConfigMappable {

    ConfigMapping asConfiguration();
}
