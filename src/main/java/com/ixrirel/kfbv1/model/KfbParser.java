/*
 * Copies readings from response text into a gate: the 5 characters after the last "Tmax =" become
 * max temperature and the 6 after the last "status:" become status. A missing or cut-off field
 * leaves the previous value.
 */
package com.ixrirel.kfbv1.model;

public class KfbParser {
    // Reads fixed-width fields following the last "Tmax =" and "status:" markers
    public KfbGate dataParser(String aData, KfbGate aGate){
        // Null text returns the gate with nothing changed.
        if (aData == null) {
            return aGate;
        }
        String t = field(aData, "Tmax =", 5);
        if (t != null) {
            aGate.setmMaxT(t);
        }
        t = field(aData, "status:", 6);
        if (t != null) {
            aGate.setmStatus(t);
        }

         return aGate;
    }

    private String field(String aData, String aMarker, int aWidth) {
        int p = aData.lastIndexOf(aMarker);
        if (p < 0) {
            return null;
        }
        p = p + aMarker.length();
        // For "Tmax =12.3" the marker ends at index 6, and 6 + 5 = 11 exceeds length 10, so this
        // returns null.
        if (p + aWidth > aData.length()) {
            return null;
        }
        return aData.substring(p, p + aWidth);
    }
}
