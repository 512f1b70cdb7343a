/*
 * Lists program listings as rows, each with a title, a sub-action button and a horizontal carousel
 * of that listing's programs. Each bind builds a new ProgramAdapter over the listing's programs
 * and attaches it to the row's nested RecyclerView. The holder sets up that list's layout manager
 * and divider once, when it is created. Tapping the button logs a screen-view event and opens the
 * program index screen for that listing.
 */
package com.braravia.fio.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;
import com.braravia.fio.databinding.ListItemProgramListingBinding;
import com.braravia.fio.retrofit.model.ProgramListing;
import com.braravia.fio.util.NavigationUtil;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import timber.log.Timber;

public class ProgramListingAdapter extends RecyclerView.Adapter<ProgramListingAdapter.ViewHolder> {

    /**
     * Replaced wholesale by setProgramListings and indexed by holder position in onBindViewHolder.
     */
    private List<ProgramListing> programListings;
    private FirebaseAnalytics mFirebaseAnalytics;

    public ProgramListingAdapter(List<ProgramListing> programListings) {
        this.programListings = programListings;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_program_listing, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Read by the holder's adapter position; the debug log below calls getPrograms().size(),
        // so each listing needs a non-null program list.
        final ProgramListing programListing = programListings.get(holder.getAdapterPosition());
        Timber.d("onBindViewHolder %s size:%d", programListing.getTitle(), programListing.getPrograms().size());

        final Context context = holder.title.getContext();
        // Fetched from the application context on each bind; the button's listener reads this
        // field when clicked.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());

        holder.title.setText(programListing.getTitle());


        // A new inner adapter on each bind means a recycled row shows the programs of the listing
        // now bound to it; with no followed data, its cards show the regular program subtitles.
        ProgramAdapter adapter = new ProgramAdapter(programListing.getPrograms());
        holder.programListingRecycler.setAdapter(adapter);

        // context and programListing are captured for this bind, so the route opens the listing
        // the row was bound to.
        holder.subAction.setOnClickListener(view -> {

            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Body");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "ProgramListingAdapter");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
            NavigationUtil.routeToProgramIndexActivity(context, programListing);
        });
    }

    @Override
    public int getItemCount() {
        return programListings.size();
    }

    /**
     * Replaces the list reference without notifying observers; rows change on screen only after a
     * later notify call on this adapter.
     */
    public void setProgramListings(List<ProgramListing> programListings) {
        this.programListings = programListings;
    }

    /**
     * Binds the row layout through view binding and prepares its nested list once per holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ListItemProgramListingBinding binding;
        TextView title;
        Button subAction;
        RecyclerView programListingRecycler;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            binding = ListItemProgramListingBinding.bind(itemView);

            title = binding.tvProgramListingTitle;
            subAction = binding.bProgramListingSubAction;
            programListingRecycler = binding.rvProgramListing;

            // Horizontal and not reversed, so program cards scroll sideways inside the row.
            programListingRecycler.setLayoutManager(
                    new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));

            Drawable divider = itemView.getContext().getDrawable(R.drawable.divider_horizontal_16);
            // Adding the decoration in the constructor rather than in bind keeps recycled rows
            // from stacking extra dividers; it is skipped when the drawable comes back null.
            if (divider != null) {
                DividerItemDecoration itemDecor = new DividerItemDecoration(itemView.getContext(), LinearLayoutManager.HORIZONTAL);
                itemDecor.setDrawable(divider);
                programListingRecycler.addItemDecoration(itemDecor);
            }
        }
    }
}
