/*
 * Binds a ProgramDetailActivity to its layout. The constructor finds sixteen views, among them the
 * title, about section, tags, sticker, progress and workout description widgets, the workout and
 * meal recommendation carousels, two banners, the main list view and a text view, and stores each
 * in the activity. The action card and the select-another-workout and see-all-workouts containers
 * also get debounced listeners that call onClickAction, onSelectAnotherWorkout and
 * onSeeAllWorkouts. These three views are held in private fields so unbind can detach their
 * listeners after it nulls all sixteen activity fields.
 */
package com.braravia.fio.activity.program;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braravia.fio.R;
import com.braravia.fio.widgets.ActionCardView;
import com.braravia.fio.widgets.BannerSectionWidget;
import com.braravia.fio.widgets.HorizontalCardRecyclerWidget;
import com.braravia.fio.widgets.ProgramProgressWidget;
import com.braravia.fio.widgets.ScrollableWorkoutDescriptionWidget;
import com.braravia.fio.widgets.SlidingMealRecommendationWidget;
import com.braravia.fio.widgets.StickerLabelWidget;
import com.braravia.fio.widgets.TagsFlowLayoutWidget;
import com.braravia.fio.widgets.TitleDescriptionWidget;

public class ProgramDetailActivity_ViewBinding implements Unbinder {
    private ProgramDetailActivity target;

    /**
     * The action card, select-another-workout and see-all-workouts views, kept so unbind can
     * remove their listeners.
     */
    private View view7f0a0062;
    private View view7f0a00f6;
    private View view7f0a00f5;

    /**
     * Uses the window's decor view as the search root, so setContentView must have run before this
     * constructor.
     */
    public ProgramDetailActivity_ViewBinding(ProgramDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProgramDetailActivity_ViewBinding(final ProgramDetailActivity target, View source) {
        this.target = target;

        // Scratch variable for the three clickable views. Each is found as a plain View and then
        // cast into its typed field, so the listener is attached to the same object the activity
        // holds.
        View view;
        // Each lookup throws IllegalStateException with the quoted field description if the id is
        // absent or the view has another type. A layout missing any of these views therefore fails
        // when binding, not later with a null.
        target.aboutProgram = Utils.findRequiredViewAsType(source, R.id.tdw_about_program_detail, "field 'aboutProgram'", TitleDescriptionWidget.class);
        target.tagsFlowLayoutWidget = Utils.findRequiredViewAsType(source, R.id.tflw_program_detail, "field 'tagsFlowLayoutWidget'", TagsFlowLayoutWidget.class);
        target.stickerLabelWidget = Utils.findRequiredViewAsType(source, R.id.sw_program_detail, "field 'stickerLabelWidget'", StickerLabelWidget.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_program_detail_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.acv_program_detail, "field 'actionCardView' and method 'onClickAction'");
        target.actionCardView = Utils.castView(view, R.id.acv_program_detail, "field 'actionCardView'", ActionCardView.class);
        view7f0a0062 = view;
        // Debounced, so a quick double tap on the action card calls onClickAction once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAction();
            }
        });
        target.programProgressWidget = Utils.findRequiredViewAsType(source, R.id.ppw_program_detail, "field 'programProgressWidget'", ProgramProgressWidget.class);
        target.workoutDescriptionWidget = Utils.findRequiredViewAsType(source, R.id.swdw_program_detail, "field 'workoutDescriptionWidget'", ScrollableWorkoutDescriptionWidget.class);
        target.workoutsRecyclerWidget = Utils.findRequiredViewAsType(source, R.id.hcrw_program_detail_workouts, "field 'workoutsRecyclerWidget'", HorizontalCardRecyclerWidget.class);
        // The workouts and meal recommendation carousels are two instances of the same
        // HorizontalCardRecyclerWidget type, told apart only by id.
        target.mealRecommendationRecyclerWidget = Utils.findRequiredViewAsType(source, R.id.hcrw_program_detail_meal_recommendation, "field 'mealRecommendationRecyclerWidget'", HorizontalCardRecyclerWidget.class);
        target.slidingMealRecommendationWidget = Utils.findRequiredViewAsType(source, R.id.smrw_program_detail, "field 'slidingMealRecommendationWidget'", SlidingMealRecommendationWidget.class);
        target.bannerSectionWidget = Utils.findRequiredViewAsType(source, R.id.bsw_program_detail, "field 'bannerSectionWidget'", BannerSectionWidget.class);
        // Likewise, two BannerSectionWidget instances are bound: the general banner and the
        // program-complete banner.
        target.programCompleteBannerWidget = Utils.findRequiredViewAsType(source, R.id.bsw_program_complete, "field 'programCompleteBannerWidget'", BannerSectionWidget.class);
        view = Utils.findRequiredView(source, R.id.cl_select_another_workout, "field 'selectOtherWorkoutView' and method 'onSelectAnotherWorkout'");
        // Cast to ViewGroup, so the view with this id must be a ViewGroup or castView throws.
        target.selectOtherWorkoutView = Utils.castView(view, R.id.cl_select_another_workout, "field 'selectOtherWorkoutView'", ViewGroup.class);
        view7f0a00f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectAnotherWorkout();
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_see_all_workouts, "field 'seeAllWorkoutView' and method 'onSeeAllWorkouts'");
        target.seeAllWorkoutView = Utils.castView(view, R.id.cl_see_all_workouts, "field 'seeAllWorkoutView'", ViewGroup.class);
        view7f0a00f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSeeAllWorkouts();
            }
        });
        target.mainListView = Utils.findRequiredViewAsType(source, R.id.program_detail_mind_view, "field 'mainListView'", ViewGroup.class);
        target.eatThisTv = Utils.findRequiredViewAsType(source, R.id.eat_this_tv, "field 'eatThisTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ProgramDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so any second unbind throws above rather
        // than touching the views again.
        this.target = null;

        target.aboutProgram = null;
        target.tagsFlowLayoutWidget = null;
        target.stickerLabelWidget = null;
        target.title = null;
        target.actionCardView = null;
        target.programProgressWidget = null;
        target.workoutDescriptionWidget = null;
        target.workoutsRecyclerWidget = null;
        target.mealRecommendationRecyclerWidget = null;
        target.slidingMealRecommendationWidget = null;
        target.bannerSectionWidget = null;
        target.programCompleteBannerWidget = null;
        target.selectOtherWorkoutView = null;
        target.seeAllWorkoutView = null;
        target.mainListView = null;
        target.eatThisTv = null;

        // Listeners are removed through the private copies because the activity's fields were just
        // nulled.
        view7f0a0062.setOnClickListener(null);
        view7f0a0062 = null;
        view7f0a00f6.setOnClickListener(null);
        view7f0a00f6 = null;
        view7f0a00f5.setOnClickListener(null);
        view7f0a00f5 = null;
    }
}
