// Stand-in for the gate device, which these machines lack: an HTTP server on 127.0.0.1 that
// answers every GET with the current text of a file, read at each request, so editing the file
// changes the reading. Run with the JDK alone: java stubs/GateStandIn.java PORT FILE
// A reply file holds, for example: Tmax = 23.5C status: RUN OK

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class GateStandIn {
    public static void main(String[] args) throws Exception {
        Path file = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            byte[] body = Files.readAllBytes(file);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Gate stand-in on http://127.0.0.1:" + args[0] + " serving " + file);
    }
}
