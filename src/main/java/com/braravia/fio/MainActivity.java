/*
 * Hosts four bottom-navigation tabs in one container, each found by a tag in TAB_TAGS. Every tab
 * change ends in showTab, whether it comes from the navigation listener, selectTab, the browse
 * extras or the public goTo methods. showTab hides the other tabs, adds or shows the target in one
 * transaction, then applies any Discover category waiting in mPendingDiscoverCategory. A fresh
 * start also selects Home, follows the launch intent's extras and fetches announcements. Every
 * creation, and a return from the pitch or settings screen, reloads a signed-in user's profile.
 */
package com.braravia.fio;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braravia.fio.activity.base.BaseActivity;
import com.braravia.fio.databinding.ActivityMainBinding;
import com.braravia.fio.enums.DiscoverCategory;
import com.braravia.fio.fragment.DiscoverFragment;
import com.braravia.fio.fragment.MainFragment;
import com.braravia.fio.fragment.MainGuestHomeFragment;
import com.braravia.fio.fragment.MindFragment;
import com.braravia.fio.fragment.ProfileFragment;
import com.braravia.fio.fragment.dialog.AnnouncementDialogFragment;
import com.braravia.fio.helper.PreferencesSingleton;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.retrofit.model.Announcement;
import com.braravia.fio.retrofit.response.GetAnnouncementsResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * The home screen: a bottom navigation with the Home (MainFragment, or MainGuestHomeFragment for a
 * guest), Discover, Mind and Profile tabs. Each tab's fragment is created on its first visit and
 * then shown and hidden, never replaced, so the fragments keep their state and get
 * onHiddenChanged. The "browse-*" extras (also through onNewIntent, as NavigationUtil starts it
 * with REORDER_TO_FRONT) pick a tab.
 */
public class MainActivity extends BaseActivity {

    public static final String EXTRA_BROWSE_MIND = "browse-mind";
    public static final String EXTRA_BROWSE_PROGRAM = "browse-program";
    public static final String EXTRA_BROWSE_RECIPES = "browse-recipes";

    private static final int REQUEST_CODE_TOUR = 2001;
    private static final int REQUEST_CODE_SETTINGS = 2002;

    private static final String TAG_HOME = "main-tab-home";
    private static final String TAG_DISCOVER = "main-tab-discover";
    private static final String TAG_MIND = "main-tab-mind";
    private static final String TAG_PROFILE = "main-tab-profile";
    /**
     * showTab walks this array to hide the other tabs, so a new tab needs a tag here and a case in
     * getTagForItem.
     */
    private static final String[] TAB_TAGS = {TAG_HOME, TAG_DISCOVER, TAG_MIND, TAG_PROFILE};

    private ActivityMainBinding binding;

    /**
     * The Discover category to open once the Discover fragment has its view.
     */
    private DiscoverCategory mPendingDiscoverCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        enableEdgeToEdgeSupport();

        // Inflated only when the layout supplied no menu, so the items are not added twice.
        if (binding.bottomNavigation.getMenu().size() == 0) {
            binding.bottomNavigation.inflateMenu(R.menu.menu_main_bottom_navigation);
        }
        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            // Returning true lets the navigation mark the tapped item as selected.
            return true;
        });

        // A recreated activity gets its tab fragments (shown or hidden) and the selected item
        // back from the saved state.
        if (savedInstanceState == null) {
            // Home is selected first so the extras handled next can move on to another tab.
            selectTab(R.id.navigation_home);
            handleBrowseExtras(getIntent());
            // Only on a fresh start, so recreating the activity does not fetch or show
            // announcements again.
            requestAnnouncements();
        }

        // Runs on every creation, a recreation included, and only for a signed-in user.
        refreshProfile();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this latest intent from now on.
        setIntent(intent);
        handleBrowseExtras(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies a category set while Discover had no view yet, such as one chosen during
        // onCreate.
        applyPendingDiscoverCategory();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.d("onActivityResult: %d %d", requestCode, resultCode);

        switch (requestCode) {
            case REQUEST_CODE_PITCH:
                if (resultCode == RESULT_CODE_SUBSCRIBED) {
                    // The pitch screen's own refresh ends with it, so the premium state is
                    // reloaded here.
                    refreshProfile();
                } else if (resultCode == RESULT_CODE_SUBSCRIPTION_FAILED) {
                    promptError(getString(R.string.msg_something_went_wrong));
                }
                break;
            case REQUEST_CODE_SETTINGS:
                // Settings may have changed the profile or the subscription (restore, my plan).
                refreshProfile();
                break;
            case REQUEST_CODE_TOUR:
                Timber.d("onActivityResult: back from the tour");
                break;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Called by the tab fragments
    // ---------------------------------------------------------------------------------------------

    /**
     * Opens Discover on its Programs category (ProfileFragment's "get started" link).
     */
    public void goToDiscovery() {
        // Set before the tab is selected so the showTab that follows can apply it once Discover
        // has a view.
        mPendingDiscoverCategory = DiscoverCategory.Programs;
        selectTab(R.id.navigation_discover);
    }

    /**
     * Opens Discover on its Recipes category (MainFragment's recipe banner).
     */
    public void goToNutritientRecipes() {
        mPendingDiscoverCategory = DiscoverCategory.Recipes;
        selectTab(R.id.navigation_discover);
    }

    // ---------------------------------------------------------------------------------------------
    // Tabs
    // ---------------------------------------------------------------------------------------------

    private void handleBrowseExtras(Intent intent) {
        if (intent == null) {
            return;
        }
        // Only the first true extra counts, checked in the order mind, program, recipes.
        if (intent.getBooleanExtra(EXTRA_BROWSE_MIND, false)) {
            selectTab(R.id.navigation_mind);
        } else if (intent.getBooleanExtra(EXTRA_BROWSE_PROGRAM, false)) {
            goToDiscovery();
        } else if (intent.getBooleanExtra(EXTRA_BROWSE_RECIPES, false)) {
            goToNutritientRecipes();
        }
    }

    private void selectTab(int itemId) {
        // Selecting the item runs the listener (showTab) when it changes the selection.
        binding.bottomNavigation.setSelectedItemId(itemId);
        // The direct call covers an item that is already selected, where the listener does not
        // run; a second showTab for the same tab finds nothing to change and commits nothing.
        showTab(itemId);
    }

    private void showTab(int itemId) {
        String tag = getTagForItem(itemId);
        if (tag == null) {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment target = fragmentManager.findFragmentByTag(tag);
        // Both are read before the transaction changes anything, and they choose between add, show
        // and no change.
        boolean isNew = target == null;
        boolean wasHidden = !isNew && target.isHidden();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        boolean hasChanges = false;
        // Example: with Home shown, the first tap on Discover hides Home and adds Discover in one
        // transaction; tapping Home later hides Discover and shows Home, and wasHidden triggers
        // the reload below.
        for (String otherTag : TAB_TAGS) {
            if (otherTag.equals(tag)) {
                continue;
            }
            Fragment other = fragmentManager.findFragmentByTag(otherTag);
            if (other != null && !other.isHidden()) {
                transaction.hide(other);
                hasChanges = true;
            }
        }
        if (isNew) {
            target = createTabFragment(itemId);
            transaction.add(R.id.content_main_layout, target, tag);
            hasChanges = true;
        } else if (wasHidden) {
            transaction.show(target);
            hasChanges = true;
        }
        // Reselecting the visible tab changes nothing, so no empty transaction is committed.
        if (hasChanges) {
            // Commits at once so the fragment and its view can be checked right after, and allows
            // state loss so a switch after the state is saved does not throw.
            transaction.commitNowAllowingStateLoss();
        }

        // A shown fragment gets no onResume, and the home fragment skips its requests while
        // hidden, so it reloads when it comes back.
        if (wasHidden && target instanceof MainFragment && target.getView() != null) {
            ((MainFragment) target).loadRequests();
        }

        applyPendingDiscoverCategory();
    }

    /**
     * Called only for ids that getTagForItem accepts, so the last two branches serve Home:
     * MainGuestHomeFragment for a guest, MainFragment otherwise.
     */
    private Fragment createTabFragment(int itemId) {
        if (itemId == R.id.navigation_discover) {
            return DiscoverFragment.newInstance();
        } else if (itemId == R.id.navigation_mind) {
            return new MindFragment();
        } else if (itemId == R.id.navigation_profile) {
            return new ProfileFragment();
        } else if (SessionSingleton.instance().isGuestUser()) {
            return new MainGuestHomeFragment();
        } else {
            return new MainFragment();
        }
    }

    /**
     * A null tag makes showTab ignore any item outside the four tabs.
     */
    private String getTagForItem(int itemId) {
        if (itemId == R.id.navigation_home) {
            return TAG_HOME;
        } else if (itemId == R.id.navigation_discover) {
            return TAG_DISCOVER;
        } else if (itemId == R.id.navigation_mind) {
            return TAG_MIND;
        } else if (itemId == R.id.navigation_profile) {
            return TAG_PROFILE;
        }
        return null;
    }

    /**
     * DiscoverFragment can only switch category once its view exists; until then the request
     * waits here (it is applied on the next showTab or onResume).
     */
    private void applyPendingDiscoverCategory() {
        if (mPendingDiscoverCategory == null) {
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_DISCOVER);
        if (!(fragment instanceof DiscoverFragment) || fragment.getView() == null) {
            return;
        }
        // Cleared before it is applied, so a request acts at most once.
        DiscoverCategory category = mPendingDiscoverCategory;
        mPendingDiscoverCategory = null;
        // Programs goes through setTabExternal and any other category through
        // showDiscoverCategory.
        if (category == DiscoverCategory.Programs) {
            ((DiscoverFragment) fragment).setTabExternal();
        } else {
            ((DiscoverFragment) fragment).showDiscoverCategory(category);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Profile and announcements
    // ---------------------------------------------------------------------------------------------

    private void refreshProfile() {
        if (!SessionSingleton.instance().isGuestUser()) {
            SessionSingleton.instance().refreshUserProfile(this);
        }
    }

    /**
     * Shows the server's announcements unless the user chose "do not show" less than three days
     * ago (AnnouncementDialogFragment stores that time).
     */
    private void requestAnnouncements() {
        // The stored time is when the "do not show" period ends, and no request is made before it.
        long hideTill = PreferencesSingleton.instance(this).getLong(PreferencesSingleton.HIDE_ANNOUNCEMENT_TILL);
        if (System.currentTimeMillis() < hideTill) {
            Timber.d("requestAnnouncements: hidden till %d", hideTill);
            return;
        }

        ApiClient.getClient().create(ApiInterface.class).getAnnouncements()
                .enqueue(new Callback<GetAnnouncementsResponse>() {
                    @Override
                    public void onResponse(Call<GetAnnouncementsResponse> call, Response<GetAnnouncementsResponse> response) {
                        // A failed or empty answer is only logged, and nothing is shown.
                        if (!response.isSuccessful() || response.body() == null || response.body().getData() == null) {
                            Timber.w("getAnnouncements: %d", response.code());
                            return;
                        }
                        List<Announcement> announcements = response.body().getAnnouncements();
                        if (announcements != null && !announcements.isEmpty()) {
                            showAnnouncements(announcements);
                        }
                    }

                    @Override
                    public void onFailure(Call<GetAnnouncementsResponse> call, Throwable t) {
                        Timber.e(t, "getAnnouncements");
                    }
                });
    }

    private void showAnnouncements(List<Announcement> announcements) {
        // The answer may arrive after the activity has closed, and then nothing is shown.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // DialogFragment.show commits a transaction, which would throw once the state is saved; a
        // dialog already showing under this tag is not stacked again.
        if (fragmentManager.isStateSaved()
                || fragmentManager.findFragmentByTag(AnnouncementDialogFragment.TAG) instanceof AnnouncementDialogFragment) {
            return;
        }
        AnnouncementDialogFragment dialog = new AnnouncementDialogFragment();
        Bundle args = new Bundle();
        // The list goes into the arguments as one JSON string, which a recreated dialog gets back.
        args.putString(AnnouncementDialogFragment.EXTRA_ANNOUNCEMENTS, new Gson().toJson(announcements));
        dialog.setArguments(args);
        dialog.show(fragmentManager, AnnouncementDialogFragment.TAG);
    }
}
