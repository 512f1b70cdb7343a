/*
 * Builds the getting-started screen inside a detail activity. It hides the extra info container
 * and inflates its layout into the content container. It then wires three tappable areas. Each one
 * logs a Firebase screen_view event with its own screen name ("Body", "Nutrition", "Mind") and
 * then routes to the matching browse screen. It also sets the title, subtitle and collapsing
 * header image, gives the base class the main title as the view whose scrolling past shows the
 * title text, and stretches three banner images with FIT_XY.
 */
package com.braravia.fio.activity.program;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.StandardDetailActivity;
import com.braravia.fio.interfaces.ScrolledPastViewInterface;
import com.braravia.fio.util.NavigationUtil;
import com.braravia.fio.widgets.BannerInfoWidget;
import com.google.firebase.analytics.FirebaseAnalytics;

public class GettingStartedActivity
        extends StandardDetailActivity {

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fetched before the click listeners are set, so every handler below has an instance to
        // log through.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        showAdditionalInfoContainer(false);

        // With attachToRoot true, inflate returns the root (contentContainer itself), not the new
        // layout's top view, so the lookups below search the whole container.
        View mainView = LayoutInflater.from(this).inflate(R.layout.activity_getting_started, contentContainer, true);

        mainView.findViewById(R.id.cctaw_getting_start_one).setOnClickListener(clickedView -> {
            // Only SCREEN_NAME differs between the three handlers; SCREEN_CLASS is always this
            // activity's simple name, and logging happens before routing.
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Body");
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, GettingStartedActivity.class.getSimpleName());
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
            NavigationUtil.routeToBrowseProgram(this);
        });

        mainView.findViewById(R.id.cctaw_getting_start_two).setOnClickListener(clickedView -> {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Nutrition");
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, GettingStartedActivity.class.getSimpleName());
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
            NavigationUtil.routeToBrowseRecipes(this);
        });

        mainView.findViewById(R.id.cctaw_getting_start_three).setOnClickListener(clickedView -> {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Mind");
            params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, GettingStartedActivity.class.getSimpleName());
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
            NavigationUtil.routeToBrowseMind(this, true);
        });

        // The view given here is the main title, and the text is the same string set as the title
        // below, so what appears after scrolling matches the hidden title.
        setScrollPastViewInterface(new ScrolledPastViewInterface() {
            @Override
            public View getView() {
                return mMainTitle;
            }

            @Override
            public String getTextToShow() {
                return getString(R.string.program_getting_started_title);
            }
        });

        setTitle(getString(R.string.program_getting_started_title));
        setSubtitle(getString(R.string.program_getting_started_subtitle));

        mCollapsingImage.setImageDrawable(getDrawable(R.drawable.android_early_bird));

        BannerInfoWidget bannerInfoWidgetOne = mainView.findViewById(R.id.biw_getting_start_one);
        BannerInfoWidget bannerInfoWidgetTwo = mainView.findViewById(R.id.biw_getting_start_two);
        BannerInfoWidget bannerInfoWidgetThree = mainView.findViewById(R.id.biw_getting_start_three);

        // FIT_XY stretches each banner image to fill both dimensions of its view, ignoring the
        // image's aspect ratio.
        bannerInfoWidgetOne.setBannerImageScale(ImageView.ScaleType.FIT_XY);
        bannerInfoWidgetTwo.setBannerImageScale(ImageView.ScaleType.FIT_XY);
        bannerInfoWidgetThree.setBannerImageScale(ImageView.ScaleType.FIT_XY);
    }

    @Override
    protected int getDisplayMode() {
        return 0;
    }
}
