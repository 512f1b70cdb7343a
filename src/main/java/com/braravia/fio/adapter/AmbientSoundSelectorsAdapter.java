/*
 * Shows a row of ambient sound choices, with the selected one shown activated. mSelectedIndex
 * holds the selection. A tap or setSelectedAmbientSound changes it, refreshes the affected rows
 * and calls notifyAmbientSoundSelected. That method sends a local broadcast with the index. When
 * the stored ambient volume is zero, it also sends a second broadcast setting the volume to 0.25.
 * An optional listener hears selections made by tap and any such volume change.
 */
package com.braravia.fio.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.util.PrefUtil;
import com.braravia.fio.widgets.AmbientSoundSelectorWidget;

import java.util.List;

import timber.log.Timber;

public class AmbientSoundSelectorsAdapter
        extends RecyclerView.Adapter<AmbientSoundSelectorsAdapter.ViewHolder> {
    private static final String TAG = "AmbientSoundSelector";

    private List<String> mSelections;

    /**
     * Index into mSelections of the activated row, starting from the constructor argument.
     */
    private int mSelectedIndex;

    private OnAmbientSoundSelectedListener mListener;

    public AmbientSoundSelectorsAdapter(List<String> selections, int selectedIndex) {
        this.mSelections = selections;
        this.mSelectedIndex = selectedIndex;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        AmbientSoundSelectorWidget widget;

        public ViewHolder(View itemView) {
            super(itemView);

            this.widget = (AmbientSoundSelectorWidget) itemView;
        }
    }

    @Override
    public AmbientSoundSelectorsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                      int viewType) {
        // Each row is the widget itself rather than an inflated layout, and the holder casts
        // itemView back to it.
        AmbientSoundSelectorWidget widget = new AmbientSoundSelectorWidget(parent.getContext());
        return new ViewHolder(widget);
    }

    @Override
    public void onBindViewHolder(AmbientSoundSelectorsAdapter.ViewHolder holder, int position) {
        // The position is captured once at bind time and reused by the click lambda. This works
        // because notifyDataSetChanged rebinds every row after each tap.
        final int adapterPosition = holder.getAdapterPosition();
        final String selection = mSelections.get(adapterPosition);

        if (mSelectedIndex == position) {
            holder.widget.setActivated(true);
        } else {
            holder.widget.setActivated(false);
        }

        holder.widget.setText(selection);

        // The cast picks the widget's own click-listener type for this lambda.
        holder.widget.setOnClickListener((AmbientSoundSelectorWidget.OnClickListener) (view) -> {
            if (mListener != null) {
                mListener.onSelected(adapterPosition);
            }

            mSelectedIndex = adapterPosition;
            // A full refresh rebinds the previously activated row, so it turns off.
            notifyDataSetChanged();

            notifyAmbientSoundSelected(holder.widget.getContext().getApplicationContext(),
                    adapterPosition);
        });
    }

    @Override
    public int getItemCount() {
        return mSelections.size();
    }

    public void setAmbientSoundSelectedListener(OnAmbientSoundSelectedListener listener) {
        this.mListener = listener;
    }

    /**
     * Example: with selections Rain and Ocean and index 0 selected, selecting Ocean finds index 1,
     * refreshes rows 0 and 1, broadcasts 1 and returns 1. A name not in the list, or the one
     * already selected, resets the selection to 0 and returns 0. A broadcast is sent in both
     * cases.
     */
    public int setSelectedAmbientSound(Context context, String selection) {
        int index = -1;
        for (int i = 0; i < mSelections.size(); i++) {
            if (mSelections.get(i).equals(selection)) {
                index = i;
                break;
            }
        }

        int retIndex = 0;
        if (index >= 0 && index != mSelectedIndex) {
            notifyItemChanged(mSelectedIndex);

            mSelectedIndex = index;
            notifyItemChanged(mSelectedIndex);

            retIndex = index;
        } else {
            notifyItemChanged(mSelectedIndex);

            mSelectedIndex = 0;
            notifyItemChanged(mSelectedIndex);
        }

        notifyAmbientSoundSelected(context, retIndex);
        return retIndex;
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    private void notifyAmbientSoundSelected(Context context, int index) {
        Timber.d("notifyAmbientSoundSelected %d", index);

        Intent intent = new Intent();
        intent.setAction("ambient-sound-selection");
        intent.putExtra("ambient-sound-index",index);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        // Only when the saved volume is exactly 0 is a volume of 0.25 broadcast and reported to
        // the listener.
        if (PrefUtil.getAmbientSoundVolume(context) == 0) {
            intent = new Intent("ambient-sound-volume-changed");
            intent.putExtra("ambient-sound-volume", 0.25f);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

            if (mListener != null) {
                mListener.ambientSoundVolumeChanged(0.25f);
            }
        }
    }

    public interface OnAmbientSoundSelectedListener {
        void onSelected(int index);

        void ambientSoundVolumeChanged(float volume);
    }
}
