package com.ixrirel.kfbv1.hotspot;

/**
 * Five access point states, ordinals 0 (DISABLING) to 4 (FAILED).
 */
public enum WIFI_AP_STATE {
    WIFI_AP_STATE_DISABLING,
    WIFI_AP_STATE_DISABLED,
    WIFI_AP_STATE_ENABLING,
    WIFI_AP_STATE_ENABLED,
    WIFI_AP_STATE_FAILED
}
