/*
 * A LinearLayout with a title, image title, description, subtitle and banner image, each set
 * through its own setter. The banner image goes through Glide from a URL or a Drawable, with a
 * null URL falling back to a default drawable.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.braravia.fio.R;
import com.bumptech.glide.Glide;

public class BannerSectionWidget extends LinearLayout {
    /**
     * Views looked up once in init, after the layout is inflated into this widget.
     */
    private TextView title;
    private TextView description;
    private TextView imageTitle;
    private TextView subtitle;
    private ImageView bannerImage;

    public BannerSectionWidget(Context context) {
        super(context);
        init(null);
    }

    public BannerSectionWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_banner_section, this, true);
        title = findViewById(R.id.tv_banner_section_title);
        imageTitle = findViewById(R.id.tv_banner_section_image);
        description = findViewById(R.id.tv_banner_section_description);
        subtitle = findViewById(R.id.tv_banner_section_subtitle);
        bannerImage = findViewById(R.id.iv_banner_section);

        // XML attributes are passed on only when the widget comes from a layout file.
        if (attrs != null) {
            applyAttributes(attrs);
        }
    }

    private void applyAttributes(AttributeSet attrs) {
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    /**
     * A null URL loads default_live_stream_bg so the image view never stays blank for a missing
     * URL.
     */
    public void setBannerImage(String url) {
        if (url == null) {
            Glide.with(getContext()).load(R.drawable.default_live_stream_bg).into(bannerImage);
        } else {
            Glide.with(getContext()).load(url).into(bannerImage);
        }
    }

    /**
     * The drawable also goes through Glide, so it replaces any earlier image load on this view.
     */
    public void setBannerImage(Drawable drawable) {
        Glide.with(getContext()).load(drawable).into(bannerImage);
    }

    public void setDescription(String text) {
        description.setText(text);
    }

    public void setSubtitle(String text) {
        subtitle.setText(text);
    }

    public void setImageTitle(String text) {
        imageTitle.setText(text);
    }
}
