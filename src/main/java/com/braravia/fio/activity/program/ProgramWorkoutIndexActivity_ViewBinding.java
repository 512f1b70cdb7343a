/*
 * Stores a ProgramWorkoutIndexActivity's TabLayout and workout RecyclerView, found under source,
 * in its fields and nulls them on unbind; neither view gets a click listener.
 */
package com.braravia.fio.activity.program;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braravia.fio.R;
import com.google.android.material.tabs.TabLayout;

public class ProgramWorkoutIndexActivity_ViewBinding implements Unbinder {
    private ProgramWorkoutIndexActivity target;

    public ProgramWorkoutIndexActivity_ViewBinding(ProgramWorkoutIndexActivity target) {
        // The search starts from the decor view, so the activity's layout must be set first or the
        // required lookups throw IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    public ProgramWorkoutIndexActivity_ViewBinding(ProgramWorkoutIndexActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_program_workout_index, "field 'tabLayout'", TabLayout.class);
        target.programWorkoutRecycler = Utils.findRequiredViewAsType(source, R.id.rv_program_workout_index, "field 'programWorkoutRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ProgramWorkoutIndexActivity target = this.target;
        // Thrown on a second unbind, because the first one set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.programWorkoutRecycler = null;
    }
}
