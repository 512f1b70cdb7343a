/*
 * Binds a ProgramWorkoutDetailActivity to its views: the constructor finds the action card and the
 * scrollable workout description widget, stores both in the activity, and sends taps on the card
 * to onActionClicked. The card is also kept in a private field so unbind can remove its listener
 * after the activity's fields are nulled. unbind may be called only once.
 */
package com.braravia.fio;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braravia.fio.widgets.ActionCardView;
import com.braravia.fio.widgets.ScrollableWorkoutDescriptionWidget;

public class ProgramWorkoutDetailActivity_ViewBinding implements Unbinder {
    private ProgramWorkoutDetailActivity target;

    /**
     * Holds the action card so unbind can still detach its listener after target.mActionCard has
     * been set to null.
     */
    private View view7f0a0063;

    public ProgramWorkoutDetailActivity_ViewBinding(ProgramWorkoutDetailActivity target) {
        // Searches from the window's decor view, so the activity's layout must be set before this
        // runs or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public ProgramWorkoutDetailActivity_ViewBinding(final ProgramWorkoutDetailActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.acv_program_workout_detail, "field 'mActionCard' and method 'onActionClicked'");
        target.mActionCard = Utils.castView(view, R.id.acv_program_workout_detail, "field 'mActionCard'", ActionCardView.class);
        view7f0a0063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onActionClicked();
            }
        });
        target.scrollableWorkoutDescriptionWidget = Utils.findRequiredViewAsType(source, R.id.swdw_program_workout_detail, "field 'scrollableWorkoutDescriptionWidget'", ScrollableWorkoutDescriptionWidget.class);
    }

    @Override
    public void unbind() {
        ProgramWorkoutDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mActionCard = null;
        target.scrollableWorkoutDescriptionWidget = null;

        view7f0a0063.setOnClickListener(null);
        view7f0a0063 = null;
    }
}
