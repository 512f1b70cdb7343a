/*
 * Base screen for detail pages that binds the standard detail layout and keeps its views in
 * protected fields so subclasses can fill them in. onCreate must finish before any setter runs,
 * because every setter writes to a field assigned there. Title, subtitle and sticker subtitle each
 * hide their view when given null and show it again for a value. Subclasses add their own views to
 * the content container, and the margin helpers convert dp values to pixels with ConverterUtil
 * before applying them.
 */
package com.braravia.fio.activity.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravia.fio.R;
import com.braravia.fio.databinding.ActivityStandardDetailBinding;
import com.braravia.fio.util.ConverterUtil;
import com.braravia.fio.widgets.ActionCardView;
import com.braravia.fio.widgets.StickerWidget;
import com.bumptech.glide.Glide;

public abstract class StandardDetailActivity extends BaseDetailActivity {

    protected ActivityStandardDetailBinding binding;
    protected ViewGroup contentContainer;
    // Main views
    protected TextView mMainTitle;
    protected TextView mMainSubtitle;
    protected StickerWidget mStickerWidget;
    protected LinearLayout mAdditionalInfoContainer;
    protected Button mWatchButton;
    protected ActionCardView mActionCard;
    protected ImageButton mToolbarActionButton;
    protected TextView stickerSubtitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is looked up from the coordinator layout by id, so the layout must already
        // be set on the activity when super.onCreate returns.
        binding = ActivityStandardDetailBinding.bind(findViewById(R.id.standard_detail_activity_coordinator_layout));

        mStickerWidget = binding.standardDetailStickerWidget;
        mAdditionalInfoContainer = binding.llStandardDetailAdditionalInfo;
        // The additional info row starts hidden and only appears after setStickerSubtitle gets a
        // non-null value or showAdditionalInfoContainer(true) is called.
        mAdditionalInfoContainer.setVisibility(View.GONE);
        mMainTitle = binding.tvStandardDetailMainTitle;
        mMainSubtitle = binding.tvStandardDetailMainSubtitle;
        mWatchButton = binding.detailAppBarLayout.bStandardDetailWatchButton;
        mToolbarActionButton = binding.detailAppBarLayout.appBarToolbarButton;
        contentContainer = binding.llStandardDetailContentContainer;
        stickerSubtitle = binding.tvStandardDetailAdditionalInfo;
    }

    protected void setTitle(String title) {
        if (title == null) {
            mMainTitle.setVisibility(View.GONE);
            return;
        }
        mMainTitle.setVisibility(View.VISIBLE);
        mMainTitle.setText(title);
    }

    protected void setSubtitle(String subtitle) {
        if (subtitle == null) {
            mMainSubtitle.setVisibility(View.GONE);
            return;
        }
        mMainSubtitle.setVisibility(View.VISIBLE);
        mMainSubtitle.setText(subtitle);
    }

    protected void setSticker(int type) {
        mStickerWidget.setType(type);
    }

    protected void setStickerSubtitle(String subtitle) {
        // The container's visibility follows the subtitle, and the text is set even when it is
        // null. A later showAdditionalInfoContainer call can override this visibility.
        mAdditionalInfoContainer.setVisibility(subtitle == null ? View.GONE : View.VISIBLE);
        stickerSubtitle.setText(subtitle);
    }

    protected void showAdditionalInfoContainer(boolean show) {
        mAdditionalInfoContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    protected void addViewToContainer(View view) {
        contentContainer.addView(view);
    }

    protected void addViewToContainer(View view, LinearLayout.LayoutParams params) {
        contentContainer.addView(view, params);
    }

    protected void removeContainerViews() {
        contentContainer.removeAllViews();
    }

    protected void setToolbarImage(String url) {
        // Glide loads the url asynchronously into the inherited collapsing image view and ties the
        // request to this activity's lifecycle.
        Glide.with(this)
                .load(url)
                .into(mCollapsingImage);
    }

    protected void setLayoutMarginsForContainer(View view, int left, int top, int right, int bottom) {
        // The cast requires the view's current params to be LinearLayout params, which means the
        // view must already sit in a LinearLayout. Any other params type throws
        // ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        // The margins are given in dp, and each is converted to whole pixels for the current
        // display. The existing params object is changed in place.
        params.setMargins(ConverterUtil.dpToIntPixels(this, left), ConverterUtil.dpToIntPixels(this, top), ConverterUtil.dpToIntPixels(this, right), ConverterUtil.dpToIntPixels(this, bottom));
    }

    protected LinearLayout.LayoutParams getLayoutParams(int left, int top, int right, int bottom) {
        // New views from this builder fill the container's width and wrap their content height.
        // The result is meant for addViewToContainer(view, params).
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(ConverterUtil.dpToIntPixels(this, left), ConverterUtil.dpToIntPixels(this, top), ConverterUtil.dpToIntPixels(this, right), ConverterUtil.dpToIntPixels(this, bottom));
        return params;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_standard_detail;
    }
}
