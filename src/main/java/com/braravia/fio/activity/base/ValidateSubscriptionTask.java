package com.braravia.fio.activity.base;

import android.content.Context;

import com.braravia.fio.R;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.model.SubscriptionValidationResponse;
import com.braravia.fio.retrofit.model.UserProfile;

import io.reactivex.disposables.Disposable;
import timber.log.Timber;

/**
 * Checks with the server whether the signed-in user's subscription is active: the profile is
 * reloaded (the server's is_active_sub / early-bird flags are the premium state) and the outcome
 * is handed to the listener on the main thread. A null error in the response means validated.
 */
public class ValidateSubscriptionTask {

    private final Context mContext;
    private final OnValidateListener mListener;

    public ValidateSubscriptionTask(Context context, OnValidateListener listener) {
        mContext = context;
        mListener = listener;
    }

    public void execute() {
        // Guests have no account subscription, so they get the generic error without a server
        // request, delivered before execute returns.
        if (SessionSingleton.instance().isGuestUser()) {
            deliver(new SubscriptionValidationResponse(mContext.getString(R.string.msg_something_went_wrong)));
            return;
        }

        Disposable disposable = SessionSingleton.instance().getUserProfile$()
                .subscribe(this::onProfileLoaded, throwable -> {
                    Timber.e(throwable, "ValidateSubscriptionTask");
                    deliver(new SubscriptionValidationResponse(mContext.getString(R.string.msg_something_went_wrong)));
                });
        // Tied to the activity, so no answer reaches a destroyed screen.
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).compositeDisposable.add(disposable);
        }
    }

    private void onProfileLoaded(UserProfile userProfile) {
        // A null profile counts the same as an inactive subscription.
        if (userProfile != null && userProfile.isActiveSubscription()) {
            deliver(new SubscriptionValidationResponse());
        } else {
            deliver(new SubscriptionValidationResponse(mContext.getString(R.string.msg_subscription_not_active)));
        }
    }

    private void deliver(SubscriptionValidationResponse response) {
        // Without a listener the result is dropped.
        if (mListener != null) {
            mListener.onValidate(response);
        }
    }

    public interface OnValidateListener {
        void onValidate(SubscriptionValidationResponse subscriptionValidationResponse);
    }
}
