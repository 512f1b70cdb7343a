/*
 * Abstract base for detail screens with a collapsing image header. onCreate inflates the subclass
 * layout, then binds the toolbar and header views and registers two listeners. The scroll listener
 * shows the small toolbar title once the page scrolls past the middle of the view given to
 * setScrollPastViewInterface. The app bar listener fades the centered title and the watch button,
 * darkens the banner overlay, and shows the toolbar button only when the bar is fully collapsed
 * and the button is enabled. Subclasses call the protected setters after onCreate to fill in the
 * image, the title and the buttons.
 */
package com.braravia.fio.activity.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;

import com.braravia.fio.R;
import com.braravia.fio.interfaces.ScrolledPastViewInterface;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class BaseDetailActivity extends BaseActivity {

    public static int MODE_LIVE_CLASS = 4;
    public static int MODE_PROGRAM = 5;
    public static int MODE_PREVIOUS_CHALLENGE = 1;
    public static int MODE_TODAY_CHALLENGE = 0;
    public static int MODE_WORKOUT = 2;
    public static int MODE_NUTRITION = 3;

    /**
     * Overlay alpha bounds on the 0–255 scale: the banner overlay goes from 40 when the bar is
     * fully expanded to 130 when it is fully collapsed.
     */
    protected static final int OVERLAY_START_ALPHA = 40;   // LIGHTER
    protected static final int OVERLAY_END_ALPHA = 130;   // DARKER


    protected Toolbar mToolbar;
    protected CollapsingToolbarLayout mCollapsingToolbarLayout;
    protected ImageView mCollapsingImage;
    protected TextView mCollapsingCenteredTitle;
    protected TextView mToolbarTitle;
    protected NestedScrollView mScrollView;
    protected AppBarLayout mAppBarLayout;
    protected ImageButton mToolbarButton;
    protected ImageButton mFavoriteButton;
    protected Button mWatchButton;
    private View mBannerOverlayView;
    private int mOverlayColor = Color.BLACK;
    /**
     * Total scroll range of the app bar, read on the first offset callback; -1 means it has not
     * been read yet. It is used only to detect the fully collapsed state.
     */
    private int mScrollableRange = -1;
    private ScrolledPastViewInterface mScrollPastViewInterface;
    protected boolean isFavorite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initializeComponents, because every findViewById there
        // reads from it. A subclass layout without one of those ids gives null views, which fail
        // at the first call on them.
        setContentView(getLayoutResourceId());
        enableEdgeToEdgeSupport();
        initializeComponents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the subclass-supplied callback, so a late scroll event returns early instead of
        // reaching it.
        mScrollPastViewInterface = null;
    }

    private void initializeComponents() {
        //init toolbar
        mCollapsingToolbarLayout = findViewById(R.id.app_bar_collapsing_layout);
        mToolbar = findViewById(R.id.app_bar_toolbar);
        setSupportActionBar(mToolbar);
        mToolbar.setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCollapsingImage = findViewById(R.id.app_bar_image);
        mCollapsingCenteredTitle = findViewById(R.id.app_bar_title);
        // Stays hidden until setCollapsingCenteredTitle gives it text.
        mCollapsingCenteredTitle.setVisibility(View.INVISIBLE);
        mBannerOverlayView = findViewById(R.id.banner_overlay_view);
        mToolbarTitle = findViewById(R.id.app_bar_toolbar_title);
        mToolbarTitle.setText("");
        mToolbarTitle.setVisibility(View.INVISIBLE);
        mWatchButton = findViewById(R.id.b_standard_detail_watch_button);
        mWatchButton.setVisibility(View.INVISIBLE);

        mToolbarButton = findViewById(R.id.app_bar_toolbar_button);
        mToolbarButton.setVisibility(View.INVISIBLE);
        // A disabled button stays hidden whatever the collapse state, because
        // handleCollapseExpandState only changes the visibility of an enabled button;
        // enableToolbarButton is the switch.
        mToolbarButton.setEnabled(false);
        mFavoriteButton = findViewById(R.id.app_bar_toolbar_favorite);

        mScrollView = findViewById(R.id.nsv_container);
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                if(mScrollPastViewInterface == null)
                    return;

                // The trigger point is halfway down the tracked view: with a top of 600 and a
                // height of 200, the title appears once scrollY passes 700 and hides again at or
                // below it.
                if(scrollY > (mScrollPastViewInterface.getView().getTop() + mScrollPastViewInterface.getView().getHeight() / 2)) {
                    mToolbarTitle.setVisibility(View.VISIBLE);
                    mToolbarTitle.setText(mScrollPastViewInterface.getTextToShow());
                } else {
                    mToolbarTitle.setVisibility(View.INVISIBLE);
                }
            }
        });

        //dynamic change opacity of title when scrolling
        mAppBarLayout = findViewById(R.id.detail_app_bar_layout);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The range is read once and kept, so later layout changes to the bar do not
                // update it.
                if(mScrollableRange == -1){
                    mScrollableRange = appBarLayout.getTotalScrollRange();
                }

                //handle collapsing title
                float abs = ((float)Math.abs(verticalOffset/(float)(appBarLayout.getTotalScrollRange())));
                // The 1.2 factor speeds up the fade so the title and watch button reach zero alpha
                // before the bar fully collapses: with a range of 300, an offset of -150 gives
                // 0.5×1.2 = 0.6 (alpha 0.4), and -250 gives 1.0 (alpha 0).
                abs = abs * 1.20f;
                abs = (abs >= 1f) ? 1f : abs;
                float alpha = 1f - abs;
                mCollapsingCenteredTitle.setAlpha(alpha);

                if (mWatchButton != null)
                    mWatchButton.setAlpha(alpha);

                // verticalOffset is 0 when expanded and falls to minus the range when collapsed,
                // so the sum is zero only in the fully collapsed state.
                if (mScrollableRange + verticalOffset == 0) {
                    //totally collapsed
                    handleCollapseExpandState(false);
                } else {
                    handleCollapseExpandState(true);
                }

                //handle color overlay on image
                int offset = 40 + Math.round((Math.abs(((float)verticalOffset/(float)appBarLayout.getTotalScrollRange())) * (OVERLAY_END_ALPHA - OVERLAY_START_ALPHA)));
                // The value is applied only when it is a non-zero alpha below 255.
                if ((offset < 0xFF) && (offset > 0x0)) {
                    int color = ColorUtils.setAlphaComponent(mOverlayColor, offset);
                    mBannerOverlayView.setBackgroundColor(color);
                }
            }
        });
    }

    //turns on/off toolbar button depending on state
    private void handleCollapseExpandState(boolean normalState){
        // normalState true means the bar is not fully collapsed; an enabled button is then removed
        // with GONE and shown again only at full collapse.
        if(normalState){
            if(mToolbarButton.isEnabled()){
                mToolbarButton.setVisibility(View.GONE);
            }
        } else {
            if(mToolbarButton.isEnabled()){
                mToolbarButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets the view whose position drives the toolbar title. While this is null, the scroll
     * listener returns early and leaves the toolbar title as it was.
     */
    protected void setScrollPastViewInterface(ScrolledPastViewInterface scrollPastViewInterface){
        mScrollPastViewInterface = scrollPastViewInterface;
    }

    protected abstract int getLayoutResourceId();

    protected abstract int getDisplayMode();

    protected void setAppBarBackgroundImageResource(@DrawableRes int drawable){
        mCollapsingImage.setImageResource(drawable);
    }

    protected void setAppBarBackgroundImage(@NonNull String url){
        // Glide loads the image asynchronously into the header, tied to this activity's lifecycle.
        Glide.with(this).load(url).into(mCollapsingImage);
    }

    protected void enableToolbarButton(){
        // This only enables the button; it becomes visible on the next offset callback that
        // reports full collapse.
        mToolbarButton.setEnabled(true);
    }

    protected void enableWatchButton(){
        mWatchButton.setVisibility(View.VISIBLE);
    }

    protected void setCollapsingCenteredTitle(@NonNull String title){
        // Makes the title visible, but its alpha still follows the collapse fade from the offset
        // listener.
        mCollapsingCenteredTitle.setVisibility(View.VISIBLE);
        mCollapsingCenteredTitle.setText(title);
    }
}
