package com.braravia.fio.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseActivity;
import com.braravia.fio.activity.onboarding.EmailActivity;
import com.braravia.fio.databinding.ActivityAboutFioDetailBinding;
import com.braravia.fio.model.PremiumContentBenefit;
import com.braravia.fio.util.ConverterUtil;
import com.braravia.fio.widgets.CircularStdMediumButton;
import com.braravia.fio.widgets.TitleDescriptionWidget;

import timber.log.Timber;

/**
 * The app tour for guests: what Fio offers, one section per benefit. Started with "is_take_tour"
 * it ends with a get-started button that opens the email step of sign-up / log-in and returns
 * RESULT_OK, which the guest home's host receives under request 2001. "is_from_landing" marks a
 * start from the landing page, which waits for no result.
 */
public class AboutFioDetailActivity extends BaseActivity {

    public static final String EXTRA_IS_TAKE_TOUR = "is_take_tour";
    public static final String EXTRA_IS_FROM_LANDING = "is_from_landing";

    private ActivityAboutFioDetailBinding binding;
    private boolean mIsTakeTour;
    private boolean mIsFromLanding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_fio_detail);
        // The content view was set just above, so the binding attaches to its root.
        binding = ActivityAboutFioDetailBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        enableEdgeToEdgeSupport();

        mIsTakeTour = getIntent().getBooleanExtra(EXTRA_IS_TAKE_TOUR, false);
        mIsFromLanding = getIntent().getBooleanExtra(EXTRA_IS_FROM_LANDING, false);
        Timber.d("tour %b from landing %b", mIsTakeTour, mIsFromLanding);

        bindContent();
    }

    private void bindContent() {
        binding.tvStandardDetailMainTitle.setText(getString(R.string.program_getting_started_title));
        binding.tvStandardDetailMainSubtitle.setText(getString(R.string.program_getting_started_subtitle));
        binding.standardDetailStickerWidget.setVisibility(View.GONE);
        binding.llStandardDetailAdditionalInfo.setVisibility(View.GONE);

        LinearLayout container = binding.llStandardDetailContentContainer;
        // The container is emptied first, so binding again does not stack a second set of
        // sections.
        container.removeAllViews();

        // The order of this array is the order of the sections on screen.
        int[] benefits = {
                PremiumContentBenefit.Type.UnlimitedWorkout,
                PremiumContentBenefit.Type.HdVideo,
                PremiumContentBenefit.Type.BeInTheKnow,
                PremiumContentBenefit.Type.SoMuchMore
        };
        for (int type : benefits) {
            PremiumContentBenefit benefit = PremiumContentBenefit.create(this, type);
            TitleDescriptionWidget section = new TitleDescriptionWidget(this);
            section.setTitle(benefit.getTitle());
            section.setDescription(benefit.getDescription());
            // Margins are given in dp and converted to pixels for the screen: 16 at the sides, 24
            // above each section.
            container.addView(section, getLayoutParams(16, 24, 16, 0));
        }

        // Without the tour flag the page only lists the benefits and offers no way on.
        if (mIsTakeTour) {
            CircularStdMediumButton getStarted = new CircularStdMediumButton(this);
            getStarted.setText(R.string.profile_list_get_started);
            getStarted.setOnClickListener(view -> onGetStartedClicked());
            container.addView(getStarted, getLayoutParams(16, 32, 16, 32));
        }
    }

    /**
     * Sign-up and log-in both begin with the email step. The tour closes so that back from there
     * returns to where the tour was opened.
     */
    private void onGetStartedClicked() {
        // The email step starts before this screen finishes, so it opens on top of the caller.
        startActivity(new Intent(this, EmailActivity.class));
        // setResult must come before finish for the caller to receive RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    private LinearLayout.LayoutParams getLayoutParams(int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(ConverterUtil.dpToIntPixels(this, left), ConverterUtil.dpToIntPixels(this, top),
                ConverterUtil.dpToIntPixels(this, right), ConverterUtil.dpToIntPixels(this, bottom));
        return params;
    }
}
