/*
 * Shows a vertical list of workout listings, where each row has a title, a sideways-scrolling
 * strip of cards built by CardItemsAdapter from that listing's workouts, and a button that opens
 * WorkoutIndexActivity. On a tap, the row's listing is turned into JSON with Gson and passed in
 * the intent, so the opened screen gets the whole listing rather than an id. The caller's list is
 * kept by reference, so later changes to it show only after a notify call.
 */
package com.braravia.fio.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;
import com.braravia.fio.activity.body.WorkoutIndexActivity;
import com.braravia.fio.retrofit.model.WorkoutListing;
import com.google.gson.Gson;

import java.util.List;

public class WorkoutListingAdapter extends RecyclerView.Adapter<WorkoutListingAdapter.ViewHolder> {

    List<WorkoutListing> mWorkoutListings;
    private CardItemsAdapter mAdapter;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        Button subAction;
        RecyclerView cardsRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.scrollable_cards_container_title);
            subAction = itemView.findViewById(R.id.b_scrollable_cards_container_sub_action);
            cardsRecyclerView = itemView.findViewById(R.id.scrollable_cards_container_recycler);
            // The inner strip scrolls horizontally, and its layout manager is set once per holder
            // here, so each bind only swaps the strip's adapter.
            cardsRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }


    @Override
    public WorkoutListingAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View contactView = inflater.inflate(R.layout.content_scrollable_cards_container, parent, false);

        WorkoutListingAdapter.ViewHolder viewHolder = new WorkoutListingAdapter.ViewHolder(contactView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(WorkoutListingAdapter.ViewHolder viewHolder, int position) {
        WorkoutListing workoutListing = mWorkoutListings.get(position);

        TextView textView = viewHolder.title;
        textView.setText(workoutListing.getTitle());

        // A new card adapter is built on every bind, so a recycled row drops the previous
        // listing's cards; the field holds only the most recently bound one.
        mAdapter = new CardItemsAdapter(workoutListing.getWorkouts());
        viewHolder.cardsRecyclerView.setAdapter(mAdapter);

        Button b = viewHolder.subAction;
        // The listener captures this bind's workoutListing, and rebinding a recycled row replaces
        // the listener, so a tap always opens the listing now shown in that row.
        b.setOnClickListener(view -> {
            Context context = viewHolder.title.getContext();
            Intent intent = new Intent(context, WorkoutIndexActivity.class);
            Gson gson = new Gson();
            String json = gson.toJson(workoutListing);
            // The listing travels as a JSON string under this key, so the receiver must use the
            // same key to read it back.
            intent.putExtra("workout-listing", json);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list gives no rows.
        return mWorkoutListings.size();
    }

    public WorkoutListingAdapter(List<WorkoutListing> workoutListings) {
        mWorkoutListings = workoutListings;
    }
}
