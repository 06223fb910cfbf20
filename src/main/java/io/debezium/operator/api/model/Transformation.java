/*
 * Maps one transformation to its type, optional predicate name and negate flag, followed by its
 * free-form config. The spec places them under debezium.transforms.tN.
 */
package io.debezium.operator.api.model;

import io.debezium.operator.api.config.ConfigMappable;
import io.debezium.operator.api.config.ConfigMapping;

/**
 * A single message transformation, applied when its predicate (if any) holds, or fails when negated.
 */
public class Transformation implements ConfigMappable {

    private String type;
    private String predicate;
    private boolean negate;
    private ConfigProperties config = new ConfigProperties();

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPredicate() {
        return predicate;
    }

    public void setPredicate(String predicate) {
        this.predicate = predicate;
    }

    public boolean isNegate() {
        return negate;
    }

    public void setNegate(boolean negate) {
        this.negate = negate;
    }

    public ConfigProperties getConfig() {
        return config;
    }

    public void setConfig(ConfigProperties config) {
        this.config = config;
    }

    @Override
    public ConfigMapping asConfiguration() {
        // Both the type and the predicate override same-named keys in config when they are
        // non-null. A null predicate adds no key.
        var mapping = config.asConfiguration().put("type", type).put("predicate", predicate);
        // Negate is written only together with a predicate, so a transformation without one never
        // gets a negate key, even when the flag is true.
        return predicate == null ? mapping : mapping.put("negate", negate);
    }
}
