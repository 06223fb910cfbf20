/*
 * Supplies the example DebeziumServer read from the project's YAML file, and dynamic proxies that
 * answer only the interface methods a test maps by name.
 */
package io.debezium.operator;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.function.Function;

import io.debezium.operator.api.model.DebeziumServer;
import io.fabric8.kubernetes.client.utils.Serialization;

/**
 * Test helpers: the example server of the README, and interfaces answering only the methods a test names.
 */
public final class Stubs {

    /**
     * The class holds only static helpers and is never instantiated.
     */
    private Stubs() {
    }

    public static DebeziumServer exampleServer() {
        // The path is relative to the working directory, so tests must run from the project root.
        // Each call reads a fresh copy, so tests may change it freely.
        try (var in = new FileInputStream("examples/debezium-server.yaml")) {
            var server = Serialization.unmarshal(in, DebeziumServer.class);
            // Forces namespace demo, the one the operator tests watch.
            server.getMetadata().setNamespace("demo");
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T stub(Class<T> type, Map<String, Function<Object[], Object>> answers) {
        // Answers are matched by method name alone, so overloads share one answer. args is null
        // for methods without parameters.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
            var answer = answers.get(method.getName());
            if (answer != null) {
                return answer.apply(args);
            }
            // Default methods run their own body on the proxy, which may in turn reach methods
            // that have answers.
            if (method.isDefault()) {
                return InvocationHandler.invokeDefault(proxy, method, args);
            }
            // Any method without an answer or a default body fails loudly, so an unexpected call
            // shows up in the test.
            throw new UnsupportedOperationException(method.getName());
        });
    }
}
