/*
 * Hosts the history list and keeps its adapter's state together with the view state. After
 * inflation it finds the child list view by id, and a caller supplies the adapter through
 * setAdapter. Saving packs the superclass state and the adapter's state into one Bundle under two
 * keys. Restoring unpacks that Bundle, gives the adapter its part and passes only the inner view
 * state to the superclass. Both steps call the adapter, so setAdapter must run before the system
 * saves or restores state.
 */
package com.opera.android.history;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.HistoryAdapter;
import unnamed.ResourceIds;

public class HistoryView extends FrameLayout {
    private HistoryAdapterView adapterView;
    private HistoryAdapter adapter;

    public HistoryView(Context context) {
        super(context);
    }

    public HistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HistoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        adapterView = (HistoryAdapterView) findViewById(ResourceIds.history_container);
        assert adapterView != null;
    }

    public void setAdapter(HistoryAdapter adapter) {
        this.adapter = adapter;
    }

    HistoryAdapter getAdapter() {
        return adapter;
    }

    public HistoryAdapterView getAdapterView() {
        return adapterView;
    }
    
    /** Saves and restores the adapter state together with the view state. */
    @Override
    public Parcelable onSaveInstanceState() {
        return saveState(super.onSaveInstanceState());
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(restoreState(state));
    }
    
    private Parcelable saveState(Parcelable state) {
        Bundle packet = new Bundle();
        packet.putParcelable("instance_state", state);
        packet.putParcelable("adapter_state", adapter.saveState());
        return packet;
    }

    private Parcelable restoreState(Parcelable state) {
        // A state that is not a Bundle was not written by saveState, so it goes to the superclass
        // unchanged and the adapter is not called.
        if (state instanceof Bundle) {
            Bundle packet = (Bundle) state;
            adapter.restoreState(packet.getParcelable("adapter_state"));
            state = packet.getParcelable("instance_state");
        }
        return state;
    }
}
