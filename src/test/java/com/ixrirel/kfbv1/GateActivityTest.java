/*
 * Runs GateActivity against two local gates through GateRun. One is an HttpServer that fails once,
 * then answers with a fixed reading; the other is a port nobody listens on. The test waits until
 * the rows match, recreates the screen, then destroys it and checks that the request count stops
 * growing.
 */
package com.ixrirel.kfbv1;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class GateActivityTest {

    @Test
    public void rowsShowEachGatesReadingOrError() throws Exception {
        // Gate 1 fails its first request, then answers: its row's ERROR must clear.
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer gate = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gate.createContext("/", exchange -> {
            byte[] body = "<b>Tmax = 21.5C</b> status: RUN OK".getBytes();
            // getAndIncrement makes only the first request fail with 500, whichever poll sends it;
            // every later one gets 200.
            exchange.sendResponseHeaders(requests.getAndIncrement() == 0 ? 500 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        gate.start();
        int closedPort;
        // The socket closes at the end of the try, so connections to closedPort are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        ActivityController<GateActivity> controller = GateRun.launch(
                "http://127.0.0.1:" + gate.getAddress().getPort(), "http://127.0.0.1:" + closedPort);

        // " 21.5" and " RUN O" are the fixed-width cuts after "Tmax =" and "status:", as
        // KfbParserTest shows; gate 2 never answers, so it shows ERROR.
        List<String> want = Arrays.asList("Gate 1 |  21.5 |  RUN O | ", "Gate 2 |  |  | ERROR");
        List<String> rows = GateRun.rows(controller.get());
        // Retries at most 200 times with 100 ms real sleeps, about 20 seconds, before the assert
        // reports the last rows read.
        for (int i = 0; i < 200 && !rows.equals(want); i++) {
            Thread.sleep(100);
            rows = GateRun.rows(controller.get());
        }
        assertEquals(want, rows);

        // A recreated screen shows the same gates once, and no poller outlives its screen.
        controller.recreate();
        assertEquals(want, GateRun.rows(controller.get()));
        controller.pause().stop().destroy();
        // The first wait lets any request in flight at destroy finish before the count is taken.
        Thread.sleep(1000);
        int polled = requests.get();
        Thread.sleep(1000);
        gate.stop(0);
        assertEquals(polled, requests.get());
    }
}
