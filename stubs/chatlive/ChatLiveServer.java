package chatlive;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the app's server, which cannot be had here. On 127.0.0.1 it records the device
 * reports (printing uuid and action), and serves from a data folder the channel data
 * (channel.json, where ${server} stands for its own address) and the files that data links.
 * Run: java -cp target/classes chatlive.ChatLiveServer PORT DATA_DIR
 */
public final class ChatLiveServer {
    public static final String DEVICE = "/ChatLive/admin/ChatLive/device";
    public static final String CHANNEL = "/ChatLive/admin/ChatLive/channel";
    public static final String FILES = "/ChatLive/files/";

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("ChatLive server on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the server on the port (0 for any free one). */
    public static HttpServer start(int port, final File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(DEVICE, exchange -> {
            System.out.println("device report: " + exchange.getRequestURI().getQuery());
            send(exchange, 200, "{\"result\":true}".getBytes(StandardCharsets.UTF_8));
        });
        server.createContext(CHANNEL, exchange -> {
            String json = new String(Files.readAllBytes(new File(data, "channel.json").toPath()), StandardCharsets.UTF_8);
            String self = "http://" + exchange.getRequestHeaders().getFirst("Host");
            send(exchange, 200, json.replace("${server}", self).getBytes(StandardCharsets.UTF_8));
        });
        server.createContext(FILES, exchange -> {
            File file = new File(data, exchange.getRequestURI().getPath().substring(FILES.length()));
            if (file.isFile() && file.getParentFile().equals(data)) {
                send(exchange, 200, Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, new byte[0]);
            }
        });
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
