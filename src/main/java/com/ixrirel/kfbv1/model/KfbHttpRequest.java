/*
 * Performs blocking GETs with SyncHttpClient, whose get runs the response callback on the calling
 * thread before it returns. getTest fetches any URL and returns outS. getRequest fetches a gate's
 * address and returns nothing, so callers read KfbModel's responseText and error instead. Each
 * call makes a new client.
 */
package com.ixrirel.kfbv1.model;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;

import cz.msebera.android.httpclient.Header;

/**
 * Blocking GET helper. Results go to the shared KfbModel fields responseText and error, not
 * only to outS.
 */
public class KfbHttpRequest {
    /**
     * Text of the latest response, or "ERROR" plus the failure message. It carries over between
     * calls.
     */
    public String outS;
    private KfbGate mGate;
    private SyncHttpClient client;


    /**
     * Returns "" when get throws, leaving the shared fields as they were. Otherwise it returns
     * whatever the callback left in outS.
     */
    public String getTest(String aUrl){
        client = new SyncHttpClient();
        try {
            client.get(aUrl, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    // The String(byte[]) constructor decodes with the platform default charset.
                    outS = new String(responseBody);
                    KfbModel.getData().responseText = outS;
                    KfbModel.getData().error = false;

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    // Failure text is also stored in responseText, so callers must check the error
                    // flag rather than responseText for null.
                    outS = "ERROR" + error.getMessage();
                    KfbModel.getData().responseText = outS;
                    KfbModel.getData().error = true;
                }
            });
        } catch (Exception ex) {
            Log.e("HttpClient", ex.getMessage());
            return "";
        }
        // If no callback ran, this is the previous outS, which is null on the first call.
        return outS;
    }
    /**
     * Same outcome rules as getTest, but with the URL taken from the gate.
     */
    public void getRequest(KfbGate aGate){
        mGate = aGate;
        client = new SyncHttpClient();
            try {
                client.get(aGate.getmAdres(), new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        outS = new String(responseBody);
                        KfbModel.getData().responseText = outS;
                        KfbModel.getData().error = false;
                    }
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        // A failure whose message is "timeout" stores "ERRORtimeout". A null
                        // message gives "ERRORnull" through string concatenation.
                        outS = "ERROR" + error.getMessage();
                        KfbModel.getData().responseText = outS;
                        KfbModel.getData().error = true;
                    }
                });
            } catch (Exception ex) {
                Log.e("HttpClient", ex.getMessage());
            }

    }

}
