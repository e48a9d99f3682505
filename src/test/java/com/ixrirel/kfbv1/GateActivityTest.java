package com.ixrirel.kfbv1;

import static org.junit.Assert.assertEquals;

import com.ixrirel.kfbv1.model.KfbModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GateActivityTest {

    @Test
    public void rowsShowEachGatesReadingOrError() throws Exception {
        HttpServer gate = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gate.createContext("/", exchange -> {
            byte[] body = "<b>Tmax = 21.5C</b> status: RUN OK".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        gate.start();
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        GateActivity activity = GateRun.launch("http://127.0.0.1:" + gate.getAddress().getPort(),
                "http://127.0.0.1:" + closedPort);

        List<String> want = Arrays.asList("Gate 1 |  21.5 |  RUN O | ", "Gate 2 |  |  | ERROR");
        List<String> rows = GateRun.rows(activity);
        for (int i = 0; i < 200 && !rows.equals(want); i++) {
            Thread.sleep(100);
            rows = GateRun.rows(activity);
        }
        KfbModel.getData().sendHttp = false;
        gate.stop(0);
        assertEquals(want, rows);
    }
}
