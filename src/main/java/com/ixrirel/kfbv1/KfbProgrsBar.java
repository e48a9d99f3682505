/*
 * Dialog with a transparent background whose progress bar cycles endlessly. A background thread
 * adds one to pStatus every 100 ms and posts each value to the bar through a Handler on the thread
 * that built the dialog.
 */
package com.ixrirel.kfbv1;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.widget.ProgressBar;

public class KfbProgrsBar extends Dialog {
    private ProgressBar progressBar;
    private int pStatus = 0;
    private Handler handler = new Handler();

    public KfbProgrsBar(Context context) {
        super(context);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setContentView(R.layout.progres);
        progressBar = findViewById(R.id.progressBar);
        new Thread(new Runnable() {
            public void run() {
                while (pStatus <= 100) {
                    // Resetting at 100 keeps the pStatus <= 100 test true, so the count runs 99,
                    // 100, 0, 1 and on.
                    if(pStatus == 100) pStatus = 0;
                    handler.post(new Runnable() {
                        public void run() {
                            // Reads pStatus when the post runs, not when it was queued.
                            progressBar.setProgress(pStatus);
                        }
                    });
                    try {
                        Thread.sleep(100);
                    }catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    pStatus++;
                }

            }
        }).start();

    }




}
