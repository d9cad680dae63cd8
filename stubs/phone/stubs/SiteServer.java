package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the web sites the app reads (okgoals.com and the video sites its pages embed):
 * a local HTTP proxy on 127.0.0.1 that answers each request with the file
 * stubs/site/&lt;host&gt;&lt;path&gt;[?&lt;query&gt;], or 404 when there is none. Starting it points the JVM's
 * http.proxyHost and http.proxyPort at it, so the app's own code reaches it unchanged.
 */
public final class SiteServer {
    private static final Path ROOT = Paths.get("stubs", "site").toAbsolutePath().normalize();
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", SiteServer::serve);
            server.start();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    private static void serve(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
        Path file = ROOT.resolve(uri.getHost() + uri.getRawPath() + query).normalize();
        byte[] body = "Not Found".getBytes();
        int status = 404;
        if (uri.getHost() != null && file.startsWith(ROOT) && Files.isRegularFile(file)) {
            body = Files.readAllBytes(file);
            status = 200;
        }
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
