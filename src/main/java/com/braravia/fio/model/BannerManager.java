/*
 * Drives a three-tab home banner: tab 0 shows a program's workout day, tab 1 a recipe and tab 2 a
 * mind item. The constructor looks up the banner views and listens to BannerTabBar. Each tab
 * change cross-fades the matching image in animateBanner, then refills the title, subtitle,
 * sticker and action title from the item last stored for that tab. The setBanner methods store an
 * item and redraw text only when its tab is current. mCurrentAnimatingType is the shared state
 * that decides which tab's content is on screen.
 */
package com.braravia.fio.model;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseActivity;
import com.braravia.fio.retrofit.model.LiveStream;
import com.braravia.fio.retrofit.model.Mind;
import com.braravia.fio.retrofit.model.Program;
import com.braravia.fio.retrofit.model.ProgramWorkout;
import com.braravia.fio.retrofit.model.Recipe;
import com.braravia.fio.retrofit.model.RestDay;
import com.braravia.fio.util.CloudinaryUrlTransformation;
import com.braravia.fio.util.GeneralUtil;
import com.braravia.fio.util.ProgramUtil;
import com.braravia.fio.widgets.BannerTabBar;
import com.braravia.fio.widgets.CountdownTextView;
import com.braravia.fio.widgets.StickerWidget;
import com.bumptech.glide.Glide;

import timber.log.Timber;

public class BannerManager {
    private static final String TAG = "BannerManager";

    private Context mContext;

    private ImageView mIVBody;
    private ImageView mIVNutrition;
    private ImageView mIVMind;

    private TextView mTVTitle;
    private CountdownTextView mTVSubtitle;
    private CountdownTextView mToolbarTitle;
    private TextView mActionTitle;
    private StickerWidget mStickerWidget;
    private BannerTabBar mBannerTabBar;

    // 0 = body, 1 = nutrition, 2 = mind
    private int mCurrentAnimatingType;

    /**
     * The last items given to the setBanner methods. Tab changes redraw from these, so a tab shows
     * no text until its item has arrived.
     */
    private Recipe mBannerRecipe;
    private Mind mBannerMind;
    private ProgramWorkout mProgramWorkout;
    private Program mProgram;
    private LiveStream mBannerLiveStream;

    /**
     * Starts on tab 0, the body tab.
     */
    public BannerManager(View view) {
        this(view, 0);
    }

    /**
     * startingTab seeds mCurrentAnimatingType, which animateBanner treats as the visible image and
     * fades out on the first tab change.
     */
    public BannerManager(View view, int startingTab) {
        mContext = view.getContext();

        mCurrentAnimatingType = startingTab;

        mIVBody = view.findViewById(R.id.iv_banner_body);
        mIVNutrition = view.findViewById(R.id.iv_banner_nutrition);
        mIVMind = view.findViewById(R.id.iv_banner_mind);

        mTVTitle = view.findViewById(R.id.tv_banner_title);
        mTVSubtitle = view.findViewById(R.id.tv_banner_subtitle);
        mTVSubtitle.setPrefix(mContext.getString(R.string.workout_starting_in));

        mActionTitle = view.findViewById(R.id.tv_main_action_card_title);
        mToolbarTitle = view.findViewById(R.id.tv_main_toolbar_title);

        mStickerWidget = view.findViewById(R.id.banner_sticker_widget);
        // Stays hidden until a setter or tab change fills the content and calls showContent.
        mStickerWidget.setVisibility(View.INVISIBLE);

        mBannerTabBar = view.findViewById(R.id.banner_tab_bar);
        mBannerTabBar.setTabChangedListener(new BannerTabBar.TabChangedListener() {
            @Override
            public void tabChanged(int oldTabPos, int tabPos) {

                // The fade runs first, then the text is filled from the stored item. A null stored
                // item leaves title, subtitle and sticker hidden.
                animateBanner(tabPos);
                if (tabPos == 0) {
                    setBodyContent(mProgram, mProgramWorkout);
                } else if (tabPos == 1) {
                    setNutritionContent(mBannerRecipe);

                } else if (tabPos == 2) {
                    setMindContent(mBannerMind);
                }

            }
        });
    }


    /**
     * Loads imageUrl into the view for type (0 body, 1 nutrition, 2 mind) with Glide. The URL
     * comes from CloudinaryUrlTransformation with its width set to the device width in dp and its
     * height to 360. Any other type is logged and ignored.
     */
    public void setImageResource(int type, String imageUrl) {

        ImageView iv;

        if (type == 0) {
            iv = mIVBody;
        } else if (type == 1) {
            iv = mIVNutrition;
        } else if (type == 2) {
            iv = mIVMind;
        } else {
            Log.e(TAG, "setImageResource: Unhandled Type");
            return;
        }

        // Skips the load when there is no context or the context is an already destroyed activity,
        // because Glide.with throws for a destroyed activity.
        if (mContext == null ||
                (mContext instanceof Activity && ((BaseActivity) mContext).isDestroyed())) {
            return;
        }

        CloudinaryUrlTransformation cloudinaryUrlTransformation =
                new CloudinaryUrlTransformation(mContext, imageUrl);

        Glide.with(mContext)
                .load(cloudinaryUrlTransformation.width(GeneralUtil.getDeviceWidthDp(mContext))
                        .height(360).get())
                .into(iv);
    }

    public int getCurrentAnimatingType() {
        return mCurrentAnimatingType;
    }

    /**
     * Fades out the image for the current type and fades in the one for type, 500 ms each.
     * Example: going from 0 to 2 makes mIVBody INVISIBLE with a 1 to 0 fade, makes mIVMind VISIBLE
     * with a 0 to 1 fade, and sets mCurrentAnimatingType to 2.
     */
    private void animateBanner(int type) {
        // Reselecting the same tab changes nothing, so the visible image does not flicker.
        if (type == mCurrentAnimatingType) {
            Timber.d("animateBanner: Nothing to animate!");
            return;
        }

        Animation animation1 = new AlphaAnimation(0.0f, 1.0f);
        animation1.setDuration(500);
        animation1.setInterpolator(new DecelerateInterpolator());

        Animation animation2 = new AlphaAnimation(1.0f, 0.0f);
        animation2.setDuration(500);
        animation2.setInterpolator(new AccelerateInterpolator());

        ImageView iv1 = getImageView(mCurrentAnimatingType);
        ImageView iv2 = getImageView(type);

        if (iv1 != null) {
            iv1.setVisibility(View.INVISIBLE);
            iv1.setAnimation(animation2);
        }

        if (iv2 != null) {
            iv2.setVisibility(View.VISIBLE);
            iv2.setAnimation(animation1);
        }

        // Recorded even when either view is null, so the next fade starts from this type.
        mCurrentAnimatingType = type;
    }

    /**
     * Maps 0, 1 and 2 to the body, nutrition and mind image views. Any other type gives null,
     * which animateBanner skips.
     */
    private ImageView getImageView(int type) {
        ImageView view;

        if (type == 0) {
            view = mIVBody;
        } else if (type == 1) {
            view = mIVNutrition;
        } else if (type == 2) {
            view = mIVMind;
        } else {
            return null;
        }

        return view;
    }

    /**
     * Fills the body tab. p and pw must both be non-null, or the content stays hidden after
     * hideContent. A rest day shows its own title and image with the no-workout label. Otherwise
     * the title is the program title and the subtitle names the day and the workout's card title.
     */
    private void setBodyContent(Program p, ProgramWorkout pw) {
        hideContent();
        // The action title is set before the null check, so it updates even when there is no
        // content.
        loadActionTitle(0);

        if (pw == null || p == null) {
            return;
        }

        Context context;
        if (pw.getRestDay() != null) {
            RestDay restDay = pw.getRestDay();
            context = mTVSubtitle.getContext();

            mStickerWidget.setType(6);
            setImageResource(0, restDay.getImage());
            mTVTitle.setText(restDay.getTitle());
            mTVSubtitle.setText(context.getString(R.string.home_banner_action_no_workout_today_label));

        } else {

            if (pw.getWorkout() != null) {
                setImageResource(0, pw.getWorkout().getImageUrl());
            }

            mStickerWidget.setType(6);
            context = mTVSubtitle.getContext();
            // Stops both countdown views before plain text is written into them.
            mTVSubtitle.stop();
            mToolbarTitle.stop();
            // A non-rest day with no workout shows the no-workout label instead.
            String subtitle = pw.getWorkout() == null
                    ? context.getString(R.string.home_banner_action_no_workout_today_label)
                    : context.
                    getString(R.string.home_banner_action_workout_title,
                            pw.getDay(),
                            pw.getWorkout().getCardTitle());

            mTVTitle.setText(p.getTitle());
            mTVSubtitle.setText(subtitle);
            mToolbarTitle.setText(p.getTitle());
        }

        showContent();

    }

    /**
     * Fills the nutrition tab. The subtitle formats preparation time and energy cast to int, so an
     * energy of 412.7 shows as 412.
     */
    private void setNutritionContent(Recipe discover) {
        hideContent();
        loadActionTitle(1);

        if (discover == null) {
            return;
        }

        mToolbarTitle.stop();
        mToolbarTitle.setText(discover.getTitle());

        mStickerWidget.setType(2);
        String subtitle;
        mTVTitle.setText(discover.getTitle());
        subtitle = mContext.getString(R.string.home_banner_action_nutrition_title,
                discover.getPreparationTime(),
                (int) discover.getEnergy());

        mTVSubtitle.setText(subtitle);

        showContent();

    }

    /**
     * Fills the mind tab. The subtitle is chosen by mind type id: 1 video, 2 wallpaper, 3
     * reflection. Any other id keeps the previous subtitle text, which is still made visible.
     */
    private void setMindContent(Mind mind) {
        loadActionTitle(2);

        hideContent();

        if (mind == null) {
            return;
        }

        mToolbarTitle.stop();
        mToolbarTitle.setText(mind.getTitle());
        mStickerWidget.setType(3);
        mTVTitle.setText(mind.getTitle());
        switch (mind.getMindTypeId()) {
            case 3:
                mTVSubtitle.setText(mContext.getString(R.string.home_banner_mind_reflection));
                break;
            case 2:
                mTVSubtitle.setText(mContext.getString(R.string.home_banner_mind_wallpaper));
                break;
            case 1:
                mTVSubtitle.setText(mContext.getString(R.string.home_banner_mind_video));
                break;
        }

        showContent();

    }

    /**
     * Title, subtitle and sticker are toggled together. Every content setter hides them first, so
     * an early return on null leaves them hidden.
     */
    private void hideContent(){
        mStickerWidget.setVisibility(View.GONE);
        mTVTitle.setVisibility(View.GONE);
        mTVSubtitle.setVisibility(View.GONE);
    }

    private void showContent(){
        mTVSubtitle.setVisibility(View.VISIBLE);
        mTVTitle.setVisibility(View.VISIBLE);
        mStickerWidget.setVisibility(View.VISIBLE);
    }

    /**
     * Stores p and pw for later tab switches and redraws only when the body tab is current. The
     * image is loaded inside setBodyContent, from the workout or the rest day.
     */
    public void setBannerProgramWorkout(Program p, ProgramWorkout pw) {
        mProgramWorkout = pw;
        mProgram = p;
        if (getCurrentAnimatingType() == 0) {
            setBodyContent(p, pw);
            loadActionTitle(0);
        }
    }

    /**
     * Loads the recipe image right away, even while another tab is showing, so it is ready before
     * its fade-in. recipe must be non-null, because getImageUrl is called on it before anything
     * else.
     */
    public void setBannerRecipe(Recipe recipe) {
        setImageResource(1, recipe.getImageUrl());
        mBannerRecipe = recipe;
        if (getCurrentAnimatingType() == 1) {
            setNutritionContent(recipe);
            loadActionTitle(1);
        }
    }

    /**
     * Loads the mind image at once, like setBannerRecipe; mind must be non-null.
     */
    public void setBannerMind(Mind mind) {
        setImageResource(2, mind.getImageUrl());
        mBannerMind = mind;
        if (getCurrentAnimatingType() == 2) {
            setMindContent(mind);
            loadActionTitle(2);
        }
    }

    /**
     * Picks the action label for a tab. For tab 0 it reads the stored fields: a known day with no
     * workout shows the rest-day label, a followed program shows the workout label, and anything
     * else, including no data yet, shows the program label. Types other than 0 to 2 leave the
     * label unchanged.
     */
    private void loadActionTitle(int type) {
        if (type == 0) {
            if (mProgramWorkout != null && mProgramWorkout.getWorkout() == null) {
                mActionTitle.setText(mContext.getString(R.string.home_banner_action_rest_day_label));
            } else if (mProgram != null && ProgramUtil.isProgramFollowed(mProgram)) {
                mActionTitle.setText(mContext.getString(R.string.home_banner_action_workout_label));
            } else {
                mActionTitle.setText(mContext.getString(R.string.home_banner_action_program_label));
            }
        } else if (type == 1) {
            mActionTitle.setText(mContext.getString(R.string.main_healthy_eating_this_way));
        } else if (type == 2) {
            mActionTitle.setText(mContext.getString(R.string.main_but_first_me));
        }
    }
}
