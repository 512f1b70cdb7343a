/*
 * Decides the first screen after three startup requests. loadCountryList, loadCurrentCountry and
 * checkVersion each report exactly once to onRequestFinished, whether the data was already cached,
 * the call answered or it failed. The third report, or the MAX_WAIT_MS timer posted on the main
 * Handler, calls route. route acts at most once, chooses the screen from the session's guest state
 * and finishes this activity.
 */
package com.braravia.fio;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.braravia.fio.activity.base.BaseActivity;
import com.braravia.fio.activity.onboarding.LandingPageActivity;
import com.braravia.fio.databinding.ActivityAppLaunchBinding;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.receiver.DailyReminderReceiver;
import com.braravia.fio.retrofit.response.GetCountryByIpResponse;
import com.braravia.fio.retrofit.response.GetCountryListResponse;
import com.braravia.fio.retrofit.response.PostVersionResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.braravia.fio.util.GeneralUtil;
import com.braravia.fio.util.PrefUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * The launcher. Restores the saved session, loads the reference data nothing else loads (the
 * country list, the country of this connection, the version check), then opens
 * LandingPageActivity for a guest or MainActivity for a saved token and closes. A failed request
 * only leaves its data unset; the start goes on once every request has answered, or after
 * MAX_WAIT_MS at the latest.
 */
public class AppLaunchActivity extends BaseActivity {

    private static final long MAX_WAIT_MS = 5000;
    /**
     * Must equal the number of load methods that report to onRequestFinished; a larger value would
     * leave the start to the timer alone.
     */
    private static final int REQUEST_COUNT = 3;

    /**
     * Bound to the main looper, so the timeout runs on the UI thread alongside the Retrofit
     * callbacks and the counter is only touched there.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ApiInterface mApi;
    private int mFinishedRequests = 0;
    /**
     * Set by the first route call so a late callback or the timer cannot start a second screen.
     */
    private boolean mHasRouted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAppLaunchBinding binding = ActivityAppLaunchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Runs before any request or route, since route reads the guest state this sets.
        restoreSession();

        mApi = ApiClient.getClient().create(ApiInterface.class);
        // Posted before the requests start, so a callback that never arrives cannot hold the
        // launch.
        mHandler.postDelayed(this::route, MAX_WAIT_MS);
        loadCountryList();
        loadCurrentCountry();
        checkVersion();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending timeout; callbacks still in flight reach route and stop at its
        // isDestroyed check.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The token saved at login (PasswordExistingActivity) or sign-up is put back into the
     * in-memory session, which starts as a guest in every process.
     */
    private void restoreSession() {
        String token = PrefUtil.getToken(this);
        if (!TextUtils.isEmpty(token)) {
            SessionSingleton.instance().setToken(token);
        }
    }

    private void loadCountryList() {
        // Data already loaded earlier in the process counts as finished at once, so the count
        // still reaches three.
        if (SessionSingleton.instance().getCountryList() != null) {
            onRequestFinished();
            return;
        }
        mApi.getCountryList().enqueue(new Callback<GetCountryListResponse>() {
            @Override
            public void onResponse(Call<GetCountryListResponse> call, Response<GetCountryListResponse> response) {
                // A non-2xx answer or an empty body is only logged; the list stays unset and the
                // launch goes on.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    SessionSingleton.instance().setCountryList(response.body().getCountryList());
                } else {
                    Timber.w("getCountryList: %d", response.code());
                }
                onRequestFinished();
            }

            @Override
            public void onFailure(Call<GetCountryListResponse> call, Throwable t) {
                Timber.e(t, "getCountryList");
                onRequestFinished();
            }
        });
    }

    private void loadCurrentCountry() {
        if (SessionSingleton.instance().getCurrentCountry() != null) {
            onRequestFinished();
            return;
        }
        mApi.getCountryByIp().enqueue(new Callback<GetCountryByIpResponse>() {
            @Override
            public void onResponse(Call<GetCountryByIpResponse> call, Response<GetCountryByIpResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    SessionSingleton.instance().setCurrentCountry(response.body().getCountry());
                } else {
                    Timber.w("getCountryByIp: %d", response.code());
                }
                onRequestFinished();
            }

            @Override
            public void onFailure(Call<GetCountryByIpResponse> call, Throwable t) {
                Timber.e(t, "getCountryByIp");
                onRequestFinished();
            }
        });
    }

    /**
     * Always sends a request, and its answer is only logged; it never stops or alters the start.
     */
    private void checkVersion() {
        HashMap<String, String> body = new HashMap<>();
        body.put("platform", "android");
        body.put("version_name", GeneralUtil.getVersionName(this));
        body.put("version_code", String.valueOf(GeneralUtil.getVersionCode(this)));

        mApi.postCheckVersion(body).enqueue(new Callback<PostVersionResponse>() {
            @Override
            public void onResponse(Call<PostVersionResponse> call, Response<PostVersionResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getVersion() != null) {
                    Timber.d("checkVersion: latest %s, min %s, force update %b",
                            response.body().getVersion().getLatestVersion(),
                            response.body().getVersion().getMinVersion(),
                            response.body().getVersion().isForceUpdate());
                } else {
                    Timber.w("checkVersion: %d", response.code());
                }
                onRequestFinished();
            }

            @Override
            public void onFailure(Call<PostVersionResponse> call, Throwable t) {
                Timber.e(t, "checkVersion");
                onRequestFinished();
            }
        });
    }

    private void onRequestFinished() {
        mFinishedRequests++;
        // Example: with both countries cached, two reports come at once and the version check's
        // answer makes the third, which routes.
        if (mFinishedRequests >= REQUEST_COUNT) {
            route();
        }
    }

    private void route() {
        // A finishing or destroyed activity starts nothing, and a call after routing is ignored.
        if (mHasRouted || isFinishing() || isDestroyed()) {
            return;
        }
        mHasRouted = true;
        // Cancels the timeout when routing comes through the counter first.
        mHandler.removeCallbacksAndMessages(null);

        Intent intent;
        if (SessionSingleton.instance().isGuestUser()) {
            intent = new Intent(this, LandingPageActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
            // An already open MainActivity is brought back rather than stacked again.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        // The daily-reminder notification's extra is handed on with the start.
        if (getIntent().hasExtra(DailyReminderReceiver.EXTRA_REMINDER_TYPE)) {
            // The default 0 is never used, since the extra is known to be present.
            intent.putExtra(DailyReminderReceiver.EXTRA_REMINDER_TYPE,
                    getIntent().getIntExtra(DailyReminderReceiver.EXTRA_REMINDER_TYPE, 0));
        }
        startActivity(intent);
        finish();
    }
}
