/*
 * Flattens a program's workouts into a RecyclerView list of week headers, rest-day rows and
 * workout rows, and setProgramWorkouts rebuilds listItems from them. Each item's type number picks
 * the layout in onCreateViewHolder and the binding branch in onBindViewHolder. Workout rows show
 * their completion check only when the program is followed. Non-subscribers on a non-free program
 * get a lock icon in place of the check from day 8 on. Row taps go to the optional listener and
 * are logged as screen-view events.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.model.ProgramWorkoutListItem;
import com.braravia.fio.retrofit.model.Program;
import com.braravia.fio.retrofit.model.ProgramWorkout;
import com.braravia.fio.util.ProgramUtil;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ProgramWorkoutAdapter extends RecyclerView.Adapter {

    /**
     * Read on every bind to get the followed state and the free flag.
     */
    private Program program;
    /**
     * The raw list as given, rest days included; getIncompleteProgramWorkouts filters this list,
     * not the displayed rows.
     */
    private List<ProgramWorkout> programWorkouts;
    /**
     * Display rows built from programWorkouts; the adapter position indexes this list directly.
     */
    List<ProgramWorkoutListItem> listItems;

    /**
     * Optional; while it is null, row taps are only logged.
     */
    private OnClickProgramWorkoutListener listener;

    private FirebaseAnalytics mFirebaseAnalytics;

    public ProgramWorkoutAdapter(Program program, List<ProgramWorkout> programWorkouts) {
        this.program = program;
        // Builds the rows unfiltered, so completed workouts are listed too.
        setProgramWorkouts(programWorkouts, false);
    }

    public void setListener(OnClickProgramWorkoutListener listener) {
        this.listener = listener;
    }

    /**
     * With incompleteCallback true, completed entries produce no row but their week headers stay.
     * It rebuilds listItems without notifying observers.
     */
    public void setProgramWorkouts(List<ProgramWorkout> programWorkouts, boolean incompleteCallback) {
        this.programWorkouts = programWorkouts;
        SessionSingleton.instance().getFollowedPrograms();

        List<ProgramWorkoutListItem> listItems = new ArrayList<>();
        // Counts every source entry, skipped ones included, so week numbers follow position in the
        // source list, not in the displayed rows.
        int index = 0;
        // cycle through showing 7 days per week
        // number weeks appropriately (eg #1, #2, #3, #4)
        for (ProgramWorkout programWorkout : programWorkouts) {
            // Adds a header before every seventh source entry: with 15 entries, headers at indexes
            // 0, 7 and 14 read weeks 1, 2 and 3. The header is added before the completion filter,
            // so a week whose days are all completed still gets one.
            if (index % 7 == 0) {
                ProgramWorkoutListItem item = ProgramWorkoutListItem.createWeekHeaderItem(index / 7 + 1);
                listItems.add(item);
            }
            if (!incompleteCallback || !ProgramUtil.isProgramWorkoutCompleted(programWorkout)) {
                // An entry with a workout and no rest day becomes a workout row.
                if (programWorkout.getWorkout() != null && programWorkout.getRestDay() == null) {
                    ProgramWorkoutListItem item = ProgramWorkoutListItem.createProgramWorkoutItem(programWorkout);
                    listItems.add(item);
                } else {
                    // Otherwise it becomes a rest-day row only when its rest day has a non-zero
                    // id; any other entry, such as one with neither a workout nor a rest day,
                    // yields no row.
                    if (programWorkout.getRestDay() != null && programWorkout.getRestDay().getId() != 0) {
                        ProgramWorkoutListItem item = ProgramWorkoutListItem.createRestDayHeaderItem(programWorkout, programWorkout.getRestDay());
                        listItems.add(item);
                    }

                }
            }
            index++;
        }

        // The field is assigned only once the whole list is built.
        this.listItems = listItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored for the click listeners that onBindViewHolder sets; a holder is always created
        // before it is bound.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(parent.getContext());

        // Type numbers come from each item's getType through getItemViewType: 0 is a week header,
        // 1 a rest day and 2 a workout.
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_program_workout_week_header, parent, false);
                return new WeekHeaderVH(view);
            }

            case 1: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_program_workout_rest_day_header, parent, false);
                return new RestDayVH(view);
            }

            case 2: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_program_workout, parent, false);
                return new ProgramWorkoutVH(view);
            }
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Indexed by the holder's adapter position in the flattened list, headers included.
        ProgramWorkoutListItem listItem = listItems.get(holder.getAdapterPosition());
        // Subscription and followed state are read fresh on each bind, so a rebound row reflects
        // their current values.
        final boolean isActiveSubscriber = SessionSingleton.instance().isActiveSubscriber();

        boolean isFollowed = ProgramUtil.isProgramFollowed(program);
        Timber.d("isFollowed %d %b", position, isFollowed);

        if (holder instanceof ProgramWorkoutVH) {
            ProgramWorkout programWorkout = listItem.getWorkout();
            ProgramWorkoutVH vh = (ProgramWorkoutVH) holder;

            Context context = vh.title.getContext();
            vh.title.setText(programWorkout.getCardTitle());
            vh.subtitle.setText(programWorkout.getCardSubtitle(context));
            Glide.with(context).load(programWorkout.getCardImageUrl()).into(vh.thumbnail);

            // An unfollowed program hides the check but keeps its space, since INVISIBLE is used
            // rather than GONE.
            vh.check.setVisibility(isFollowed ? View.VISIBLE : View.INVISIBLE);
            // Reset to the checkable selector on every bind, because a recycled holder may still
            // hold the lock icon from an earlier row.
            vh.check.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.selector_checkable));

            // getIsFree is an int flag where 1 marks a free program; subscribers and free programs
            // show completion through the check's selected state on every day.
            if (isActiveSubscriber || program.getIsFree() == 1) {
                vh.check.setSelected(ProgramUtil.isProgramWorkoutCompleted(programWorkout));
            } else {
                // Other users see completion only for days 1 to 7; from day 8 on, for example day
                // 9, the check shows the lock icon and its selected state is left as it was.
                if (programWorkout.getDay() <= 7) {
                    vh.check.setSelected(ProgramUtil.isProgramWorkoutCompleted(programWorkout));
                } else {
                    vh.check.setImageDrawable(context.getDrawable(R.drawable.icon_lock_small));
                }
            }

            // programWorkout is captured for this bind, so the tap reports this row's workout.
            vh.container.setOnClickListener((view) -> {
                if (listener != null) {
                    listener.onClickProgramWorkout(programWorkout);
                }

                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Body");
                bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "ProgramWorkoutAdapter");
                mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
            });
        } else if (holder instanceof WeekHeaderVH) {
            WeekHeaderVH vh = (WeekHeaderVH) holder;
            Context context = vh.label.getContext();
            // Formats the header's week number, for example 2, into the week label string.
            String label = context.getString(R.string.program_workout_index_week_label, listItem.getWeek());
            vh.label.setText(label);
        } else if (holder instanceof RestDayVH) {
            RestDayVH vh = (RestDayVH) holder;
            Context context = vh.label.getContext();
            // Combines the entry's day number with the rest day's title.
            String label = context.getString(R.string.program_workout_index_rest_day_label,
                    listItem.getWorkout().getDay(), listItem.getRestDay().getTitle());
            vh.label.setText(label);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each returned type must be one that onCreateViewHolder's switch handles.
        return listItems.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public List<ProgramWorkoutListItem> getListItems() {
        return listItems;
    }

    /**
     * Walks the full source list, rest-day entries included, and keeps the entries ProgramUtil
     * does not report as completed, in source order.
     */
    public List<ProgramWorkout> getIncompleteProgramWorkouts() {
        List<ProgramWorkout> incompleteWorkouts = new ArrayList<>();

        SessionSingleton.instance().getFollowedPrograms();

        for (ProgramWorkout programWorkout : programWorkouts) {
            if (!ProgramUtil.isProgramWorkoutCompleted(programWorkout)) {
                incompleteWorkouts.add(programWorkout);
            }
        }

        return incompleteWorkouts;
    }

    public List<ProgramWorkout> getProgramWorkouts() {
        return programWorkouts;
    }

    /**
     * Receives the workout of a tapped workout row.
     */
    public interface OnClickProgramWorkoutListener {
        void onClickProgramWorkout(ProgramWorkout programWorkout);
    }

    /**
     * The inflated layout's root is itself the TextView and is cast directly; the rest-day holder
     * below does the same.
     */
    static class WeekHeaderVH extends RecyclerView.ViewHolder {
        TextView label;
        public WeekHeaderVH(@NonNull View itemView) {
            super(itemView);
            label = (TextView) itemView;
        }
    }

    static class RestDayVH extends RecyclerView.ViewHolder {
        TextView label;
        public RestDayVH(@NonNull View itemView) {
            super(itemView);
            label = (TextView) itemView;
        }
    }

    /**
     * Looks up the workout row's child views once per inflated layout; the root view is the click
     * target.
     */
    static class ProgramWorkoutVH extends RecyclerView.ViewHolder {
        View container;
        ImageView thumbnail;
        TextView title;
        TextView subtitle;
        ImageView check;
        public ProgramWorkoutVH(@NonNull View container) {
            super(container);

            this.container = container;
            thumbnail = container.findViewById(R.id.iv_list_item_program_workout_image);
            title = container.findViewById(R.id.tv_list_item_program_workout_title);
            subtitle = container.findViewById(R.id.tv_list_item_program_workout_subtitle);
            check = container.findViewById(R.id.iv_list_item_program_workout_check);
        }
    }
}
