/*
 * Ordered list of gates plus a count, where list position is the index that the poller and
 * GateActivity share.
 */
package com.ixrirel.kfbv1.model;

import java.util.ArrayList;

public class KfbGates {
    private ArrayList<KfbGate> mGate = new ArrayList<>();
    private int mSize;
    public KfbGates() {
        mSize = 0;
    }
    public void AddGate(KfbGate aGate){
        mGate.add(aGate);
        mSize++;
    }

    public void setmGate(ArrayList<KfbGate> mGate) { this.mGate = mGate;}
    /**
     * mSize changes only through AddGate, so setmGate leaves it as it was.
     */
    public int getmSize() { return mSize;}

    public ArrayList<KfbGate> getmGate() {
        return mGate;
    }
}
