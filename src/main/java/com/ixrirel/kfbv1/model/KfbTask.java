package com.ixrirel.kfbv1.model;

import android.os.Handler;
import android.os.Message;

/**
 * Worker loop: one request to KfbModel.url, then each gate in turn until sendHttp is false or
 * the thread is interrupted.
 */
public class KfbTask implements Runnable {

    @Override
    public void run() {
        // Read once. It must be set before the thread starts.
        Handler handler = KfbModel.getData().handler;
        KfbHttpRequest httpRequest = new KfbHttpRequest();
        httpRequest.getTest(KfbModel.getData().url);
        // responseText is shared, so it can be non-null from an earlier request too. The
        // what == 1 message is ignored by GateActivity.
        if (KfbModel.getData().responseText != null) {
            Message msg = handler.obtainMessage();
            msg.what = 1;
            msg.obj = "tekst";
            msg.arg1 = 1;
            handler.sendMessage(msg);

        }
        while (KfbModel.getData().sendHttp && !Thread.currentThread().isInterrupted()) {
            KfbParser p = new KfbParser();
            for (int i = 0; i < KfbModel.getData().getGates().getmSize(); i++) {
                httpRequest.getRequest(KfbModel.getData().getGates().getmGate().get(i));
                // error and responseText describe the request just made, because getRequest blocks
                // until its callback has run (the library skips it once the thread is interrupted).
                if(!KfbModel.getData().error) {
                    p.dataParser(KfbModel.getData().responseText, KfbModel.getData().getGates().getmGate().get(i));
                    KfbModel.getData().getGates().getmGate().get(i).setmError(null);
                    Message msg = handler.obtainMessage();
                    msg.what = 2;
                    msg.obj = "Pomiar";
                    msg.arg1 = i;
                    handler.sendMessage(msg);
                }else {
                    // A what == 2 message is sent either way, so row i refreshes on failure too.
                    KfbModel.getData().getGates().getmGate().get(i).setmError("ERROR");
                    Message msg = handler.obtainMessage();
                    msg.what = 2;
                    msg.obj = "Pomiar";
                    msg.arg1 = i;
                    handler.sendMessage(msg);
                }
            }
            try {
                // The 250 ms pause comes after each full round over all gates, not after each
                // gate.
                Thread.sleep(250);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            }
        }
    }
}
