/*
 * On its first call in the JVM, starts a MockOAuth2Server and an in-memory MongoDB server on free
 * local ports. It then writes the settings the service reads as system properties and starts
 * ApplicationImpl on a free HTTP port. port also serves as the started flag, so later calls return
 * at once. send builds a new HTTP client for each request to that port.
 */
package io.quarkus.runner;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;
import no.nav.security.mock.oauth2.MockOAuth2Server;

import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * Starts, once in this test JVM, the sign-in and MongoDB stand-ins on free local ports and then the
 * service through ApplicationImpl on a free port, with the tests' settings as system properties.
 */
final class TestService {

    static final MockOAuth2Server signIn = new MockOAuth2Server();
    /**
     * Zero until a start has begun; any other value means the service was already started.
     */
    static int port;

    static synchronized void start(String... settings) throws Exception {
        // Only the first caller's settings take effect; later calls with different settings are
        // ignored.
        if (port != 0) {
            return;
        }
        signIn.start(freePort());
        MongoServer mongo = new MongoServer(new MemoryBackend());
        System.setProperty("oidc.port", String.valueOf(signIn.issuerUrl("default").port()));
        int mongoPort = freePort();
        mongo.bind("localhost", mongoPort);
        // Set before the settings loop, so a caller can override it; the malformed-connection test
        // does this.
        System.setProperty("quarkus.mongodb.connection-string", "mongodb://localhost:" + mongoPort);
        System.setProperty("quarkus.http.auth.permission.secured.paths", "/secured/*");
        System.setProperty("quarkus.http.auth.permission.secured.policy", "authenticated");
        System.setProperty("quarkus.http.auth.permission.closed.paths", "/closed/*");
        System.setProperty("quarkus.http.auth.permission.closed.policy", "deny");
        System.setProperty("quarkus.http.auth.permission.open.paths", "/secured/open");
        System.setProperty("quarkus.http.auth.permission.open.policy", "permit");
        System.setProperty("quarkus.http.cors", "true");
        System.setProperty("quarkus.http.cors.origins", "http://allowed.test");
        // Settings come as name and value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < settings.length; i += 2) {
            System.setProperty(settings[i], settings[i + 1]);
        }
        // port is set before the start, so if start throws, later calls still return early without
        // retrying.
        port = freePort();
        System.setProperty("quarkus.http.port", String.valueOf(port));
        new ApplicationImpl().start(new String[0]);
    }

    static int freePort() throws Exception {
        // The socket closes before the caller binds the port, so the port is free only at the
        // moment of the check.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Sends a request with no body and the given header names and values; redirects are followed. */
    static HttpResponse<String> send(String method, String path, String... headers) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + path))
                .method(method, HttpRequest.BodyPublishers.noBody());
        // Headers come as name and value pairs, in the same way as the settings in start.
        for (int i = 0; i < headers.length; i += 2) {
            request.header(headers[i], headers[i + 1]);
        }
        // Redirects are followed, so the status and body are those of the final response.
        return HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NORMAL).build().send(request.build(),
                HttpResponse.BodyHandlers.ofString());
    }
}
