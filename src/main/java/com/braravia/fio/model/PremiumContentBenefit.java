/*
 * Describes one premium benefit as an icon, title and description. create builds one from a Type
 * constant by choosing a drawable and two localized strings through the Context. Type values are
 * plain ints with source retention, checked only by lint.
 */
package com.braravia.fio.model;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;

import com.braravia.fio.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PremiumContentBenefit {

    @DrawableRes
    int iconRes;
    String title;
    String description;

    public PremiumContentBenefit(@DrawableRes int iconRes, String title, String description) {
        this.iconRes = iconRes;
        this.title = title;
        this.description = description;
    }

    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }


    @Type
    @IntDef({
            Type.HdVideo,
            Type.UnlimitedWorkout,
            Type.BeInTheKnow,
            Type.SoMuchMore
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        // Values are not in declaration order: UnlimitedWorkout is 0 and HdVideo is 1, so code
        // that sorts or indexes by these ints sees UnlimitedWorkout first.
        int HdVideo = 1;
        int UnlimitedWorkout = 0;
        int BeInTheKnow = 2;
        int SoMuchMore = 3;
    }


    public static PremiumContentBenefit create(Context context, @PremiumContentBenefit.Type int type) {

        // Starting values only; every branch of the switch below reassigns the icon.
        @DrawableRes int iconRes = R.drawable.icon_unlimited;
        String title = "";
        String description = "";

        switch (type) {
            case PremiumContentBenefit.Type.HdVideo:
                iconRes = R.drawable.icon_hd;
                title = context.getString(R.string.premium_content_benefit_hd_video);
                description = context.getString(R.string.premium_content_benefit_hd_video_description);
                break;
            case PremiumContentBenefit.Type.UnlimitedWorkout:
                iconRes = R.drawable.icon_unlimited;
                title = context.getString(R.string.premium_content_benefit_unlimited_workouts);
                description = context.getString(R.string.premium_content_benefit_unlimited_workouts_description);
                break;
            case PremiumContentBenefit.Type.BeInTheKnow:
                iconRes = R.drawable.icon_mind;
                title = context.getString(R.string.premium_content_benefit_be_in_the_know);
                description = context.getString(R.string.premium_content_benefit_be_in_the_know_description);
                break;
            // BeInTheKnow and SoMuchMore share the mind icon and differ only in text.
            case PremiumContentBenefit.Type.SoMuchMore:
                iconRes = R.drawable.icon_mind;
                title = context.getString(R.string.premium_content_benefit_so_much_more);
                description = context.getString(R.string.premium_content_benefit_so_much_more_description);
                break;
            // An unlisted type such as 7 still returns a benefit, with the mind icon and an empty
            // title and description.
            default:
                iconRes = R.drawable.icon_mind;
                break;
        }

        return new PremiumContentBenefit(iconRes, title, description);
    }

}
