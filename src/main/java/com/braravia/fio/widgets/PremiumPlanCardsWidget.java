/*
 * Vertical list of PlanSelectionWidget cards, one for each plan StoreClient returns when the
 * widget is built, with single selection. Tapping a card deactivates every child, activates the
 * tapped card and reports its plan to the listener. Plans are read once in init, so later changes
 * to the store's list are not shown.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.braravia.fio.R;
import com.braravia.fio.helper.StoreClient;
import com.braravia.fio.model.SubscriptionPlan;

import java.util.List;

import timber.log.Timber;

public class PremiumPlanCardsWidget extends LinearLayout {

    private static final String TAG = "PremiumPlanCards";

    private List<PlanSelectionWidget> mPlanSelectionWidgets;
    private PremiumPlanSelectedListener mListener;

    public PremiumPlanCardsWidget(Context context) {
        super(context);
        init();
    }

    public PremiumPlanCardsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Dividers go only between cards, not before the first or after the last.
        setShowDividers(SHOW_DIVIDER_MIDDLE);
        setDividerDrawable(getContext().getDrawable(R.drawable.divider_vertical_16));
        List<SubscriptionPlan> plans;
        StoreClient client = StoreClient.get(getContext());
        // An empty plan list builds no cards and leaves the widget empty.
        plans = client.getSubscriptionPlans();
        for (final SubscriptionPlan plan : plans) {
            final PlanSelectionWidget planSelectionWidget = new PlanSelectionWidget(getContext());
            planSelectionWidget.setMobilePremiumPlan(plan);
            planSelectionWidget.setOnClickListener(view -> {
                Timber.d("onClick: ");
                // Deselecting everything before activating the tapped card keeps exactly one card
                // activated after each tap.
                deselectAll();
                planSelectionWidget.setActivated(true);
                // The selection still changes when no listener is set; only the report is skipped.
                if (mListener != null) mListener.selected(plan);
            });

            addView(planSelectionWidget, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
    }

    private void deselectAll() {
        for (int i = 0; i < getChildCount(); i++) {
            // The cast requires every child to be a PlanSelectionWidget, which holds because init
            // adds nothing else; adding another view type would throw ClassCastException here.
            PlanSelectionWidget child = (PlanSelectionWidget) getChildAt(i);
            child.setActivated(false);
        }
    }

    public void setListener(PremiumPlanSelectedListener listener) {
        mListener = listener;
    }

    public interface PremiumPlanSelectedListener {
        void selected(SubscriptionPlan plan);
    }
}
