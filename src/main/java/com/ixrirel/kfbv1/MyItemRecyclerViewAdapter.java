/*
 * Binds a list of DummyItem rows into a RecyclerView. onCreateViewHolder inflates gate_item, and
 * ViewHolder looks up its four TextViews once. onBindViewHolder then copies an item's Name,
 * Temperatura, State and Error into them and gives the whole row the shared click listener.
 */
package com.ixrirel.kfbv1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrirel.kfbv1.dummy.DummyContent.DummyItem;

import java.util.List;

/**
 * Shows each DummyItem as one row: gate name, temperature, state and error.
 */
public class MyItemRecyclerViewAdapter extends RecyclerView.Adapter<MyItemRecyclerViewAdapter.ViewHolder> {
    /**
     * This is the caller's own list, not a copy, and getItemCount and onBindViewHolder read it
     * live. A caller that changes items or the size must notify the adapter before rows redraw.
     */
    private final List<DummyItem> mValues;
    /**
     * One listener serves every row and gets only the clicked row's View, so it must work out the
     * item from that view.
     */
    private final View.OnClickListener mListener;

    public MyItemRecyclerViewAdapter(List<DummyItem> aItems, View.OnClickListener aListener) {
        mValues = aItems;
        mListener = aListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup aParent, int aViewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // applies gate_item's layout params.
        View view = LayoutInflater.from(aParent.getContext()).inflate(R.layout.gate_item, aParent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder aHolder, int aPosition) {
        DummyItem item = mValues.get(aPosition);
        aHolder.mName.setText(item.Name);
        aHolder.mTemperature.setText(item.Temperatura);
        aHolder.mState.setText(item.State);
        aHolder.mError.setText(item.Error);
        // This is set on every bind because a recycled holder may arrive from another position.
        aHolder.itemView.setOnClickListener(mListener);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView mName;
        public final TextView mTemperature;
        public final TextView mState;
        public final TextView mError;

        public ViewHolder(View aView) {
            super(aView);
            mName = aView.findViewById(R.id.name);
            mTemperature = aView.findViewById(R.id.temperature);
            mState = aView.findViewById(R.id.state);
            mError = aView.findViewById(R.id.error);
        }
    }
}
