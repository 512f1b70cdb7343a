/*
 * Shows DiscoverCategory labels as a single-choice list in which at most one row is activated. A
 * tap or a call to setSelectedIndex moves the activation, redrawing both the old and the new row
 * through notifyItemChanged, and only a tap reports the change to the optional listener. Lookup
 * helpers translate between categories and positions.
 */
package com.braravia.fio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;
import com.braravia.fio.databinding.ListItemDiscoverCategoryBinding;
import com.braravia.fio.enums.DiscoverCategory;

import java.util.List;

public class DiscoverCategoryAdapter extends RecyclerView.Adapter<DiscoverCategoryAdapter.ViewHolder>{

    List<DiscoverCategory> discoverCategories;
    /**
     * Index of the activated row. It may be NO_POSITION or outside the list, in which case no row
     * looks activated and getSelectedDiscoverCategory returns null.
     */
    int mActivatedIndex;
    OnSelectListener listener;

    public DiscoverCategoryAdapter(List<DiscoverCategory> discoverCategories, int defaultActivatedIndex) {
        this.discoverCategories = discoverCategories;
        this.mActivatedIndex = defaultActivatedIndex;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_discover_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DiscoverCategory cat = discoverCategories.get(position);
        // Set on every bind, so a recycled label drops the activated state of the row it showed
        // before.
        holder.label.setActivated(position == mActivatedIndex);
        holder.label.setText(DiscoverCategory.getLabelRes(cat));
        holder.label.setOnClickListener((view) -> {
            int adapterPosition = holder.getAdapterPosition();
            // Tapping the row that is already active does nothing and does not call the listener
            // again. Otherwise the old row is redrawn to clear its state and the new one to show
            // it; moving from 2 to 5 refreshes rows 2 and 5.
            if (mActivatedIndex != adapterPosition) {
                if (mActivatedIndex != RecyclerView.NO_POSITION) {
                    notifyItemChanged(mActivatedIndex);
                }

                mActivatedIndex = adapterPosition;
                notifyItemChanged(adapterPosition);

                if (listener != null) {
                    // The category passed here is the one captured when this row was bound.
                    listener.onSelect(adapterPosition, cat);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return discoverCategories.size();
    }

    /**
     * Same redraw steps as the tap path, but the listener is not called.
     */
    public void setSelectedIndex(int index) {
        if (mActivatedIndex == index) {
            return;
        }

        if (mActivatedIndex != RecyclerView.NO_POSITION) {
            notifyItemChanged(mActivatedIndex);
        }

        mActivatedIndex = index;
        notifyItemChanged(mActivatedIndex);
    }

    /**
     * Every match is selected in turn, so if a category appears twice the later one ends up
     * active; no match leaves the selection unchanged.
     */
    public void setSelectedDiscoverCategory(DiscoverCategory discoverCategory) {
        int i = 0;
        for(DiscoverCategory dc : discoverCategories) {
            if (discoverCategory == dc) {
                setSelectedIndex(i);
            }
            i++;
        }
    }

    public int getPositionForDiscoverCategory(DiscoverCategory discoverCategory) {
        int i = 0;
        for(DiscoverCategory dc : discoverCategories) {
            if (discoverCategory == dc) {
                return i;
            }
            i++;
        }

        // not found: position past the last item
        return i;
    }

    public void setListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /* Helper methods */

    public DiscoverCategory getSelectedDiscoverCategory() {
        if (mActivatedIndex >= 0 && mActivatedIndex < discoverCategories.size()) {
            return discoverCategories.get(mActivatedIndex);
        }

        return null;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView label;
        ListItemDiscoverCategoryBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            this.binding = ListItemDiscoverCategoryBinding.bind(itemView);
            label = binding.tvListItemDiscoverCategoryLabel;
        }
    }

    public interface OnSelectListener {
        void onSelect(int position, DiscoverCategory discoverCategory);
    }
}
