/*
 * DummyItem is the row model for the gate list: an id and Name that never change, plus three
 * public texts (Temperatura, State, Error) that callers may overwrite between binds.
 */
package com.ixrirel.kfbv1.dummy;

/**
 * Row items of the gate list.
 */
public class DummyContent {

    /**
     * One row: the gate's name and its last temperature, state and error as text.
     */
    public static class DummyItem {
        public final String id;
        public final String Name;
        public String Temperatura;
        public String State;
        public String Error;

        // aOn and the three aExtra texts are given by GateActivity; no row shows them.
        public DummyItem(String aId, String aName, String aOn, String aError, String aState,
                         String aExtra1, String aExtra2, String aExtra3, String aTemperatura) {
            id = aId;
            Name = aName;
            // Mind the argument order: the fourth is the error, the fifth the state and the ninth
            // the temperature.
            Error = aError;
            State = aState;
            Temperatura = aTemperatura;
        }
    }
}
