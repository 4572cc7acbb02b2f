// Stand-in for the app's outside servers, which can't be reached here: one small HTTP server on
// loopback. It serves the picture host (ClashKeys' *_Online URLs) and the video thumbnails
// (YoutubeHelper.THUMB_HOST, under /yt/) from the placeholder pictures in stubs/server/pictures,
// and the rankings API (Stats_Parser_US.DOMAIN) through RankingsApi.
// The build's system properties point the app at it; tests and the README's start run it.
package com.np.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StubServer {
    public static final int PORT = 18765;
    /** Every path asked for, in order: the server's own log, read and cleared through /_log. */
    static final List<String> requests = new CopyOnWriteArrayList<>();

    /** Starts the server once for this JVM; a later call finds the port taken and returns. */
    public static synchronized void start() throws IOException {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        } catch (BindException alreadyRunning) {
            return;
        }
        final File pictures = new File(System.getProperty("stubs.dir", "stubs/server"), "pictures");
        final RankingsApi api = new RankingsApi();
        server.createContext("/_log", exchange -> {
            String log = String.join("\n", requests);
            if ("clear".equals(exchange.getRequestURI().getQuery())) requests.clear();
            send(exchange, 200, "text/plain", log.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(exchange.getRequestURI().toString());
            try {
                if (path.startsWith("/coc-") || path.startsWith("/yt/")) {
                    File file = new File(pictures, path.substring(1));
                    boolean inside = file.getCanonicalPath().startsWith(pictures.getCanonicalPath());
                    if (inside && file.isFile()) {
                        send(exchange, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(file.toPath()));
                    } else {
                        send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    }
                } else {
                    RankingsApi.Reply reply = api.handle(path, exchange.getRequestURI().getRawQuery());
                    send(exchange, reply.status, "application/json", reply.body.getBytes(StandardCharsets.UTF_8));
                }
            } catch (RuntimeException e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.setExecutor(null);
        server.start();
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    /** Runs the server alone, until the process is stopped. */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in servers on http://127.0.0.1:" + PORT);
        Thread.currentThread().join();
    }
}
