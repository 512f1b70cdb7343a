/*
 * Card adapter for a workout whose data comes from ClassContent. It maps the title, archive image
 * and description onto the card and builds a subtitle from the trainer name and an end date. Taps
 * are gated on the free-to-watch flag and the session state.
 */
package com.braravia.fio.retrofit.model;

import android.content.Context;
import android.text.TextUtils;

import com.braravia.fio.R;
import com.braravia.fio.helper.DateTimeUtil;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.interfaces.CardDisplayInterface;
import com.braravia.fio.util.NavigationUtil;

public class Workout extends ClassContent implements CardDisplayInterface {

    @Override
    public String getCardTitle() {
        return getTitle();
    }

    @Override
    public String getCardImageUrl() {
        return getArchiveImageUrl();
    }

    @Override
    public String getCardSubtitle(Context context) {
        // With no trainer the name part stays empty; the last name is appended after a space only
        // when it is not empty.
        String trainerFullName = "";
        if (getTrainer() != null) {
            String trainerFirstName = getTrainer().getFirstName();
            trainerFullName = trainerFirstName;

            String trainerLastName = getTrainer().getLastName();
            if (!(TextUtils.isEmpty(getTrainer().getLastName() ))) {
                trainerFullName = trainerFullName.concat(" " + trainerLastName);
            }
        }
        return context.getString(R.string.workout_card_subtitle, trainerFullName,
                DateTimeUtil.dateToMMMyy(getLiveStreamEndDate()));
    }

    @Override
    public String getAlgoliaSubtitle(Context context) { return context.getString(R.string.workout); }

    @Override
    public String getCardDescription() {
        return getDescription();
    }

    @Override
    public boolean isLocked() {
        return !isFreeToWatch();
    }

    @Override
    public void handleCardClicked(Context context) {
        // Same gate as Recipe: guests, and non-subscribers on locked content, go to the sign-up
        // pitch; everyone else opens the workout detail screen.
        if ((isLocked() && !SessionSingleton.instance().isActiveSubscriber()) || SessionSingleton.instance().isGuestUser()) {
            NavigationUtil.routeToPitchSignUpActivity(context);
        } else {
            NavigationUtil.routeToWorkoutDetailActivity(context, this);
        }
    }


}
