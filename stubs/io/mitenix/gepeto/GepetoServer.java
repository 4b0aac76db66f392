// Stand-in for the Gepeto server: echoes the languageCode header and form of each POST under /api/.
package io.mitenix.gepeto;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

public class GepetoServer {

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write((exchange.getRequestHeaders().getFirst("languageCode") + " ").getBytes());
            exchange.getRequestBody().transferTo(exchange.getResponseBody());
            exchange.close();
        });
        server.start();
        return server;
    }
}
