/*
 * Shows a vertical list of titled sections, each with a horizontal carousel of up to five minds
 * from one MindListing. Each bind creates a new MindAdapter for the section's preview list and
 * attaches it to the row's nested RecyclerView. The section's button opens the full index for that
 * listing. setMindListings swaps in a new list and refreshes every row.
 */
package com.braravia.fio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;
import com.braravia.fio.model.MindListing;
import com.braravia.fio.retrofit.model.Mind;
import com.braravia.fio.util.NavigationUtil;

import java.util.ArrayList;
import java.util.List;

public class MindListingAdapter extends RecyclerView.Adapter<MindListingAdapter.ViewHolder> {
    private static final String TAG = "MindListingAdapter";
    private List<MindListing> mindListings;
    /**
     * Reassigned on every bind, so it refers only to the carousel adapter of the row bound most
     * recently.
     */
    private MindAdapter mAdapter;
    private SelectedListener mSelectedListener;

    public interface SelectedListener {
        public void selected(MindListing m, int linkIndex);
    }

    public MindListingAdapter(List<MindListing> mindListings) {
        this.mindListings = mindListings;
    }

    @Override
    public MindListingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_scrollable_cards_container, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MindListingAdapter.ViewHolder holder, int position) {
        MindListing listing = mindListings.get(position);
        // The context is captured from the row view so the button handler can navigate without
        // keeping the holder.
        Context ctx = holder.title.getContext();

        int titleRes = listing.getTitleRes();
        // Listings carry a string resource id rather than text, so setText resolves it through
        // resources.
        holder.title.setText(titleRes);
        
        // The button opens the index for the whole listing, not only the five minds previewed
        // here.
        holder.subAction.setOnClickListener(v -> {
            listing.getType();
            NavigationUtil.routeToMindIndex(ctx, listing);
        });

        List<Mind> linkMinds = listing.getMinds();
        List<Mind> firstFive = new ArrayList<>();

        // The preview is capped at five. With 8 minds, a new list holding indexes 0 to 4 is built;
        // with 5 or fewer, the listing's own list is passed through unchanged.
        if (linkMinds.size() > 5) {
            for (int i = 0; i < 5; i++) {
                firstFive.add(linkMinds.get(i));
            }

            linkMinds = firstFive;
        }

        mAdapter = new MindAdapter(linkMinds);
        holder.cardsRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the base class, so every row shares a single view type.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mindListings.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        Button subAction;
        RecyclerView cardsRecyclerView;
        
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.scrollable_cards_container_title);
            subAction = (Button) itemView.findViewById(R.id.b_scrollable_cards_container_sub_action);
            cardsRecyclerView = (RecyclerView) itemView.findViewById(R.id.scrollable_cards_container_recycler);
            // The layout manager is set once when the holder is created, so every carousel scrolls
            // horizontally across all the adapters bound to it later.
            cardsRecyclerView.setLayoutManager(
                    new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false)
            );
        }
    }

    public void setSelectedListener(SelectedListener listener) {
        mSelectedListener = listener;
    }

    public void setMindListings(List<MindListing> listings) {
        mindListings = listings;
        // A full refresh is used because the new list may differ in size and order from the old
        // one.
        notifyDataSetChanged();
    }
}
