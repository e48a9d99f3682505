/*
 * Holds one gate's name, HTTP address and latest readings as strings. KfbParser fills max
 * temperature and status, KfbTask sets error to null on success or "ERROR" on failure, and
 * GateActivity copies all three into its row.
 */
package com.ixrirel.kfbv1.model;

import java.util.ArrayList;

public class KfbGate {
    private String mName;
    private String mAdres;
    /**
     * Starts empty; the setter swaps in the caller's list.
     */
    private ArrayList<KfbMeasure> mMeasure = new ArrayList<>();
    public void setmName(String mName) { this.mName = mName;    }
    public void setmAdres(String mAdres) { this.mAdres = mAdres; }
    public String getmAdres() { return mAdres; }
    public void setmMeasure(ArrayList<KfbMeasure> mMeasure) {    this.mMeasure = mMeasure;}

    public String getmName() { return mName;    }
    public ArrayList<KfbMeasure> getmMeasure() {
        return mMeasure; }
    /**
     * Stays null until a response holding the marker is parsed.
     */
    private String mMaxT;
    private String mError;
    private String mStatus;
    public void setmMaxT(String mMaxT) {this.mMaxT = mMaxT;}
    public String getmError() {
        return mError;
    }
    public void setmError(String mError) {
        this.mError = mError;
    }
    public void setmStatus(String mStatus) { this.mStatus = mStatus;}
    public String getmMaxT() {
        return mMaxT;
    }
    public String getmStatus() {
        return mStatus;
    }
}
