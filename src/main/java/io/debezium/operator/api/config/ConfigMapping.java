package io.debezium.operator.api.config;

import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * Debezium Server configuration properties, the keys of each part placed below the key of its section.
 */
public final class ConfigMapping {

    private final Map<String, String> config = new TreeMap<>();

    public ConfigMapping put(String key, Object value) {
        if (value != null) {
            config.put(key, String.valueOf(value));
        }
        return this;
    }

    public ConfigMapping putAll(String section, ConfigMappable mappable) {
        if (mappable != null) {
            mappable.asConfiguration().getAsMapSimple().forEach((key, value) -> put(section + "." + key, value));
        }
        return this;
    }

    public Map<String, String> getAsMapSimple() {
        return config;
    }

    /**
     * @return the properties in the format of {@code application.properties}
     */
    public String getAsString() {
        return config.entrySet().stream()
                .map(e -> e.getKey() + "=" + e.getValue().replace("\\", "\\\\").replace("\n", "\\n"))
                .collect(Collectors.joining("\n", "", "\n"));
    }
}
