/*
 * Checks how a DebeziumServer spec turns into Debezium Server properties: prefixes per section,
 * flattened nested maps, joined lists, numbered transforms with their predicates, and escaping in
 * the properties text.
 */
package io.debezium.operator.api.model;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import io.debezium.operator.Stubs;

class DebeziumServerSpecTest {

    @Test
    void specTurnsIntoDebeziumServerProperties() {
        var spec = Stubs.exampleServer().getSpec();
        // A nested map is flattened with dots under the section prefix: log, then level DEBUG,
        // becomes quarkus.log.level=DEBUG.
        spec.getQuarkus().getConfig().setProps("log", Map.of("level", "DEBUG"));
        // A list becomes one comma-joined value.
        spec.getSource().getConfig().setProps("table.include.list", List.of("inventory.customers", "inventory.orders"));
        // The Java literal holds one backslash: the value is a\.b.
        spec.getSink().getConfig().setProps("topic.regex", "a\\.b");
        // A transform with only a type set. As the second entry it is named t1.
        var second = new Transformation();
        second.setType("org.apache.kafka.connect.transforms.RegexRouter");
        spec.getTransforms().add(second);

        // The simple map holds raw values, without properties-file escaping.
        var config = spec.asConfiguration().getAsMapSimple();

        assertEquals("DEBUG", config.get("quarkus.log.level"));
        assertEquals("io.debezium.connector.postgresql.PostgresConnector", config.get("debezium.source.connector.class"));
        assertEquals("postgresql", config.get("debezium.source.database.hostname"));
        assertEquals("inventory.customers,inventory.orders", config.get("debezium.source.table.include.list"));
        assertEquals("kafka", config.get("debezium.sink.type"));
        assertEquals("kafka:9092", config.get("debezium.sink.kafka.producer.bootstrap.servers"));
        assertEquals("json", config.get("debezium.format.value"));
        assertEquals("false", config.get("debezium.format.value.schemas.enable"));
        // Transforms get names by position, t0 then t1, and are listed in that order.
        assertEquals("t0,t1", config.get("debezium.transforms"));
        assertEquals("io.debezium.transforms.ExtractNewRecordState", config.get("debezium.transforms.t0.type"));
        assertEquals("notHeartbeat", config.get("debezium.transforms.t0.predicate"));
        assertEquals("true", config.get("debezium.transforms.t0.negate"));
        // t1 has no predicate, so no negate key is written for it.
        assertEquals(null, config.get("debezium.transforms.t1.negate"));
        assertEquals("notHeartbeat", config.get("debezium.predicates"));
        assertEquals("org.apache.kafka.connect.transforms.predicates.TopicNameMatches",
                config.get("debezium.predicates.notHeartbeat.type"));
        assertEquals("__debezium-heartbeat.*", config.get("debezium.predicates.notHeartbeat.pattern"));
        // In the properties text the backslash is escaped: the value a\.b is written as a\\.b,
        // which is what the Java literal denotes.
        assertEquals(true, spec.asConfiguration().getAsString().contains("debezium.sink.kafka.topic.regex=a\\\\.b\n"));
    }
}
