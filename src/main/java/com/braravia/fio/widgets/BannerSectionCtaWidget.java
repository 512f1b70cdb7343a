/*
 * A ConstraintLayout showing a title, description, subtitle and banner image, each set through its
 * own setter. The image can come from a URL through Glide, and the no-argument setBannerImage
 * rescales the image already shown to the screen width.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.braravia.fio.R;
import com.bumptech.glide.Glide;

public class BannerSectionCtaWidget extends ConstraintLayout {

    TextView title;
    TextView description;
    TextView subtitle;
    ImageView bannerImage;

    public BannerSectionCtaWidget(@NonNull Context context) {
        super(context);
        init(null);
    }

    public BannerSectionCtaWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * attrs is accepted but not read; all content arrives through the setters.
     */
    private void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_banner_section_cta, this, true);
        title = findViewById(R.id.tv_banner_section_cta_title);
        description = findViewById(R.id.tv_banner_section_cta_description);
        subtitle = findViewById(R.id.tv_banner_section_cta_subtitle);
        bannerImage = findViewById(R.id.iv_banner_section_cta);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setBannerImage(String url) {
        // Glide loads the URL and sets the image later, so the drawable is not there as soon as
        // this returns.
        Glide.with(getContext()).load(url).into(bannerImage);
    }

    /**
     * Needs a drawable already in bannerImage, else getDrawable() is null.
     */
    public void setBannerImage() {
        Matrix matrix = bannerImage.getImageMatrix();

        float viewWidth = getResources().getDisplayMetrics().widthPixels;
        float drawableWidth = bannerImage.getDrawable().getIntrinsicWidth();

        // Width is the full screen, not this view: a 1080 px wide screen and a 540 px drawable
        // give a factor of 2.
        float scalingFactor = (viewWidth / drawableWidth);

        // postScale multiplies the view's current matrix, so each call scales again on top of the
        // last.
        matrix.postScale(scalingFactor, scalingFactor);
        bannerImage.setImageMatrix(matrix);
    }

    public void setDescription(String text) {
        description.setText(text);
    }

    public void setSubtitle(String text) {
        subtitle.setText(text);
    }
}
