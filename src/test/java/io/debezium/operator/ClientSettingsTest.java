/*
 * Checks how the operator fails when its Kubernetes API server is unreachable or never answers. In
 * both cases the process must exit with code 1 and log the client's own error. The first case uses
 * a port with no listener. The second uses a socket that accepts connections and never replies.
 */
package io.debezium.operator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The {@code quarkus.kubernetes-client.*} settings reach the operator's client: a wrong API server fails the start
 * with the client's error, within the client's request timeout.
 */
class ClientSettingsTest {

    @Test
    void wrongApiServerFailsTheStartWithTheClientsError() throws IOException {
        // The port was free when freePort closed its probe socket, so nothing listens there and
        // the client's first call is refused.
        try (var refused = OperatorProcess.start(null, Map.of(),
                OperatorProcess.kubernetes("http://127.0.0.1:" + OperatorProcess.freePort(), "demo"))) {
            assertEquals(1, refused.waitForExit(Duration.ofSeconds(30)));
            assertTrue(refused.output().contains("Connection refused"), refused.output());
            // Guards against a null dereference in the operator's start-up path hiding the
            // client's error.
            assertFalse(refused.output().contains("NullPointerException"), refused.output());
        }

        // The backlog of 50 lets the OS accept the client's connection, but nothing ever reads or
        // answers it, so only the request timeout can end the call.
        try (var silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
                var waiting = OperatorProcess.start(null, Map.of(),
                        OperatorProcess.kubernetes("http://127.0.0.1:" + silent.getLocalPort(), "demo"))) {
            assertEquals(1, waiting.waitForExit(Duration.ofSeconds(30)));
            // 10000ms is the client's request timeout. It must stay below the 30 seconds given to
            // waitForExit, or the wait fails first.
            assertTrue(waiting.output().contains("The timeout period of 10000ms has been exceeded while executing GET "
                    + "/apis/debezium.io/v1alpha1/namespaces/demo/debeziumservers"), waiting.output());
        }
    }
}
