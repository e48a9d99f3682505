/*
 * Lists each gate of the process-wide model as a row and keeps the rows current from a background
 * poller. onCreate adds two default gates only when the model holds none, builds one row per gate
 * in model order, then gives the model this screen's handler and adapter before starting a KfbTask
 * thread. The poller reports each gate index as a what == 2 message, and the handler copies that
 * gate's max temperature, status and error into the row of the same index and redraws the list.
 * onDestroy interrupts the poller.
 */
package com.ixrirel.kfbv1;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.kfbv1.dummy.DummyContent;
import com.ixrirel.kfbv1.model.KfbGate;
import com.ixrirel.kfbv1.model.KfbModel;
import com.ixrirel.kfbv1.model.KfbTask;

import java.util.ArrayList;
import java.util.List;

public class GateActivity extends AppCompatActivity {
    private RecyclerView recycler;
    private RecyclerView.LayoutManager layoutManager;
    private MyItemRecyclerViewAdapter listAdapter;
    /**
     * Backing list handed to the adapter; row i must stay paired with gate i of the model.
     */
    private List<DummyContent.DummyItem> rows = new ArrayList<DummyContent.DummyItem>();
    private Thread poller;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so handleMessage may touch views.
     */
    private final Handler handler = new Handler() {
        // what == 2: gate at index arg1 has a new measurement
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 2) {
                // arg1 indexes both rows and the gate list, so both must keep the same order.
                DummyContent.DummyItem row = rows.get(msg.arg1);
                row.Temperatura = KfbModel.getData().getGates().getmGate().get(msg.arg1).getmMaxT();
                row.State = KfbModel.getData().getGates().getmGate().get(msg.arg1).getmStatus();
                row.Error = KfbModel.getData().getGates().getmGate().get(msg.arg1).getmError();
                listAdapter.notifyDataSetChanged();
            }
            // Other codes, such as the what == 1 message KfbTask sends first, get only the base
            // handling.
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gate);
        // Keeps the display awake while readings are shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        recycler = findViewById(R.id.recview);
        recycler.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        listAdapter = new MyItemRecyclerViewAdapter(rows,null);
        recycler.setAdapter(listAdapter);
        // The poller loops only while sendHttp is true.
        KfbModel.getData().sendHttp = true;
        // The gates live in the process-wide model, so a recreated screen reuses them.
        if (KfbModel.getData().getGates().getmSize() == 0) {
            KfbGate lGate = new KfbGate();
            // Reads the "gate1" key from this activity's private preferences and falls back to the
            // given address when it is unset.
            lGate.setmAdres(getPreferences(MODE_PRIVATE).getString("gate1", "http://192.168.13.15"));
            lGate.setmName("Gate 1");
            KfbModel.getData().getGates().AddGate(lGate);
            lGate = new KfbGate();
            lGate.setmAdres(getPreferences(MODE_PRIVATE).getString("gate2", "http://192.168.13.16"));
            lGate.setmName("Gate 2");
            KfbModel.getData().getGates().AddGate(lGate);
        }
        for (int i = 0; i < KfbModel.getData().getGates().getmSize(); i++) {
            // The row id is the gate index as text. Error, status and max temperature come from
            // the gate as they are now, so they are null for gates added just above.
            DummyContent.DummyItem row = new DummyContent.DummyItem(String.valueOf(i), KfbModel.getData().getGates().getmGate().get(i).getmName(), "ON",
                    KfbModel.getData().getGates().getmGate().get(i).getmError(), KfbModel.getData().getGates().getmGate().get(i).getmStatus(), "", "", "",
                    KfbModel.getData().getGates().getmGate().get(i).getmMaxT());
            rows.add(row);
        }
        // This must come before StartMes, because KfbTask reads the model's handler once, when its
        // run begins.
        KfbModel.getData().handler = handler;
        KfbModel.getData().setmAdapter(listAdapter);
        StartMes();
        listAdapter.notifyDataSetChanged();
    }
    @Override
    protected void onDestroy() {
        // Ends this screen's poller; a recreated screen starts its own in onCreate.
        poller.interrupt();
        super.onDestroy();
    }
    /**
     * Each call sets the loop flag again and starts a new thread, and poller keeps only the latest
     * one.
     */
    private void StartMes() {
        KfbModel.getData().sendHttp = true;
        poller = new Thread(new KfbTask());
        poller.start();

    }
}
