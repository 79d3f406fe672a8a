// Stands in for an LG Wi-Fi (Netcast) TV on the local network: answers the app's discovery request and records
// every key command it receives. Runs on loopback; the app finds it through the lg_tv_address setting.
package lgtv;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LgTvStandIn {
    static final Pattern KEY = Pattern.compile("<value>(.*?)</value>");
    final HttpServer server;
    final List<String> commands = new CopyOnWriteArrayList<>();

    LgTvStandIn(int port) throws IOException {
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.createContext("/udap/api/data", e -> answer(e, 200,
                "<envelope><dataList name=\"netrcu.model\"><data><modelName>LG TV (stand-in)</modelName></data></dataList></envelope>"));
        this.server.createContext("/roap/api/command", e -> {
            Matcher m = KEY.matcher(new String(e.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (m.find()) this.commands.add(m.group(1));
            answer(e, 200, "<envelope><ROAPError>200</ROAPError></envelope>");
        });
        this.server.start();
    }

    /** Starts the TV on a loopback port (0 = a free one). */
    public static LgTvStandIn start(int port) throws IOException { return new LgTvStandIn(port); }

    public int getPort() { return this.server.getAddress().getPort(); }

    /** The key values received so far, in order. */
    public List<String> getCommands() { return this.commands; }

    public void stop() { this.server.stop(0); }

    static void answer(HttpExchange e, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        e.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = e.getResponseBody()) { out.write(bytes); }
    }
}
