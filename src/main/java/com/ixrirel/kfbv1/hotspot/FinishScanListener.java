package com.ixrirel.kfbv1.hotspot;

import java.util.ArrayList;

/**
 * Callback with one method that receives the client scan results when a scan finishes.
 */
public interface FinishScanListener {
    public void onFinishScan(final ArrayList<ClientScanResult> clients);
}
