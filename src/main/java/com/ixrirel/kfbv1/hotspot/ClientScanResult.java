package com.ixrirel.kfbv1.hotspot;

/**
 * One client found by a scan, as handed to FinishScanListener.
 */
public class ClientScanResult {
}
