/*
 * Settings screen that wires each settings row to an action and keeps the account-dependent rows
 * in step with the profile fetched from the server. onViewCreated binds the rows, restores the
 * saved daily reminder and calls getProfile. getProfile stores the result in mProfile and in the
 * session, then refreshes the row subtitles through loadProfile. Several click handlers read
 * mProfile and do nothing until that first fetch has filled it. The profile is fetched again on a
 * local "profile_changed" broadcast, on a subscription result of 1100 and after a successful
 * purchase restore. The HD switch state lives in the "hd-mode-activated" preference and is only
 * kept on while the profile reports an active subscription.
 */
package com.braravia.fio.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.braravia.fio.R;
import com.braravia.fio.WebViewActivity;
import com.braravia.fio.activity.onboarding.LandingPageActivity;
import com.braravia.fio.activity.program.GettingStartedActivity;
import com.braravia.fio.activity.settings.EditProfileActivity;
import com.braravia.fio.activity.settings.MyPlanActivity;
import com.braravia.fio.helper.PreferencesSingleton;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.helper.StoreClient;
import com.braravia.fio.model.DailyReminder;
import com.braravia.fio.retrofit.model.UserProfile;
import com.braravia.fio.retrofit.request.PurchaseRequest;
import com.braravia.fio.retrofit.response.GetProfileResponse;
import com.braravia.fio.retrofit.response.ServerResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.braravia.fio.util.AlertUtil;
import com.braravia.fio.util.GeneralUtil;
import com.braravia.fio.util.NavigationUtil;
import com.braravia.fio.util.PrefUtil;
import com.braravia.fio.widgets.SettingsCellWidget;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.google.gson.Gson;

import io.sentry.Sentry;
import io.sentry.protocol.User;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Fragment showing the settings items.
 */
public class SettingsFragment extends BaseFragment {

    private static final String TAG = "SettingsFragment";
    /**
     * Request code for the plan screen, matched in onActivityResult, where a result code of 1100
     * on it triggers a profile reload.
     */
    private static final int REQUEST_CODE_SUBSCRIPTION = 100;

    /**
     * Current reminder handed to the reminder screen on click; setDailyReminder keeps it, the row
     * title and the stored preference in agreement.
     */
    DailyReminder dailyReminder;
    SettingsCellWidget mDailyReminder;
    SettingsCellWidget mMyPlanWidget;
    SettingsCellWidget mWatchInHdWidget;
    SettingsCellWidget mMyProfileWidget;

    /**
     * Last profile returned by getProfile; it is null until the first successful response, and the
     * plan, help and profile handlers return early while it is null.
     */
    private UserProfile mProfile;
    /**
     * Registered in onViewCreated and unregistered in onDestroy; each "profile_changed" local
     * broadcast re-fetches the profile, which also shows the loading dialog.
     */
    private BroadcastReceiver mProfileChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive: mProfileChangedReceiver ");
            getProfile();
        }
    };

    /**
     * The plan screen needs the serialized profile, so clicks before it has loaded are ignored,
     * and profiles flagged as early-bird promo never open it.
     */
    private View.OnClickListener mMyPlanClickListener = view -> {
        if(mProfile == null) return;
        if(mProfile.isAndroidEarlyBirdPromo()) return;
        Intent intent = new Intent(getContext(), MyPlanActivity.class);
        // The profile travels as Gson JSON under "user-profile"; the result comes back to
        // onActivityResult under REQUEST_CODE_SUBSCRIPTION.
        intent.putExtra("user-profile", new Gson().toJson(mProfile));
        startActivityForResult(intent, REQUEST_CODE_SUBSCRIPTION);
    };

    /**
     * Switching HD on is kept only for an active subscription; without one the switch is reverted
     * and the pitch screen opens, and with no profile yet it is reverted and the preference
     * cleared. Switching off always saves false.
     */
    private CompoundButton.OnCheckedChangeListener mWatchHdCheckedChangedListener =
            (buttonView, isChecked) -> {
                if (isChecked) {
                    if (mProfile != null) {
                        if (mProfile.isActiveSubscription()) {
                            PreferencesSingleton.instance(getContext()).saveBoolean("hd-mode-activated", true);
                        } else {
                            // setChecked(false) fires this listener again with isChecked false
                            // while it is still attached, so that path saves false to the
                            // preference.
                            buttonView.setChecked(false);
                            mActivity.startPitchActivity();
                        }
                    } else {
                        buttonView.setChecked(false);
                        PreferencesSingleton.instance(getContext()).saveBoolean("hd-mode-activated", false);
                    }
                } else {
                    PreferencesSingleton.instance(getContext()).saveBoolean("hd-mode-activated", false);
                }
            };

    private View.OnClickListener mRestorePurchasesListener
            = (view) -> restorePurchase();

    /**
     * Builds a support email whose body carries a diagnostic block: plan name, registered email,
     * app version, SDK level (for example 33) and device maker and model.
     */
    private View.OnClickListener mHelpClickedListener = (view) -> {
        if(mProfile == null) return;

        String plan = mProfile.getPlanName(getContext());
        String deviceManufacturerName = Build.MANUFACTURER;
        String deviceModel = Build.MODEL;
        String version = GeneralUtil.getVersionNameNumber(getContext());

        // Address and body go through Uri.encode so spaces and newlines survive inside the mailto
        // URI; the subject is appended unencoded.
        String mailto = "mailto:" + Uri.encode("help@support-mail.example") +
                "?subject=[Fio - Android] - Feedback" +
                "&body=" + Uri.encode( "Tell us about the issue you're facing here.\n\n\n" +
                        "**DO NOT DELETE BELOW THIS LINE**\n" +
                        "User type: " + plan + "\n" +
                        "Registered email: " + mProfile.getEmail() +"\n" +
                        "App version: " + version + "\n" +
                        "Android version: " + Build.VERSION.SDK_INT + "\n" +
                        "Device type: " + deviceManufacturerName + " " + deviceModel + "\n");

        // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle mail links.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse(mailto));

        startActivity(Intent.createChooser(emailIntent, "Send Email"));
        System.out.println(mProfile.getPlanName(getContext()));
    };

    /**
     * Unlike the help row, feedback passes only the address, with no diagnostic body.
     */
    private View.OnClickListener mFeedbackClickedListener = (v) -> startEmailActivity("help@support-mail.example");

    private View.OnClickListener mAboutFioClickedListener = (v) -> startActivity(new Intent(getActivity
            (), GettingStartedActivity.class));

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mDailyReminder = view.findViewById(R.id.settings_daily_reminder);
        // The lambda reads the field at click time, so it passes whatever reminder
        // setDailyReminder stored last, not only the one loaded below.
        mDailyReminder.setOnClickListener(v -> NavigationUtil.routeToDailyReminder(this, dailyReminder));

        // With nothing saved a default reminder is used, and since setDailyReminder writes back to
        // preferences, that default is persisted on first open.
        DailyReminder dr = PrefUtil.getDailyReminder(getContext());
        if (dr == null)
            setDailyReminder(new DailyReminder());
        else
            setDailyReminder(dr);

        mMyPlanWidget = view.findViewById(R.id.settings_my_plan);
        mMyPlanWidget.setOnClickListener(mMyPlanClickListener);

        mWatchInHdWidget = view.findViewById(R.id.settings_watch_hd);
        // The switch is restored from the preference before the listener is attached, so restoring
        // it does not run the subscription check.
        if (mWatchInHdWidget.getSwitch() != null) {
            mWatchInHdWidget.getSwitch()
                    .setChecked(PreferencesSingleton.instance(getContext())
                            .getBoolean("hd-mode-activated"));
            mWatchInHdWidget.getSwitch()
                    .setOnCheckedChangeListener(mWatchHdCheckedChangedListener);
        }

        SettingsCellWidget mRestorePurchasesWidget = view.findViewById(R.id.settings_restore_purchases);
        mRestorePurchasesWidget.setOnClickListener(mRestorePurchasesListener);

        SettingsCellWidget mHelpWidget = view.findViewById(R.id.settings_help);
        mHelpWidget.setOnClickListener(mHelpClickedListener);

        SettingsCellWidget mFeedbackWidget = view.findViewById(R.id.settings_feedback);
        mFeedbackWidget.setOnClickListener(mFeedbackClickedListener);

        mMyProfileWidget = view.findViewById(R.id.settings_my_profile);
        // The edit screen receives the profile as Gson JSON under "profile", so clicks before the
        // first fetch only log an error.
        mMyProfileWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProfile == null) {
                    Log.e(TAG, "onClick: profile is null");
                    return;
                }
                Intent intent = new Intent(getActivity(), EditProfileActivity.class);
                intent.putExtra("profile", new Gson().toJson(mProfile));
                startActivity(intent);
            }
        });

        SettingsCellWidget mAboutWidget = view.findViewById(R.id.settings_about_fio);
        // The subtitle formats version name and version code through the settings_versioning
        // string.
        mAboutWidget.setSubtitle(getString(R.string.settings_versioning,
                GeneralUtil.getVersionName(getContext()),
                GeneralUtil.getVersionCode(getContext())));
        mAboutWidget.setOnClickListener(mAboutFioClickedListener);

        view.findViewById(R.id.settings_terms_of_use).setOnClickListener((v) -> {
            Intent termsIntent = new Intent(getActivity(), WebViewActivity.class);
            termsIntent.putExtra(WebViewActivity.EXTRA_WEB_PAGE_TITLE, getString(R.string.terms_of_use));
            termsIntent.putExtra(WebViewActivity.EXTRA_WEB_URL,
                    "https://www.app-legal.example/terms-of-use");
            startActivity(termsIntent);
        });

        view.findViewById(R.id.settings_privacy_policy).setOnClickListener((v) -> {
            Intent privacyIntent = new Intent(getActivity(), WebViewActivity.class);
            privacyIntent.putExtra(WebViewActivity.EXTRA_WEB_PAGE_TITLE, getString(R.string.privacy_policy));
            privacyIntent.putExtra(WebViewActivity.EXTRA_WEB_URL,
                    "https://www.app-legal.example/privacy-policy");

            startActivity(privacyIntent);
        });

        view.findViewById(R.id.settings_logout).setOnClickListener(v -> logout());

        // The first fetch runs as soon as the view exists; later fetches come from the receiver,
        // the plan result and purchase restore.
        getProfile();

        LocalBroadcastManager.getInstance(getContext())
                .registerReceiver(mProfileChangedReceiver,
                        new IntentFilter("profile_changed"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Timber.d("onActivityResult: %d %d", requestCode, resultCode);

        // Request code 1100 is a result code here, not a request code: only a plan-screen result
        // equal to 1100 reloads the profile.
        switch (requestCode) {
            case REQUEST_CODE_SUBSCRIPTION:
                if (resultCode == 1100) {
                    getProfile();
                }
                break;
            // Request code 1001 carries the reminder screen's result as JSON under
            // "daily-reminder".
            case 1001:
                Timber.d("REQUEST_DAILY_REMINDER");
                if (data != null) {
                    // Gson returns null for a null string, so a missing extra falls through to the
                    // null check below.
                    DailyReminder dailyReminder = new Gson().fromJson(data.getStringExtra("daily-reminder")
                            , DailyReminder.class);
                    if (dailyReminder != null) {
                        Timber.d("dailyReminder %b", dailyReminder.isMorningActivated());
                        setDailyReminder(dailyReminder);

                        // Notifications are rescheduled only while attached, since getContext() is
                        // null once the fragment is detached.
                        if (getContext() != null)
                            dailyReminder.handleNotifications(getContext().getApplicationContext());
                    }
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        // The context is null if the fragment is already detached, and unregistering then is
        // skipped.
        if (getContext() != null)
            LocalBroadcastManager.getInstance(getContext())
                    .unregisterReceiver(mProfileChangedReceiver);
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
    }


    /**
     * mDailyReminder must already be bound, so this works only after onViewCreated has run.
     */
    public void setDailyReminder(DailyReminder dr) {
        dailyReminder = dr;
        mDailyReminder.setTitle(dr.getDisplayTitleForSettings(getContext()));
        PrefUtil.setDailyReminder(getContext(), dr);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Shows the loading dialog and fetches the profile with the session bearer token; every path
     * hides the dialog again. A null body, which Retrofit gives for non-2xx responses, is logged
     * and dropped.
     */
    private void getProfile() {
        showLoadingDialog();
        ApiClient.getClient().create(ApiInterface.class).getProfile(SessionSingleton.instance().getBearerToken())
                .enqueue(new Callback<GetProfileResponse>() {
                    @Override
                    public void onResponse(Call<GetProfileResponse> call
                            , Response<GetProfileResponse> response) {
                        hideLoadingDialog();

                        GetProfileResponse getProfileResponse = response.body();

                        if (getProfileResponse == null) {
                            Timber.e("getProfileResponse : Null resposne");
                            return;
                        }

                        // loadProfile touches views and the context, so a response arriving after
                        // detach is dropped before anything is stored.
                        if (getContext() == null) {
                            Timber.d("onResponse: invalid context ");
                            return;
                        }

                        mProfile = getProfileResponse.getUserProfile();
                        SessionSingleton.instance().setUserProfile(mProfile);

                        // Tags error reports with the user's id, email and full name from the
                        // fresh profile.
                        User user = new User();
                        user.setId(String.valueOf(mProfile.getId()));
                        user.setEmail(mProfile.getEmail());
                        user.setUsername(mProfile.getFullName());
                        Sentry.setUser(user);

                        loadProfile(mProfile);
                    }

                    @Override
                    public void onFailure(Call<GetProfileResponse> call, Throwable t) {
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Asks for confirmation before signing out; cancelling only dismisses the dialog.
     */
    private void logout() {
        AlertUtil.show(getActivity(),
                getString(R.string.logout),
                getString(R.string.are_you_sure),
                getString(R.string.ok),
                (dialog, which) -> {
                    dialog.dismiss();
                    // Clearing the token and registration step, then invalidating the session,
                    // means the landing page starts with no signed-in state.
                    PreferencesSingleton.instance(getActivity()).remove("token");
                    PreferencesSingleton.instance(getActivity()).remove("reg-step");
                    SessionSingleton.instance().invalidate();
                    if (getActivity() != null) {
                        Intent intent = new Intent(getActivity(), LandingPageActivity.class);
                        // NEW_TASK with CLEAR_TASK drops the existing back stack, so Back cannot
                        // return to signed-in screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        getActivity().finish();
                    }
                },
                getString(R.string.cancel),
                (dialog, which) -> {
                    Timber.tag(TAG).d("onClick: Cancelled");
                    dialog.dismiss();
                });
    }

    /**
     * Refreshes the name and plan subtitles, and switches HD off when the subscription is no
     * longer active, so a lapsed plan cannot keep HD on.
     */
    private void loadProfile(UserProfile profile) {
        mMyProfileWidget.setSubtitle(profile.getFullName());
        mMyPlanWidget.setSubtitle(profile.getPlanName(getContext()));

        // getSwitch() is used here without the null check made in onViewCreated.
        if (!profile.isActiveSubscription() && mWatchInHdWidget.getSwitch().isChecked()) {
            mWatchInHdWidget.getSwitch().setChecked(false);
            PreferencesSingleton.instance(getContext()).saveBoolean("hd-mode-activated", false);
        }
    }

    /**
     * Asks the store client for purchase history, and a false return shows the not-ready message
     * at once. In the callback, a non-OK billing code hides the dialog silently, an empty list
     * shows an alert, and otherwise the newest record is sent to the restore endpoint.
     */
    private void restorePurchase() {
        showLoadingDialog();
        if(!StoreClient.get(getContext())
                .queryHistory((billingResult, list) -> {
            if(billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                hideLoadingDialog();
                return;
            }
            if(list.size() == 0) {
                AlertUtil.show(getContext(), getString(R.string.msg_oops),
                        getString(R.string.settings_restore_purchase_history_empty));
                hideLoadingDialog();
                return;
            }
            PurchaseHistoryRecord record = null;
            // Keeps the record with the largest purchase time; for times 1000, 3000 and 2000 the
            // 3000 record wins, and on a tie the strict comparison keeps the earlier one in the
            // list.
            for(PurchaseHistoryRecord r : list) {
                if(record == null || r.getPurchaseTime() > record.getPurchaseTime()) {
                    record = r;
                }
            }
            ApiClient.getClient().create(ApiInterface.class).postRestore(
                    SessionSingleton.instance().getBearerToken(),
                    new PurchaseRequest(record)
            ).enqueue(new Callback<ServerResponse>() {
                @Override
                public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                    hideLoadingDialog();
                    // A non-2xx reply is read as JSON and its "message" field is shown; if parsing
                    // fails, the stack trace is only printed and nothing is shown.
                    if (response.errorBody() != null) {
                        try {
                            String errMessage = new JSONObject(response.errorBody().string()).getString("message");
                            promptError(errMessage);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return;
                    }

                    ServerResponse serverResponse = response.body();
                    if (serverResponse == null) {
                        Log.w(TAG, "onResponse: null body");
                        return;
                    }

                    Toast.makeText(getContext(), serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    // Reloads the profile so the plan subtitle and HD gate reflect the restored
                    // purchase.
                    getProfile();
                }

                @Override
                public void onFailure(Call<ServerResponse> call, Throwable t) {
                    hideLoadingDialog();
                }
            });
        })) {
            // Not ready
            promptError(getString(R.string.settings_restore_purchase_not_ready));
            hideLoadingDialog();
        }
    }
}
