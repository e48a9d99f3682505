/*
 * Checks KfbParser.dataParser, which returns the gate with mMaxT and mStatus cut at fixed widths
 * from after the last "Tmax =" and "status:" markers, and keeps earlier values where a marker or
 * enough text is missing.
 */
package com.ixrirel.kfbv1.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class KfbParserTest {
    private final KfbParser parser = new KfbParser();

    private KfbGate gate(String aMaxT, String aStatus) {
        KfbGate g = new KfbGate();
        g.setmMaxT(aMaxT);
        g.setmStatus(aStatus);
        return g;
    }

    @Test
    public void readsFixedWidthFieldsAfterBothMarkers() {
        KfbGate g = parser.dataParser("<p>Tmax = 23.5C</p><p>status: RUN OK</p>", new KfbGate());
        // " 23.5" is the five characters right after "Tmax =", leading space included, so the "C"
        // is dropped.
        assertEquals(" 23.5", g.getmMaxT());
        assertEquals(" RUN O", g.getmStatus());
    }

    @Test
    public void missingMarkerOrShortFieldKeepsEarlierValue() {
        KfbGate g = parser.dataParser("status: IDLE", gate("old", "was"));
        assertEquals("old", g.getmMaxT());
        assertEquals("was", g.getmStatus());
        g = parser.dataParser("status: STOPPED Tmax = 9", g);
        assertEquals("old", g.getmMaxT());
        // Only "9" follows "Tmax =", fewer than five characters, so mMaxT stays "old"; status
        // takes six characters, " STOPP".
        assertEquals(" STOPP", g.getmStatus());
    }

    @Test
    public void lastMarkerWins() {
        // From "11.0C" and "42.1C", only the later one is kept; status likewise gives " FAULT",
        // not " A-OK.".
        KfbGate g = parser.dataParser("Tmax = 11.0C Tmax = 42.1C status: A-OK.. status: FAULT!", new KfbGate());
        assertEquals(" 42.1", g.getmMaxT());
        assertEquals(" FAULT", g.getmStatus());
    }

    @Test
    public void nullInputLeavesGateUnchanged() {
        // A null text changes nothing, not even a field that is itself null.
        KfbGate g = parser.dataParser(null, gate(null, "was"));
        assertNull(g.getmMaxT());
        assertEquals("was", g.getmStatus());
    }
}
