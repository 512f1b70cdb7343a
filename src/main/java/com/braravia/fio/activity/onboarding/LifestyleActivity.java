/*
 * Lets the user pick one of four lifestyle cards during signup and stores the pick as an index in
 * the signup data. Every card reuses the same layout, which is filled here with its own icon and
 * text. Tapping a card highlights only that card, records its index from 0 to 3, and enables the
 * continue button, which starts disabled. Continue sends the signup with the chosen index, while
 * skip sends only a skip flag. Either way the next screen is the weight and height page, which
 * receives the signup as JSON, and back asks the server before leaving.
 */
package com.braravia.fio.activity.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravia.fio.R;
import com.google.gson.Gson;

public class LifestyleActivity extends OnboardingSignupBaseActivity {

    private Button mBCTA;
    private TextView mSkipTv;

    private View mVLifestyleSedentary;
    private View mVLifestyleAthletic;
    private View mVLifestyleModeratelyActive;
    private View mVLifestyleLightlyActive;

    /**
     * Index of the chosen card: 0 sedentary, 1 lightly active, 2 moderately active, 3 athletic. It
     * defaults to 0 but can't be sent before a card is tapped, because the button stays disabled
     * until then.
     */
    private int mSelectedStyle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_enter_lifestyle);
        this.initCustomBackButtonWithApi();

        mBCTA = findViewById(R.id.button_cta);
        mSkipTv = findViewById(R.id.textview_onboarding_skip);

        // Stays disabled until the first card tap.
        disableCTAButton(mBCTA);

        initializeLifestyleCards();
        initializeComponents();
    }

    private void initializeLifestyleCards() {
        mVLifestyleSedentary = findViewById(R.id.lifestyle_sedentary);
        // Every card contains the same child ids, so lookups must go through the card view rather
        // than the activity to reach that card's own icon and text.
        ImageView mIVSedentary = mVLifestyleSedentary.findViewById(R.id.content_icon_description_card_image);
        mIVSedentary.setImageResource(R.drawable.icon_sedentary);
        TextView mTVSedentaryTitle = mVLifestyleSedentary.findViewById(R.id.content_icon_description_card_title);
        mTVSedentaryTitle.setText(R.string.onboarding_lifestyle_option_1_title);
        TextView mTVSedentarySub = mVLifestyleSedentary.findViewById(R.id.content_icon_description_card_subtitle);
        mTVSedentarySub.setText(R.string.onboarding_lifestyle_option_1_sub);
        mVLifestyleSedentary.setOnClickListener(view -> {
            lifestyleCardClicked(view);
            // Set after the highlight, so the latest tap wins; tapping sedentary and then athletic
            // leaves 3.
            mSelectedStyle = 0;
        });

        mVLifestyleLightlyActive = findViewById(R.id.lifestyle_lightly_active);
        ImageView mIVLight = mVLifestyleLightlyActive.findViewById(R.id.content_icon_description_card_image);
        mIVLight.setImageResource(R.drawable.icon_light);
        TextView mTVLightTitle = mVLifestyleLightlyActive.findViewById(R.id.content_icon_description_card_title);
        mTVLightTitle.setText(R.string.onboarding_lifestyle_option_2_title);
        TextView mTVLightSub = mVLifestyleLightlyActive.findViewById(R.id.content_icon_description_card_subtitle);
        mTVLightSub.setText(R.string.onboarding_lifestyle_option_2_sub);
        mVLifestyleLightlyActive.setOnClickListener(view -> {
            lifestyleCardClicked(view);
            mSelectedStyle = 1;
        });

        mVLifestyleModeratelyActive = findViewById(R.id.lifestyle_moderately_active);
        ImageView mIVModerate = mVLifestyleModeratelyActive.findViewById(R.id.content_icon_description_card_image);
        mIVModerate.setImageResource(R.drawable.icon_moderate);
        TextView mTVModerateTitle = mVLifestyleModeratelyActive.findViewById(R.id.content_icon_description_card_title);
        mTVModerateTitle.setText(R.string.onboarding_lifestyle_option_3_title);
        TextView mTVModerateSub = mVLifestyleModeratelyActive.findViewById(R.id.content_icon_description_card_subtitle);
        mTVModerateSub.setText(R.string.onboarding_lifestyle_option_3_sub);
        mVLifestyleModeratelyActive.setOnClickListener(view -> {
            lifestyleCardClicked(view);
            mSelectedStyle = 2;
        });

        mVLifestyleAthletic = findViewById(R.id.lifestyle_athletic);
        ImageView mIVAthletic = mVLifestyleAthletic.findViewById(R.id.content_icon_description_card_image);
        mIVAthletic.setImageResource(R.drawable.icon_athletic);
        TextView mTVAthleticTitle = mVLifestyleAthletic.findViewById(R.id.content_icon_description_card_title);
        mTVAthleticTitle.setText(R.string.onboarding_lifestyle_option_4_title);
        TextView mTVAthleticSub = mVLifestyleAthletic.findViewById(R.id.content_icon_description_card_subtitle);
        mTVAthleticSub.setText(R.string.onboarding_lifestyle_option_4_sub);
        mVLifestyleAthletic.setOnClickListener(view -> {
            lifestyleCardClicked(view);
            mSelectedStyle = 3;
        });
    }

    private void lifestyleCardClicked(View view) {
        // Clears all four cards, so only one shows as selected at a time.
        mVLifestyleSedentary.setActivated(false);
        mVLifestyleAthletic.setActivated(false);
        mVLifestyleModeratelyActive.setActivated(false);
        mVLifestyleLightlyActive.setActivated(false);
        view.setActivated(true);

        // The button is enabled only once; later taps leave it as it is.
        if (!mBCTA.isEnabled()) {
            enableCTAButton(mBCTA);
        }
    }

    private void initializeComponents() {
        mBCTA.setOnClickListener(view -> {
            // Stored as a string, so choosing moderately active sends "2".
            mUserSignUp.setLifestyle(String.valueOf(mSelectedStyle));
            // Moves on only when the server replies; if the call fails, the user stays on this
            // screen.
            updateContinueRegistration(this::goToNextPage);
        });

        // Skip sends a separate object that carries only the skip flag, so the chosen lifestyle is
        // not sent.
        mSkipTv.setOnClickListener(view -> updateSkipRegistration(this::goToNextPage));
    }

    private void goToNextPage() {
        Intent intent = new Intent(this, WeightHeightActivity.class);
        // Passes the signup on under the same key that the base class reads from its intent.
        intent.putExtra("user-sign-up", new Gson().toJson(mUserSignUp));
        startActivity(intent);
    }

}
