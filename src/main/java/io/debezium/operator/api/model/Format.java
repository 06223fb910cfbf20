/*
 * Holds the formats of event keys, values and headers plus free-form properties, and flattens them
 * into one ConfigMapping of relative keys for a caller to place below a section key.
 */
package io.debezium.operator.api.model;

import io.debezium.operator.api.config.ConfigMappable;
import io.debezium.operator.api.config.ConfigMapping;

/**
 * The formats of the events' key, value and header: the {@code debezium.format.*} properties.
 */
public class Format implements ConfigMappable {

    private String key;
    private String value;
    private String header;
    private ConfigProperties config = new ConfigProperties();

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public ConfigProperties getConfig() {
        return config;
    }

    public void setConfig(ConfigProperties config) {
        this.config = config;
    }

    @Override
    public ConfigMapping asConfiguration() {
        var mapping = config.asConfiguration();
        // The named fields go in after the free-form properties, so each replaces an entry with
        // the same key; a null field is skipped by put and leaves that entry as it was.
        return mapping.put("key", key).put("value", value).put("header", header);
    }
}
