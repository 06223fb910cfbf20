/*
 * Runs the operator as a child JVM and gives tests its combined stdout and stderr as text. start
 * builds the command, launches it and blocks until the log shows start-up or the process has
 * ended. A daemon thread fills the shared output buffer from the child's output while the test
 * thread reads it through output, port and waitForExit. Tests call get or send once start has
 * returned, because port() parses the port from the log. close kills the process, so
 * try-with-resources ends it even when an assertion fails.
 */
package io.debezium.operator;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;

/**
 * The operator run the way a user runs it: a Java process of {@code io.quarkus.runner.GeneratedMain} on the test
 * class path, with the given system properties, environment and working directory.
 */
public final class OperatorProcess implements AutoCloseable {

    /**
     * One HTTP client is shared by every instance and every request.
     */
    private static final HttpClient HTTP = HttpClient.newHttpClient();

    private final Process process;
    /**
     * StringBuffer is synchronized, because the reader thread appends while the test thread calls
     * toString.
     */
    private final StringBuffer output = new StringBuffer();

    private OperatorProcess(Process process) {
        this.process = process;
        // Draining the pipe keeps the child from blocking once the OS pipe buffer fills. Without
        // this thread a chatty operator could hang.
        var reader = new Thread(() -> {
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[8192];
                // read returns -1 at end of stream, which ends the loop. It never returns 0 for a
                // non-empty buffer.
                for (int n; (n = in.read(buffer)) > 0;) {
                    output.append(new String(buffer, 0, n, StandardCharsets.UTF_8));
                }
            } catch (IOException e) {
                // A read failure is appended as text, so it shows up in assertion messages and is
                // not lost.
                output.append(e);
            }
        });
        // As a daemon, the reader never keeps the test JVM alive after the tests finish.
        reader.setDaemon(true);
        reader.start();
    }

    /**
     * Starts the operator and waits until it has started or stopped.
     */
    public static OperatorProcess start(Path directory, Map<String, String> environment, String... properties) {
        // Uses the same Java installation and class path as the running test JVM, so the operator
        // runs the code under test.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path")));
        for (String property : properties) {
            // Each entry must have the form key=value. It becomes a system property because it
            // comes before the main class name.
            command.add("-D" + property);
        }
        command.add("io.quarkus.runner.GeneratedMain");
        // Merging stderr into stdout means output() holds both streams in the order they were
        // written.
        var builder = new ProcessBuilder(command).redirectErrorStream(true);
        if (directory != null) {
            builder.directory(directory.toFile());
        }
        // The given variables are added to the inherited environment and override it; they do not
        // replace it.
        builder.environment().putAll(environment);
        try {
            var operator = new OperatorProcess(builder.start());
            // Returns on either outcome, so callers must check for themselves whether the process
            // is still running. Throws AssertionError if neither happens within 60 seconds.
            await(Duration.ofSeconds(60), () -> operator.output().contains(" started in ") || !operator.process.isAlive());
            return operator;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * @return the properties that point the operator at the given Kubernetes API server and namespace, with its HTTP
     *         server on any free port
     */
    public static String[] kubernetes(String url, String namespace) {
        // Port 0 makes the operator's HTTP server bind any free port, which port() later reads
        // from the log.
        return new String[] { "quarkus.kubernetes-client.api-server-url=" + url,
                "quarkus.kubernetes-client.namespace=" + namespace, "quarkus.http.port=0" };
    }

    public String output() {
        return output.toString();
    }

    /**
     * @return the port the operator listens on, as its started line says
     */
    public int port() {
        var matcher = Pattern.compile("Listening on: http://[^:]+:(\\d+)").matcher(output());
        if (!matcher.find()) {
            throw new IllegalStateException("The operator is not listening:\n" + output());
        }
        return Integer.parseInt(matcher.group(1));
    }

    public HttpResponse<String> get(String path) {
        return send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port() + path)).build());
    }

    public HttpResponse<String> send(HttpRequest request) {
        try {
            return HTTP.send(request, HttpResponse.BodyHandlers.ofString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag before wrapping, so callers further up can still see the
            // interruption.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /**
     * Sends SIGTERM and waits for the process to end.
     *
     * @return its exit code
     */
    public int stop() {
        // Asks for normal termination, so the operator's shutdown hooks run. Throws
        // IllegalStateException if it is still alive after 30 seconds.
        process.toHandle().destroy();
        return waitForExit(Duration.ofSeconds(30));
    }

    public int waitForExit(Duration timeout) {
        try {
            // On timeout the process is left running; only close() kills it.
            if (!process.waitFor(timeout.toMillis(), TimeUnit.MILLISECONDS)) {
                throw new IllegalStateException("The operator did not stop:\n" + output());
            }
            Thread.sleep(200); // the rest of the output
            // The reader thread is never joined, so this fixed pause is the only wait for its last
            // appends.
            return process.exitValue();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void close() {
        // Ends the process whether or not stop() already did.
        process.destroyForcibly();
    }

    public static void await(Duration timeout, BooleanSupplier condition) {
        // nanoTime gives a monotonic deadline. The condition is checked before the deadline, so a
        // condition that is already true returns at once, even with a zero timeout.
        long end = System.nanoTime() + timeout.toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("Timed out waiting");
            }
            try {
                // Polls every 100 ms, so a wait can overrun the timeout by up to one pause plus
                // one evaluation of the condition.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
    }

    public static int freePort() {
        // Port 0 lets the OS pick a port. The socket closes on return, so the port is free at that
        // moment but not reserved.
        try (var socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
