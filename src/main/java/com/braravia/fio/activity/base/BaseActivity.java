/*
 * Supplies shared behaviour for the app's screens: a loading dialog created on first use, error
 * alerts that are skipped once the screen is finishing or destroyed, premium gating through a
 * locked-content dialog and a pitch screen started for a result, and launches of the class player
 * and web pages. Rx work added to compositeDisposable is disposed in onDestroy, after the loading
 * dialog is hidden. Purchase validation posts a Play Billing purchase to the server and, on
 * acceptance, reloads the profile through SessionSingleton and broadcasts the success action
 * locally. It then calls the caller's callback or finishes with the subscribed result; failures go
 * to the callback or to an error alert. Subclasses attach a purchases listener through
 * setupStoreListener and clear it with destroyStoreListener.
 */
package com.braravia.fio.activity.base;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.braravia.fio.R;
import com.braravia.fio.WebViewActivity;
import com.braravia.fio.activity.body.ClassVideoPlayerActivity;
import com.braravia.fio.activity.onboarding.PitchSignUpActivity;
import com.braravia.fio.fragment.dialog.LockedPremiumContentDialog;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.helper.StoreClient;
import com.braravia.fio.retrofit.model.ClassContent;
import com.braravia.fio.retrofit.model.UserProfile;
import com.braravia.fio.retrofit.request.PurchaseRequest;
import com.braravia.fio.retrofit.response.ServerResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.braravia.fio.util.AlertUtil;
import com.braravia.fio.util.GeneralUtil;
import com.braravia.fio.widgets.LoadingDialog;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Base of the app's activities: loading dialog, error alerts, premium gating (locked dialog and
 * pitch screen), the class player start, profile loading, and the Play Billing purchase
 * validation against the server.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Request code used by startPitchActivity; onActivityResult here matches it together with
     * RESULT_CODE_SUBSCRIBED.
     */
    public static final int REQUEST_CODE_PITCH = 1000;
    /**
     * Set by onSubscriptionValidated when no callback was given, just before the screen finishes.
     */
    public static final int RESULT_CODE_SUBSCRIBED = 1100;
    public static final int RESULT_CODE_SUBSCRIPTION_FAILED = 1101;

    /**
     * Sent through LocalBroadcastManager after every accepted receipt, whether or not a callback
     * was passed.
     */
    public static final String ACTION_SUBSCRIBED_SUCCESSFUL = "subscribed-successful";

    private static final String TERMS_OF_USE_URL = "https://www.fiolife.com/terms-of-use";
    private static final String PRIVACY_POLICY_URL = "https://www.fiolife.com/privacy-policy";

    /**
     * Requests started by the activity and its fragments; disposed with the activity, so a late
     * response is dropped rather than applied to a destroyed screen.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    protected ProgressBar mProgressBar;

    /**
     * Null until the first showLoadingDialog call, then reused; hideLoadingDialog allows for the
     * null.
     */
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onDestroy() {
        // Disposal stops the Rx subscriptions added here and by subclasses; Retrofit enqueue
        // callbacks are not in the container, which is why they check isDestroyed themselves.
        hideLoadingDialog();
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A purchase made from the locked dialog's upgrade card leaves nothing to unlock in it.
        if (requestCode == REQUEST_CODE_PITCH && resultCode == RESULT_CODE_SUBSCRIBED) {
            // Found by the same tag showPremiumContentLockedDialog uses; the instanceof test also
            // covers the case where no dialog is attached (null).
            Fragment lockedDialog = getSupportFragmentManager().findFragmentByTag(LockedPremiumContentDialog.TAG);
            if (lockedDialog instanceof LockedPremiumContentDialog) {
                ((LockedPremiumContentDialog) lockedDialog).dismissAllowingStateLoss();
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Loading dialog
    // ---------------------------------------------------------------------------------------------

    public void showLoadingDialog() {
        // A dialog cannot be shown on a finishing or destroyed activity's window, so the call is
        // dropped.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        // Overlapping requests that each call this still show the one dialog only once.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Alerts
    // ---------------------------------------------------------------------------------------------

    protected void promptError() {
        promptError(getString(R.string.msg_something_went_wrong));
    }

    protected void promptError(String message) {
        showAlert(getString(R.string.error), message);
    }

    /**
     * Shows the generic error and closes the screen once the alert is dismissed.
     */
    protected void promptErrorAndDismiss() {
        // Same guard as the other alerts: no alert is built for a screen that is already going
        // away.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // The dismiss listener finishes the screen, so the user sees the message before it closes.
        AlertUtil.showSomethingWentWrong(this, dialog -> finish());
    }

    protected void showAlert(String title, String message) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        AlertUtil.show(this, title, message);
    }

    // ---------------------------------------------------------------------------------------------
    // Premium
    // ---------------------------------------------------------------------------------------------

    public void showPremiumContentLockedDialog() {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Committing a dialog transaction after the state is saved would throw, so the request is
        // logged and dropped.
        if (fragmentManager.isStateSaved()) {
            Timber.w("showPremiumContentLockedDialog: state already saved");
            return;
        }
        // At most one locked dialog at a time; a second request while one is attached does
        // nothing.
        if (fragmentManager.findFragmentByTag(LockedPremiumContentDialog.TAG) != null) {
            return;
        }
        new LockedPremiumContentDialog().show(fragmentManager, LockedPremiumContentDialog.TAG);
    }

    /**
     * The caller's onActivityResult gets request 1000 with result 1100 (subscribed) or 1101
     * (validation failed).
     */
    public void startPitchActivity() {
        startActivityForResult(new Intent(this, PitchSignUpActivity.class), REQUEST_CODE_PITCH);
    }

    protected void startClassVideoActivity(ClassContent classContent) {
        Intent intent = new Intent(this, ClassVideoPlayerActivity.class);
        // The class travels as JSON text under the player's extra key.
        intent.putExtra(BaseWorkoutVideoPlayerActivity.EXTRA_CLASS_CONTENT, new Gson().toJson(classContent));
        startActivity(intent);
    }

    /**
     * Loads the profile from the server into SessionSingleton and hands it to the callback (which
     * may be null). When the request fails the last known session profile is handed on instead.
     */
    protected void getProfile(GetProfileInterface getProfileInterface) {
        // No subscribeOn or observeOn is set here, so both callbacks run on whatever thread
        // SessionSingleton's observable emits on.
        Disposable disposable = SessionSingleton.instance().getUserProfile$()
                .subscribe(userProfile -> {
                    if (getProfileInterface != null) {
                        getProfileInterface.loaded(userProfile);
                    }
                }, throwable -> {
                    Timber.e(throwable, "getProfile");
                    if (getProfileInterface != null) {
                        // On error the callback still gets a profile: whatever the session last
                        // held.
                        getProfileInterface.loaded(SessionSingleton.instance().getUserProfile());
                    }
                });
        // Added so the request is disposed if the activity is destroyed before it answers.
        compositeDisposable.add(disposable);
    }

    // ---------------------------------------------------------------------------------------------
    // Store
    // ---------------------------------------------------------------------------------------------

    protected void setupStoreListener(PurchasesUpdatedListener purchasesUpdatedListener) {
        // Pair with destroyStoreListener, which sets the listener back to null.
        StoreClient.get(this).setPurchasesUpdatedListener(purchasesUpdatedListener);
    }

    protected void destroyStoreListener() {
        StoreClient.get(this).setPurchasesUpdatedListener(null);
    }

    /**
     * Posts the purchase to the server's receipt endpoint. The server decides; once it accepts,
     * the profile (and with it the premium state) is reloaded into SessionSingleton and
     * "subscribed-successful" is broadcast. With a callback the caller decides what follows;
     * without one the screen finishes with result 1100, or shows the error.
     */
    protected void validateSubscription(Purchase purchase, boolean showLoading,
                                        SubscriptionValidationCallback callback) {
        // A missing purchase or one with no SKUs fails at once, with no request and no loading
        // dialog; the null message means the generic error when there is no callback.
        if (purchase == null || purchase.getSkus() == null || purchase.getSkus().isEmpty()) {
            Timber.e("validateSubscription: no purchase to validate");
            onSubscriptionValidationFailed(null, callback);
            return;
        }

        if (showLoading) {
            showLoadingDialog();
        }

        // The session's bearer token authorises the receipt post; a fresh ApiInterface is created
        // for each call.
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        api.postReceipt(SessionSingleton.instance().getBearerToken(), new PurchaseRequest(purchase))
                .enqueue(new Callback<ServerResponse>() {
                    @Override
                    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                        // Dropped without hiding the dialog because onDestroy has already hidden
                        // it.
                        if (isDestroyed()) {
                            return;
                        }
                        // Any non-2xx answer is a refusal; with no error body the message is null,
                        // which leads to the generic error text.
                        if (!response.isSuccessful()) {
                            hideLoadingDialog();
                            String message = response.errorBody() != null
                                    ? GeneralUtil.parseErrorResponseBody(response.errorBody()) : null;
                            Timber.w("validateSubscription: refused %d %s", response.code(), message);
                            onSubscriptionValidationFailed(message, callback);
                            return;
                        }

                        // The receipt is accepted: reload the profile, which carries the premium
                        // state every gate reads, before anyone is told.
                        Disposable disposable = SessionSingleton.instance().getUserProfile$()
                                .subscribe(userProfile -> {
                                    hideLoadingDialog();
                                    onSubscriptionValidated(callback);
                                }, throwable -> {
                                    Timber.e(throwable, "validateSubscription: profile reload");
                                    hideLoadingDialog();
                                    onSubscriptionValidated(callback);
                                });
                        // Disposed in onDestroy if the reload is still running then.
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onFailure(Call<ServerResponse> call, Throwable t) {
                        // Logged before the destroyed check, so late network failures still show
                        // in the logs.
                        Timber.e(t, "validateSubscription");
                        if (isDestroyed()) {
                            return;
                        }
                        hideLoadingDialog();
                        // Network failures carry no server message, so without a callback the
                        // generic error is shown.
                        onSubscriptionValidationFailed(null, callback);
                    }
                });
    }

    private void onSubscriptionValidated(SubscriptionValidationCallback callback) {
        // Sent before the callback or finish, so every step that follows runs after listeners are
        // told.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(ACTION_SUBSCRIBED_SUCCESSFUL));
        if (callback != null) {
            callback.finishValidation();
        } else {
            // The result goes back to the screen that started this one; a BaseActivity caller of
            // startPitchActivity then dismisses its locked dialog on this code.
            setResult(RESULT_CODE_SUBSCRIBED);
            finish();
        }
    }

    private void onSubscriptionValidationFailed(String message, SubscriptionValidationCallback callback) {
        // With a callback no alert is shown at all; the caller must tell the user.
        if (callback != null) {
            callback.failedValidation();
        } else if (message != null && !message.isEmpty()) {
            promptError(message);
        } else {
            promptError();
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Toolbar and window
    // ---------------------------------------------------------------------------------------------

    protected void setToolbarTitle(String title) {
        // Prefers a title view in the layout; without it the action bar title is used, and with
        // neither nothing is set.
        TextView toolbarTitle = findViewById(R.id.tv_main_toolbar_title);
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * Uses the layout's R.id.toolbar as the action bar when there is one; a screen whose action
     * bar is already set (or that has none) keeps it.
     */
    protected void setupBackButton() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (toolbar != null) {
            // The navigation icon finishes the screen directly rather than going through
            // options-menu handling.
            toolbar.setNavigationOnClickListener(v -> finish());
        }
    }

    /**
     * Draws behind the system bars and pads the content by their insets, so nothing sits under
     * them. Works before or after setContentView.
     */
    protected void enableEdgeToEdgeSupport() {
        // Lets content draw under the system bars; the listener below gives that space back as
        // padding.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        View content = findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        // The system-bar and cutout insets are combined per side, taking the larger: e.g. a 24px
        // status bar and a 30px top cutout give 30px top padding.
        ViewCompat.setOnApplyWindowInsetsListener(content, (view, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()
                    | WindowInsetsCompat.Type.displayCutout());
            view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
            // Consumed so child views do not apply the same insets again and double the padding.
            return WindowInsetsCompat.CONSUMED;
        });
        // Asks for a new inset pass, so the listener runs even when insets were already
        // dispatched.
        ViewCompat.requestApplyInsets(content);
    }

    /**
     * Hides the status and navigation bars; a swipe shows them for a moment.
     */
    protected void hideSystemUI() {
        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        controller.hide(WindowInsetsCompat.Type.systemBars());
    }

    // ---------------------------------------------------------------------------------------------
    // Web pages
    // ---------------------------------------------------------------------------------------------

    public void startTermsOfUseActivity() {
        startWebViewActivity(getString(R.string.terms_of_use), TERMS_OF_USE_URL);
    }

    public void startPrivacyPolicyActivity() {
        startWebViewActivity(getString(R.string.privacy_policy), PRIVACY_POLICY_URL);
    }

    /**
     * Both web pages go through here; WebViewActivity closes with an error if the url extra is
     * null or empty.
     */
    private void startWebViewActivity(String title, String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_WEB_PAGE_TITLE, title);
        intent.putExtra(WebViewActivity.EXTRA_WEB_URL, url);
        startActivity(intent);
    }

    // ---------------------------------------------------------------------------------------------
    // Callbacks
    // ---------------------------------------------------------------------------------------------

    public interface GetProfileInterface {
        void loaded(UserProfile userProfile);
    }

    /**
     * finishValidation follows an accepted receipt, after the profile reload succeeds or fails;
     * failedValidation follows a refusal, a network failure or a purchase with no SKUs.
     */
    public interface SubscriptionValidationCallback {
        void finishValidation();

        void failedValidation();
    }
}
