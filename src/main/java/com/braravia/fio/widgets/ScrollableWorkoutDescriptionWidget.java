/*
 * Builds a horizontally scrolling description row. Both constructors run init, which places the
 * inflated views in one horizontal LinearLayout inside the scroll view and hides the image and
 * third column. Callers then fill columns through the three column setters, each of which sets
 * both texts and makes them visible. setImage loads a URL with Glide, or hides the image when the
 * URL is empty.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravia.fio.databinding.WidgetScrollableWorkoutDescriptionBinding;
import com.bumptech.glide.Glide;

/**
 * A horizontally scrolling row of up to three title/value columns with a round image, e.g.
 * trainer, level and participants. The third column and the image stay hidden until set.
 */
public class ScrollableWorkoutDescriptionWidget extends HorizontalScrollView {

    private WidgetScrollableWorkoutDescriptionBinding binding;

    public ScrollableWorkoutDescriptionWidget(Context context) {
        super(context);
        init();
    }

    public ScrollableWorkoutDescriptionWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // The row still scrolls by touch; only the bar is hidden.
        setHorizontalScrollBarEnabled(false);
        // A HorizontalScrollView holds one child, so the merged views go into a single row.
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Wrap content in both directions lets the row grow wider than this view, which is what
        // gives the scroll view something to scroll.
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        binding = WidgetScrollableWorkoutDescriptionBinding.inflate(LayoutInflater.from(getContext()), row);

        binding.rivWorkoutDescription.setVisibility(GONE);
        binding.tvWorkoutDescriptionThirdTitle.setVisibility(GONE);
        binding.tvWorkoutDescriptionThirdDescription.setVisibility(GONE);
    }

    public void setFirstColumn(String title, String description) {
        setColumn(binding.tvWorkoutDescriptionFirstTitle, binding.tvWorkoutDescriptionFirstDescription, title, description);
    }

    public void setSecondColumn(String title, String description) {
        setColumn(binding.tvWorkoutDescriptionSecondTitle, binding.tvWorkoutDescriptionSecondDescription, title, description);
    }

    public void setThirdColumn(String title, String description) {
        setColumn(binding.tvWorkoutDescriptionThirdTitle, binding.tvWorkoutDescriptionThirdDescription, title, description);
    }

    /**
     * Visibility is forced on each call, so the hidden third column appears as soon as it is first
     * set; nothing in this class hides a column again.
     */
    private void setColumn(TextView titleView, TextView descriptionView, String title, String description) {
        titleView.setText(title);
        descriptionView.setText(description);
        titleView.setVisibility(VISIBLE);
        descriptionView.setVisibility(VISIBLE);
    }

    /**
     * An empty or null url hides the image.
     */
    public void setImage(String url) {
        if (TextUtils.isEmpty(url)) {
            binding.rivWorkoutDescription.setVisibility(GONE);
            return;
        }
        // Made visible before loading, so an image hidden by an earlier empty URL shows once Glide
        // delivers the new one.
        binding.rivWorkoutDescription.setVisibility(VISIBLE);
        Glide.with(getContext())
                .load(url)
                .into(binding.rivWorkoutDescription);
    }
}
