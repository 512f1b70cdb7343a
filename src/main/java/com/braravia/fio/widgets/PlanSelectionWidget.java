/*
 * Selectable card showing a subscription plan's icon, tag line, title and description. init
 * inflates the layout and makes the card horizontal, clickable and focusable with a selector
 * background, so its pressed and activated states can change its look. Three fill methods cover a
 * free plan from string resources, a mobile premium plan from a SubscriptionPlan, and a website
 * plan from resources; the plain setters let callers change single texts.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.braravia.fio.R;
import com.braravia.fio.model.SubscriptionPlan;

public class PlanSelectionWidget extends LinearLayout {

    private TextView mTagLine;
    private TextView mTitle;
    private TextView mDescription;
    private ImageView mIcon;

    public PlanSelectionWidget(Context context) {
        super(context);
        init();
    }

    public PlanSelectionWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.content_plan_selection_widget, this);

        // Only a default; a parent that adds the card with its own size, as PremiumPlanCardsWidget
        // does with addView(view, width, height), replaces these params.
        setLayoutParams(new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // PremiumPlanCardsWidget marks the chosen card with setActivated, which changes the
        // drawable state this selector background reads.
        setBackground(getContext().getDrawable(R.drawable.plan_selection_background_selector));
        setOrientation(HORIZONTAL);
        setClickable(true);
        setFocusable(true);

        mIcon = findViewById(R.id.plan_selection_widget_icon);
        mTagLine = findViewById(R.id.plan_selection_widget_tag_line);
        mTitle = findViewById(R.id.plan_selection_widget_title);
        mDescription = findViewById(R.id.plan_selection_widget_description);
    }


    public void setTagLine(CharSequence tagLine) {
        mTagLine.setText(tagLine);
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
    }

    public void setDescription(CharSequence description) {
        mDescription.setText(description);
    }

    /**
     * Leaves the tag line's visibility untouched, so a card previously filled by a method that hid
     * it keeps it hidden.
     */
    public void setFreePlan() {
        Context context = getContext();
        mIcon.setImageResource(R.drawable.icon_basic);
        mTagLine.setText(context.getString(R.string.label_plans_free_forever));
        mTitle.setText(context.getString(R.string.label_plans_basic));
        mDescription.setText(context.getString(R.string.label_plans_basic_description));
    }

    public void setMobilePremiumPlan(SubscriptionPlan plan) {
        mIcon.setImageResource(plan.getIconResource());
        // An empty tag line hides the view, while any other value makes it visible again in case a
        // reused card had it hidden. A null tag line throws here.
        if (plan.getPlanTagLine().equals("")) {
            mTagLine.setVisibility(GONE);
        } else {
            mTagLine.setVisibility(VISIBLE);
            mTagLine.setText(plan.getPlanTagLine());
        }
        mTitle.setText(plan.getPlanTitle());
        mDescription.setText(plan.getPlanDescription());
    }

    public void setWebsitePremiumPlan() {
        mIcon.setImageResource(R.drawable.icon_unlimited);
        // The website plan never shows a tag line.
        mTagLine.setVisibility(GONE);
        mTitle.setText(getContext().getString(R.string.label_website_subscription_title));
        mDescription.setText(getContext().getString(R.string.label_website_subscription_desc));
    }
}
