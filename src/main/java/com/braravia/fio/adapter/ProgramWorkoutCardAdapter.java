/*
 * Shows up to five workout cards from a program, skipping rest-day entries, each with a title,
 * subtitle, image and a free or premium marker. setProgramWorkouts copies the qualifying entries
 * into the adapter's own list. That list backs the item count, the binding and the click lookups.
 * A click logs a screen-view event, then passes the card's entry to the optional listener.
 */
package com.braravia.fio.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;
import com.braravia.fio.databinding.ListItemBasicCardBinding;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.retrofit.model.ProgramWorkout;
import com.braravia.fio.retrofit.model.Workout;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public class ProgramWorkoutCardAdapter extends RecyclerView.Adapter<ProgramWorkoutCardAdapter.ViewHolder> {

    public interface OnProgramWorkoutClickedListener {
        void onProgramWorkoutClicked(ProgramWorkout programWorkout);
    }

    /**
     * Owned by the adapter and refilled in place; the reference never changes, only its contents.
     */
    private final List<ProgramWorkout> programWorkouts = new ArrayList<>();

    /**
     * Optional; clicks are still logged while it is null.
     */
    OnProgramWorkoutClickedListener listener;

    private FirebaseAnalytics mFirebaseAnalytics;

    public ProgramWorkoutCardAdapter(List<ProgramWorkout> programWorkouts) {
        setProgramWorkouts(programWorkouts);
    }

    public void setListener(OnProgramWorkoutClickedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Set when the first holder is created, before any click listener can read it.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(parent.getContext());

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_basic_card, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The click handler set next reads the list again at this bound position when the card is
        // tapped.
        holder.bind(programWorkouts.get(position));
        holder.container.setOnClickListener(view -> {

            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Body");
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "ProgramWorkoutCardAdapter");
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

            if (listener != null) {
                listener.onProgramWorkoutClicked(programWorkouts.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return programWorkouts.size();
    }

    /**
     * Clears, then copies, so later changes to the passed list do not reach the cards; observers
     * are not notified here. It keeps entries with a workout and no rest day, up to five: for
     * [rest, w1, w2, rest, w3, w4, w5, w6] the cards are w1 to w5. The loop visits every input
     * entry but adds nothing after the fifth.
     */
    public void setProgramWorkouts(List<ProgramWorkout> programWorkouts) {
        this.programWorkouts.clear();
        for (ProgramWorkout programWorkout : programWorkouts) {
            if (this.programWorkouts.size() < 5) {
                if (programWorkout.getWorkout() != null && programWorkout.getRestDay() == null) {
                    this.programWorkouts.add(programWorkout);
                }
            }
        }
    }

    /**
     * Takes the card's views from view binding once per inflated layout; the free label is the
     * root of an included layout.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ListItemBasicCardBinding binding;
        View container;
        ImageView image;
        TextView title;
        TextView subtitle;
        TextView freeLabel;
        ImageView premiumImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ListItemBasicCardBinding.bind(itemView);

            container = itemView;
            image = binding.ivBasicCard;
            title = binding.tvBasicCardTitle;
            subtitle = binding.tvBasicCardSubtitle;
            freeLabel = binding.basicCardFreeLabel.getRoot();
            premiumImg = binding.basicCardPremiumIcon;

            // Draws the card image only inside the view's outline shape.
            image.setClipToOutline(true);
        }

        /**
         * Title and image come from the nested workout, the subtitle from the program entry; a
         * workout entry is required, as setProgramWorkouts guarantees.
         */
        void bind(ProgramWorkout programWorkout) {
            Context context = image.getContext();

            Workout workout = programWorkout.getWorkout();
            title.setText(workout.getCardTitle());
            subtitle.setText(programWorkout.getCardSubtitle(context));
            Glide.with(context).load(workout.getCardImageUrl()).into(image);

            // Every branch sets both markers, so a recycled card never keeps a stale one:
            // subscribers see neither, others see the free label for free entries and the premium
            // icon otherwise.
            if (SessionSingleton.instance().isActiveSubscriber()) {
                freeLabel.setVisibility(View.INVISIBLE);
                premiumImg.setVisibility(View.INVISIBLE);
            } else {
                if (programWorkout.isFree()) {
                    freeLabel.setVisibility(View.VISIBLE);
                    premiumImg.setVisibility(View.INVISIBLE);
                } else { // premium
                    freeLabel.setVisibility(View.INVISIBLE);
                    premiumImg.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
