/*
 * Names the source connector class and its free-form properties, and flattens both into one
 * ConfigMapping of relative keys.
 */
package io.debezium.operator.api.model.source;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.debezium.operator.api.config.ConfigMappable;
import io.debezium.operator.api.config.ConfigMapping;
import io.debezium.operator.api.model.ConfigProperties;

/**
 * The source connector: its class and its {@code debezium.source.*} properties.
 */
public class Source implements ConfigMappable {

    /**
     * The JSON field is called class, a word Java reserves, so it maps to a field with another
     * name.
     */
    @JsonProperty("class")
    private String sourceClass;
    private ConfigProperties config = new ConfigProperties();

    public String getSourceClass() {
        return sourceClass;
    }

    public void setSourceClass(String sourceClass) {
        this.sourceClass = sourceClass;
    }

    public ConfigProperties getConfig() {
        return config;
    }

    public void setConfig(ConfigProperties config) {
        this.config = config;
    }

    @Override
    public ConfigMapping asConfiguration() {
        // connector.class goes in last and wins over a free-form entry with the same key; with no
        // class set, put skips it.
        return config.asConfiguration().put("connector.class", sourceClass);
    }
}
