/*
 * Holds the free-form properties of one section and turns them into flat keys for that section.
 * Jackson collects every property into one map and writes each back at the top level. Nested maps
 * add dotted prefixes and lists become comma-joined values. Callers such as Quarkus, Sink,
 * Predicate and Transformation then place these keys below their own section.
 */
package io.debezium.operator.api.model;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import io.debezium.operator.api.config.ConfigMappable;
import io.debezium.operator.api.config.ConfigMapping;

/**
 * Free-form configuration properties; nested objects stand for dotted keys.
 */
public class ConfigProperties implements ConfigMappable {

    /**
     * Insertion order is kept here, but the resulting ConfigMapping sorts its keys anyway.
     */
    private final Map<String, Object> props = new LinkedHashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getProps() {
        return props;
    }

    /**
     * Jackson calls this for each JSON property that has no matching field. Every key of this
     * object lands in the map, with nested objects as Maps and arrays as Lists.
     */
    @JsonAnySetter
    public void setProps(String name, Object value) {
        props.put(name, value);
    }

    @Override
    public ConfigMapping asConfiguration() {
        var config = new ConfigMapping();
        flatten(config, "", props);
        return config;
    }

    /**
     * Recurses once per nesting level, adding the map's key and a dot to the prefix. For example,
     * {offset: {storage: "x"}, tables: ["a", "b"]} yields offset.storage=x and tables=a,b. A null
     * value is dropped by ConfigMapping.put.
     */
    private static void flatten(ConfigMapping config, String prefix, Map<?, ?> values) {
        values.forEach((key, value) -> {
            if (value instanceof Map) {
                flatten(config, prefix + key + ".", (Map<?, ?>) value);
            } else if (value instanceof List) {
                config.put(prefix + key, ((List<?>) value).stream().map(String::valueOf).collect(Collectors.joining(",")));
            } else {
                config.put(prefix + key, value);
            }
        });
    }
}
