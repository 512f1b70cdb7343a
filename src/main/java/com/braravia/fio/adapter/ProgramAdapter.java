/*
 * Shows programs as image cards in a RecyclerView, one card per entry of the programs list, each
 * with a title, a Glide-loaded background, free or premium markers and a subtitle. In custom mode
 * the subtitle is a workout-day progress string taken from the followed program at the same
 * position, so the two lists are paired by index. Tapping a card passes the context to the
 * program's own click handling and then logs a screen-view event.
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
import com.braravia.fio.retrofit.model.FollowedProgram;
import com.braravia.fio.retrofit.model.Program;
import com.braravia.fio.util.AlertUtil;
import com.braravia.fio.util.GeneralUtil;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public class ProgramAdapter extends RecyclerView.Adapter<ProgramAdapter.ViewHolder> {

    /**
     * Paired with programs by position and read only when isCustom is true; it may be null or
     * shorter than programs.
     */
    private List<FollowedProgram> followedPrograms;
    private List<Program> programs;
    /**
     * Fetched from the application context on each bind and read by the click listener set in that
     * bind.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * When true, subtitles show workout-day progress from followedPrograms instead of the
     * program's own card subtitle.
     */
    private boolean isCustom;

    public ProgramAdapter(List<FollowedProgram> followedPrograms, List<Program> programs, boolean isCustom) {
        this.followedPrograms = followedPrograms;
        this.programs = programs;
        this.isCustom = isCustom;
    }

    /**
     * Package-level constructor for plain listings: followedPrograms stays null and isCustom
     * false, so every card shows the program subtitle.
     */
    ProgramAdapter(List<Program> programs) {
        this.programs = programs;
        this.isCustom = false;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_program_card, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int index) {
        // The holder's current adapter position replaces the passed index; it is -1
        // (RecyclerView.NO_POSITION) when the holder has no position, and the range check below
        // turns that into a bind that does nothing.
        index = viewHolder.getAdapterPosition();

        if (programs != null && index >= 0 && index < programs.size()) {
            final Program program = programs.get(index);


            // A null entry shows an error dialog and leaves the holder's views as they were.
            if (program == null) {
                AlertUtil.show(viewHolder.title.getContext(), "Error", "Program not found");
                return;
            }

            final Context context = viewHolder.title.getContext();

            if (context == null) {
                return;
            }

            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());

            viewHolder.title.setText(program.getTitle());
            if (program.getImageUrl() != null) {
                Glide.with(context).load(program.getImageUrl()).into(viewHolder.background);
            }

            // The shared helper chooses free-label and premium-icon visibility from the program's
            // locked flag.
            GeneralUtil.handleFreeAndPremiumVisibility(viewHolder.freeLabel, viewHolder.premiumIcon, program.isLocked());

            viewHolder.container.setOnClickListener(view -> {
                program.handleCardClicked(context);

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Body");
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "ProgramAdapter");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
            });

            // followed programs show their progress instead of the regular subtitle
            if (isCustom && followedPrograms != null && index < followedPrograms.size()) {

                // Uses the card's own index in both lists, so card 2 shows programs[2] with the
                // progress of followedPrograms[2].
                FollowedProgram followedProgram = followedPrograms.get(index);
                // A null followed entry leaves the subtitle untouched.
                if (followedProgram != null) {
                    String subtitle;

                    // Fills the progress string resource with completed and total workout days,
                    // for example 3 and 12.
                    subtitle = context.getString(R.string.profile_programs_follow_progress,
                            followedProgram.getCompletedWorkoutDays(),
                            followedProgram.getTotalWorkoutDays());

                    viewHolder.subtitle.setText(subtitle);
                }
            } else {
                // Also reached in custom mode for cards at or past the end of followedPrograms,
                // for example index 4 when there are 3 followed entries.
                viewHolder.subtitle.setText(program.getCardSubtitle(context));
            }
        }
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }

    /**
     * Swaps in new empty lists instead of clearing the given ones, so the caller's lists are
     * untouched, then redraws the list as empty.
     */
    public void clearAllData() {
        followedPrograms = new ArrayList<>();
        programs = new ArrayList<>();
        this.notifyDataSetChanged();
    }

    /**
     * Looks up the card's child views once per inflated layout, so each bind only sets their
     * content.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View container;
        ImageView background;
        TextView title;
        TextView subtitle;
        TextView freeLabel;
        ImageView premiumIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The whole card view is the click target.
            this.container = itemView;
            background = itemView.findViewById(R.id.iv_program_card_bg);
            title = itemView.findViewById(R.id.tv_program_card_title);
            subtitle = itemView.findViewById(R.id.tv_program_card_subtitle);
            freeLabel = itemView.findViewById(R.id.tv_program_card_free_label);
            premiumIcon = itemView.findViewById(R.id.iv_program_card_premium_icon);

            // Draws the background image only inside the view's outline shape.
            background.setClipToOutline(true);
        }
    }
}
