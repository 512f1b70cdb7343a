/*
 * Base class for the app's fragments. It gives them helpers that forward the loading and
 * premium-locked dialogs to the hosting BaseActivity, show error alerts, and open an email
 * composer. It also handles an invalid session by clearing it and sending the user to the landing
 * page. The host reference is stored on attach and cleared on detach, while the helpers themselves
 * read getActivity() or getContext() each time they are called.
 */
package com.braravia.fio.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseActivity;
import com.braravia.fio.activity.onboarding.LandingPageActivity;
import com.braravia.fio.helper.PreferencesSingleton;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.util.AlertUtil;

public class BaseFragment extends Fragment {

    /**
     * Set only when the attaching context is a BaseActivity, so it stays null for other hosts and
     * again after onDetach.
     */
    protected BaseActivity mActivity;
    /**
     * A subclass that declares its own static TAG hides this field only inside its own code;
     * redirectToLogin still logs with this value.
     */
    protected String TAG = "BaseFragment";

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    @Override public void onDetach() {
        mActivity = null;
        super.onDetach();
    }

    protected void showLoadingDialog(){
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
    }

    protected void hideLoadingDialog(){
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
        ((BaseActivity) getActivity()).hideLoadingDialog();
        }
    }

    protected void startEmailActivity(String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a mailto URI limits the choice of apps to those that handle email.
        intent.setData(Uri.parse("mailto:" + email));
        startActivity(intent);
    }

    protected void promptError(String message) {
        // getString needs the fragment to be attached, so the alert is skipped without notice when
        // it is not.
        if (getActivity() != null && isAdded()) {
            AlertUtil.show(getActivity(),
                getString(R.string.error),
                message);
        }
    }

    protected void promptError() {
        if (getActivity() != null && isAdded()) {
            AlertUtil.show(getActivity(), getString(R.string.error),
                getString(R.string.msg_something_went_wrong));
        }
    }

    protected void promptSessionInvalid() {
        // Guest users get no alert, and their session and token are left as they are.
        if (SessionSingleton.instance().isGuestUser()) { return; }

        AlertUtil.show(getContext(),
                getString(R.string.msg_oops),
                getString(R.string.msg_session_invalid),
                dialog -> {
                    // Runs when the alert's callback fires: the session is invalidated and the
                    // saved token preference is removed before the redirect.
                    SessionSingleton.instance().invalidate();
                    PreferencesSingleton.instance(getContext())
                            .remove("token");
                    redirectToLogin();
                });
    }

    protected void redirectToLogin() {
        Log.d(TAG, "redirectToLogin: ");
        Intent intent = new Intent(getContext(), LandingPageActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the existing task's activities, so pressing
        // Back on the landing page does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    protected void showPremiumContentLockedDialog() {
        if (getActivity() == null) { return; }
        // Returns quietly when there is no host or the host is not a BaseActivity, because only
        // BaseActivity provides the dialog.
        if (!(getActivity() instanceof BaseActivity)) { return; }

        ((BaseActivity) getActivity()).showPremiumContentLockedDialog();
    }


}
