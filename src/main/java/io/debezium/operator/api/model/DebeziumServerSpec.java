/*
 * Builds the whole application.properties of a server by placing each section's flat keys under
 * its Debezium Server prefix. The quarkus, source, sink and format sections map one to one.
 * Transformations and predicates also get a list key that names them. Image, version and runtime
 * do not go into the properties; they are read separately when the image and the pod are chosen.
 */
package io.debezium.operator.api.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.debezium.operator.api.config.ConfigMappable;
import io.debezium.operator.api.config.ConfigMapping;
import io.debezium.operator.api.model.runtime.Runtime;
import io.debezium.operator.api.model.source.Source;

/**
 * The Debezium Server to run: its image, its runtime and its configuration, section by section as in
 * Debezium Server's {@code application.properties}.
 */
public class DebeziumServerSpec implements ConfigMappable {

    /**
     * When set, this full image reference replaces the configured image name and tag.
     */
    private String image;
    /**
     * Used as the image tag when image is null.
     */
    private String version;
    private Quarkus quarkus = new Quarkus();
    /**
     * Shapes the pod (service account, storage, JMX) and never appears in the properties.
     */
    private Runtime runtime = new Runtime();
    private Format format = new Format();
    private Source source = new Source();
    private Sink sink = new Sink();
    /**
     * Order matters: the position of each transformation decides its generated name t0, t1 and so
     * on.
     */
    private List<Transformation> transforms = new ArrayList<>();
    /**
     * Keyed by the name that a transformation's predicate field refers to; that name is used as is
     * in the property keys.
     */
    private Map<String, Predicate> predicates = new LinkedHashMap<>();

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Quarkus getQuarkus() {
        return quarkus;
    }

    public void setQuarkus(Quarkus quarkus) {
        this.quarkus = quarkus;
    }

    public Runtime getRuntime() {
        return runtime;
    }

    public void setRuntime(Runtime runtime) {
        this.runtime = runtime;
    }

    public Format getFormat() {
        return format;
    }

    public void setFormat(Format format) {
        this.format = format;
    }

    public Source getSource() {
        return source;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public Sink getSink() {
        return sink;
    }

    public void setSink(Sink sink) {
        this.sink = sink;
    }

    public List<Transformation> getTransforms() {
        return transforms;
    }

    public void setTransforms(List<Transformation> transforms) {
        this.transforms = transforms;
    }

    public Map<String, Predicate> getPredicates() {
        return predicates;
    }

    public void setPredicates(Map<String, Predicate> predicates) {
        this.predicates = predicates;
    }

    /**
     * @return the whole configuration of the server; transformations are named {@code t0}, {@code t1}, ... in
     *         their order
     */
    @Override
    public ConfigMapping asConfiguration() {
        // ConfigMapping.putAll skips a null section, so a section set to null simply contributes
        // no keys.
        var config = new ConfigMapping()
                .putAll("quarkus", quarkus)
                .putAll("debezium.source", source)
                .putAll("debezium.sink", sink)
                .putAll("debezium.format", format);
        // The names are collected so that the debezium.transforms list is written only once, after
        // all entries.
        var names = new ArrayList<String>();
        for (var transformation : transforms) {
            // The name takes the count before the add, so the first entry is t0. With two
            // transformations, the keys go under debezium.transforms.t0 and
            // debezium.transforms.t1, and debezium.transforms=t0,t1.
            names.add("t" + names.size());
            config.putAll("debezium.transforms." + names.get(names.size() - 1), transformation);
        }
        if (!names.isEmpty()) {
            config.put("debezium.transforms", String.join(",", names));
        }
        // Predicates keep the map's own names. With {isTopic: ...}, the keys become
        // debezium.predicates.isTopic.* and debezium.predicates=isTopic, listed in the map's
        // iteration order.
        predicates.forEach((name, predicate) -> config.putAll("debezium.predicates." + name, predicate));
        if (!predicates.isEmpty()) {
            config.put("debezium.predicates", String.join(",", predicates.keySet()));
        }
        return config;
    }
}
