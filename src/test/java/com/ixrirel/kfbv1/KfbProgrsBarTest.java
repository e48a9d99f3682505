/*
 * Shows a KfbProgrsBar on a bare AppCompatActivity and passes only if its progressBar rises above
 * zero while the dialog is still showing.
 */
package com.ixrirel.kfbv1;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KfbProgrsBarTest {

    @Test
    public void shownDialogsBarCountsUp() throws InterruptedException {
        // An activity with the app's theme that, unlike GateActivity, polls no gates.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        KfbProgrsBar dialog = new KfbProgrsBar(activity);
        dialog.show();
        ProgressBar bar = dialog.findViewById(R.id.progressBar);
        // Stops as soon as progress leaves zero, or after 50 rounds of a 100 ms sleep followed by
        // a run of the main looper's queued work, about 5 seconds.
        for (int i = 0; i < 50 && bar.getProgress() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(dialog.isShowing());
        assertTrue(bar.getProgress() > 0);
    }
}
