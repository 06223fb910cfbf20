/*
 * Stand-in for the Kubernetes API server, for running and testing the operator where no cluster is at hand. It is not
 * part of the operator. It serves fabric8's mock Kubernetes API server in CRUD mode over plain HTTP on 127.0.0.1, and
 * also answers Server-Side Apply patches, which the mock refuses: an apply creates the object when it is absent and
 * merges into it when it exists (objects merge field by field, lists and values are replaced). Like the mock, it has
 * no controllers and no garbage collection: a Deployment's status changes only when someone writes it. An apply to an
 * object (not to its status) records, as an API server does, the request's field manager in the object's
 * metadata.managedFields (operation Apply, FieldsV1 of the applied fields; lists count as one value), which JOSDK's
 * matcher reads to tell whether a dependent is up to date.
 *
 * Start: java -cp "target/test-classes:$(cat target/test-classpath.txt)" standin.KubernetesApiServer <port>
 */
package standin;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.fabric8.kubernetes.client.server.mock.KubernetesMixedDispatcher;
import io.fabric8.kubernetes.client.server.mock.KubernetesMockServer;
import io.fabric8.mockwebserver.Context;

import okhttp3.Headers;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class KubernetesApiServer extends Dispatcher {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final KubernetesMixedDispatcher delegate;

    private KubernetesApiServer(KubernetesMixedDispatcher delegate) {
        this.delegate = delegate;
    }

    public static void main(String[] args) {
        start(Integer.parseInt(args[0]));
        System.out.println("Kubernetes API stand-in listening on http://127.0.0.1:" + args[0]);
    }

    /**
     * @return the running server on 127.0.0.1 and the given port (0 for any free port)
     */
    public static KubernetesMockServer start(int port) {
        var responses = new HashMap();
        var server = new KubernetesMockServer(new Context(MAPPER), new MockWebServer(), responses,
                new KubernetesApiServer(new KubernetesMixedDispatcher(responses)), false);
        server.init(InetAddress.getLoopbackAddress(), port);
        return server;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
        var contentType = request.getHeader("Content-Type");
        if (request.getMethod().equals("PATCH") && contentType != null && contentType.startsWith("application/apply-patch")) {
            try {
                return apply(request.getPath().split("\\?")[0], request.getRequestUrl().queryParameter("fieldManager"),
                        request.getBody().readUtf8());
            } catch (IOException e) {
                return new MockResponse().setResponseCode(400).setBody(e.getMessage());
            }
        }
        return delegate.dispatch(request);
    }

    private synchronized MockResponse apply(String path, String manager, String body) throws IOException, InterruptedException {
        var patch = (ObjectNode) MAPPER.readTree(body);
        if (patch.get("metadata") instanceof ObjectNode) {
            ((ObjectNode) patch.get("metadata")).remove("resourceVersion");
        }
        var status = path.endsWith("/status");
        if (!status) {
            var fields = fields(patch).without(List.of("f:apiVersion", "f:kind"));
            fields.withObject("/f:metadata").remove(List.of("f:name", "f:namespace"));
            var entry = MAPPER.createObjectNode().put("manager", manager).put("operation", "Apply")
                    .put("apiVersion", patch.path("apiVersion").asText()).put("fieldsType", "FieldsV1");
            patch.withObject("/metadata").putArray("managedFields").add(entry.set("fieldsV1", fields));
        }
        var objectPath = status ? path.substring(0, path.length() - "/status".length()) : path;
        var current = delegate.dispatch(request("GET", objectPath, null));
        if (current.getStatus().contains(" 404")) {
            return status ? current : delegate.dispatch(request("POST", objectPath.substring(0, objectPath.lastIndexOf('/')), patch));
        }
        var existing = MAPPER.readTree(current.getBody().readUtf8());
        return delegate.dispatch(request("PUT", path, merge(existing, patch)));
    }

    private static JsonNode merge(JsonNode target, JsonNode patch) {
        if (!(target instanceof ObjectNode) || !patch.isObject()) {
            return patch;
        }
        for (Iterator<Map.Entry<String, JsonNode>> fields = patch.fields(); fields.hasNext();) {
            var field = fields.next();
            var value = target.get(field.getKey());
            ((ObjectNode) target).set(field.getKey(), value == null ? field.getValue() : merge(value, field.getValue()));
        }
        return target;
    }

    private static ObjectNode fields(JsonNode applied) {
        var fields = MAPPER.createObjectNode();
        applied.fields().forEachRemaining(field -> fields.set("f:" + field.getKey(), fields(field.getValue())));
        return fields;
    }

    private static RecordedRequest request(String method, String path, JsonNode body) throws IOException {
        var buffer = new Buffer();
        if (body != null) {
            buffer.writeUtf8(MAPPER.writeValueAsString(body));
        }
        return new RecordedRequest(method + " " + path + " HTTP/1.1", Headers.of("Content-Type", "application/json"),
                List.of(), buffer.size(), buffer, 0, new Socket());
    }
}
