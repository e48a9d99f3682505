/*
 * Process-wide singleton, made lazily by getData, holding the gate list and the fields that the
 * screen and the poller thread share: message handler, loop flag sendHttp, url, last response
 * text, error flag, adapter and progress bar.
 */
package com.ixrirel.kfbv1.model;

import android.os.Handler;

import com.ixrirel.kfbv1.KfbProgrsBar;
import com.ixrirel.kfbv1.MyItemRecyclerViewAdapter;

public class KfbModel {
    public KfbProgrsBar progresBar;
    public Handler handler;
    private KfbGates mGates = new KfbGates();
    public boolean sendHttp;
    private static KfbModel mmodel;
    public String url;
    public String responseText;
    public boolean error;
    private MyItemRecyclerViewAdapter mAdapter;

    /**
     * The first call creates the instance, and later calls return that same one.
     */
    public static KfbModel getData(){
        if(mmodel == null){
            mmodel = new KfbModel();
        }
        return mmodel;
    }
    private KfbModel(){

    }
    public MyItemRecyclerViewAdapter getmAdapter() {
        return mAdapter;
    }

    public void setmAdapter(MyItemRecyclerViewAdapter mAdapter) {
        this.mAdapter = mAdapter;
    }


    public KfbGates getGates(){ return mGates;}
}
