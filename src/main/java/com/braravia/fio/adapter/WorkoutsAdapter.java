/*
 * Lists one row per workout, each with the workout's title and a horizontal card strip that holds
 * just that workout as its only card. It uses the same row layout as the listing adapter but wires
 * up no action button, and it keeps the caller's list by reference.
 */
package com.braravia.fio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;
import com.braravia.fio.retrofit.model.Workout;

import java.util.Collections;
import java.util.List;

public class WorkoutsAdapter extends RecyclerView.Adapter<WorkoutsAdapter.ViewHolder> {

    List<Workout> mWorkouts;
    private CardItemsAdapter mAdapter;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        RecyclerView cardsRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.scrollable_cards_container_title);
            cardsRecyclerView = itemView.findViewById(R.id.scrollable_cards_container_recycler);
            // Horizontal orientation is set once when the holder is created, so binds only replace
            // the strip's adapter.
            cardsRecyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }


    @Override
    public WorkoutsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View contactView = inflater.inflate(R.layout.content_scrollable_cards_container, parent, false);

        WorkoutsAdapter.ViewHolder viewHolder = new WorkoutsAdapter.ViewHolder(contactView);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(WorkoutsAdapter.ViewHolder viewHolder, int position) {
        Workout workout = mWorkouts.get(position);

        TextView textView = viewHolder.title;
        textView.setText(workout.getTitle());

        // Every row gets a card adapter over the bound workout only.
        mAdapter = new CardItemsAdapter(Collections.singletonList(workout));
        // Setting a new adapter on a recycled holder discards the card of whatever workout the row
        // showed before, and the field keeps only the latest adapter.
        viewHolder.cardsRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size, so the list must not be null.
        return mWorkouts.size();
    }

    public WorkoutsAdapter(List<Workout> workouts) {
        // Stored as given, so edits the caller makes later appear only after a notify call.
        mWorkouts = workouts;
    }
}
