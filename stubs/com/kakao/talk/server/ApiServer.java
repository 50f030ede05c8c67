package com.kakao.talk.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for the app's server: a small HTTP server on this machine that answers each path the
 * app's ApiClient calls. It keeps its state in memory and computes each answer from the request.
 * It sends no SMS and places no call. Every resource is a blue square PNG.
 */
public final class ApiServer {
    /**
     * Answers the JSON body of a request to one path.
     */
    public interface Route {
        JSONObject answer(JSONObject request) throws Exception;
    }

    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    public final RegistrationRoutes registration = new RegistrationRoutes(this);
    public final ShopRoutes shop = new ShopRoutes(this);

    public ApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    /**
     * Starts the server and returns its base URL.
     */
    public String start() {
        server.start();
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Route route = routes.get(path);
        int code = 404;
        byte[] body = new byte[0];
        if (path.startsWith("/resources/")) {
            body = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAIAAADYYG7QAAAAOUlEQVR42u3OQQ0AAAgEoOtkWtNqC+eDjQCkel6JkJCQkJCQkJCQkJCQkJCQkJCQkJCQkJCQkNCdBZHfI/FmrLDlAAAAAElFTkSuQmCC");
            code = 200;
        } else if (route != null) {
            try {
                String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                body = route.answer(request.isEmpty() ? new JSONObject() : new JSONObject(request)).toString().getBytes(StandardCharsets.UTF_8);
                code = 200;
            } catch (Exception e) {
                code = 500;
            }
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
