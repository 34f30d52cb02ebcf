// Stand-in for the app's web API at Constant.Base_URL, which cannot be had here: a small working
// server on 127.0.0.1 that reads the posted form and, for apiname get_channel_list, answers with
// the channel list it was started with (a JSON array of {"Name", "URL"} entries, such as
// stubs/api/channels.json). Any other apiname gets a responseState that says so and no "Channel".
package com.brimelia.t20worldcup2016;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class ChannelApiStub {

    public final AtomicInteger requests = new AtomicInteger();
    private final String channels;
    private final HttpServer server;

    public ChannelApiStub(String channels) throws IOException {
        this.channels = channels;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    /** The address to put in Constant.Base_URL. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/api.php";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        requests.incrementAndGet();
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String reply;
        if ("get_channel_list".equals(form.get("apiname"))) {
            reply = "{\"response\":{\"responseState\":{\"status\":\"1\",\"message\":\"success\"}},"
                    + "\"Channel\":" + channels + "}";
        } else {
            reply = "{\"response\":{\"responseState\":{\"status\":\"0\",\"message\":\"unknown apiname\"}}}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
