/*
 * Maps one predicate to its type key plus its free-form config, which the spec places under
 * debezium.predicates.<name>.
 */
package io.debezium.operator.api.model;

import io.debezium.operator.api.config.ConfigMappable;
import io.debezium.operator.api.config.ConfigMapping;

/**
 * A named predicate that transformations refer to.
 */
public class Predicate implements ConfigMappable {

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
        // The type is put last, so it overrides a type key given in config. A null type is
        // skipped, which leaves any config type in place.
        return config.asConfiguration().put("type", type);
    }
}
