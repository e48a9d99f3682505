/*
 * launch stores both gate URLs in the "GateActivity" preferences, then builds the activity through
 * its whole start-up. rows advances the main looper so updates posted there reach the views, then
 * reads the four texts of each row on screen. run polls rows to print changes, and
 * GateActivityTest uses the same two methods for its asserts.
 */
package com.ixrirel.kfbv1;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.kfbv1.model.KfbModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start here, where Robolectric is the host: puts the gate addresses given as -Dgate1
 * and -Dgate2 into GateActivity's setting, launches it as the launcher would and prints each
 * row's texts (name | temperature | status | error) whenever they change, for -Dseconds seconds.
 * Run: mvn -q test -Dtest=GateRun -Dgate1=http://127.0.0.1:8081 -Dgate2=http://127.0.0.1:8082
 */
@RunWith(RobolectricTestRunner.class)
public class GateRun {

    static ActivityController<GateActivity> launch(String aGate1, String aGate2) {
        // commit writes synchronously, so the URLs are stored before setup creates the activity;
        // an apply might not be.
        RuntimeEnvironment.getApplication().getSharedPreferences("GateActivity", 0).edit()
                .putString("gate1", aGate1).putString("gate2", aGate2).commit();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup runs create, start, postCreate, resume and visible, so the list is laid out before
        // rows first reads it.
        return Robolectric.buildActivity(GateActivity.class, intent).setup();
    }

    /** Lets the main looper run, then reads the texts that each row shows. */
    static List<String> rows(GateActivity aActivity) {
        // This moves the paused main looper's clock on by 100 ms and runs what falls due; without
        // it, rows would read stale texts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView recycler = aActivity.findViewById(R.id.recview);
        List<String> rows = new ArrayList<>();
        // Only children attached now are read, so rows laid out off screen are missing from the
        // result.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            // Empty texts still keep their separators, for example "Gate 2 |  |  | ERROR".
            rows.add(text(row, R.id.name) + " | " + text(row, R.id.temperature) + " | "
                    + text(row, R.id.state) + " | " + text(row, R.id.error));
        }
        return rows;
    }

    private static CharSequence text(View aRow, int aId) {
        // Throws if a row lacks a view with this id, or if that view is not a TextView.
        return ((TextView) aRow.findViewById(aId)).getText();
    }

    @Test
    public void run() throws InterruptedException {
        GateActivity activity = launch(System.getProperty("gate1", "http://127.0.0.1:8081"),
                System.getProperty("gate2", "http://127.0.0.1:8082")).get();
        // Integer.getInteger reads -Dseconds; with the default of 30, end is now plus 30000 ms.
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("seconds", 30);
        List<String> shown = null;
        while (System.currentTimeMillis() < end) {
            List<String> rows = rows(activity);
            // shown starts as null, so the first rows read are always printed.
            if (!rows.equals(shown)) {
                System.out.println(String.join("\n", rows) + "\n");
                shown = rows;
            }
            Thread.sleep(100);
        }
        KfbModel.getData().sendHttp = false;
    }
}
