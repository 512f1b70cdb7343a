/*
 * A horizontal or vertical linear layout showing a banner image with a title and description. When
 * built from XML the three values are read from attributes; the image can later change its scale
 * type.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.braravia.fio.R;

public class BannerInfoWidget extends LinearLayout {

    /**
     * Package-private views, filled from the inflated layout in init.
     */
    ImageView banner;
    TextView title;
    TextView description;

    public BannerInfoWidget(Context context) {
        super(context);
        init(null);
    }

    public BannerInfoWidget(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_banner_info, this, true);
        banner = findViewById(R.id.iv_banner_info);
        title = findViewById(R.id.tv_banner_info_title);
        description = findViewById(R.id.tv_banner_info_description);

        if (attrs != null) {
            applyAttributes(attrs);
        }
    }

    private void applyAttributes(AttributeSet attrs) {
        TypedArray styleParams = getContext().obtainStyledAttributes(attrs, R.styleable.BannerInfoWidget, 0, 0);
        // A missing image_source attribute falls back to default_live_stream_bg; missing title or
        // description give null, which leaves the text empty.
        banner.setImageResource(styleParams.getResourceId(R.styleable.BannerInfoWidget_image_source, R.drawable.default_live_stream_bg));
        title.setText(styleParams.getString(R.styleable.BannerInfoWidget_title));
        description.setText(styleParams.getString(R.styleable.BannerInfoWidget_description));
        // Recycled after all reads, so further attribute access must go above this line.
        styleParams.recycle();
    }

    public void setBannerImageScale(ImageView.ScaleType scaleType) {
        banner.setScaleType(scaleType);
    }
}
