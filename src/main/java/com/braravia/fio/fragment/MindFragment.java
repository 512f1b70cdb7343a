/*
 * Shows a vertically scrolling list of mind listings loaded from the API, with swipe-to-refresh
 * running the same fetch again. onViewCreated registers a local receiver for
 * "subscribed-successful", builds the list and then starts the first fetch. onDestroyView
 * unregisters that receiver and drops the view binding. Fetch callbacks replace the adapter's
 * contents and stop the spinner only while the fragment is still added. The receiver reloads the
 * profile on an IO thread. When the subscription is active, it stores the profile in the session
 * and sets the Sentry user. It then redraws the list on the main thread.
 */
package com.braravia.fio.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;
import com.braravia.fio.adapter.MindListingAdapter;
import com.braravia.fio.databinding.FragmentMindBinding;
import com.braravia.fio.helper.DateTimeUtil;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.model.MindListing;
import com.braravia.fio.retrofit.response.GetMindListingResponse;
import com.braravia.fio.retrofit.response.GetProfileResponse;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.sentry.Sentry;
import io.sentry.protocol.User;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class MindFragment extends BaseFragment {

    public static final String TAG = "MindFragment";

    private RecyclerView mPlaylistRecycler;
    private MindListingAdapter mindListingAdapter;
    /**
     * Valid only between onCreateView and onDestroyView, where it is set back to null.
     */
    private FragmentMindBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() == null)
            Timber.d("onCreate: getActivity null");
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentMindBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Paired with unregisterReceiver in onDestroyView, so the receiver lives exactly as long
        // as this view.
        LocalBroadcastManager.getInstance(view.getContext()).registerReceiver(subscriptionReceiver,
                new IntentFilter("subscribed-successful"));

        // Must run before fetchMindListing, because the fetch callbacks write into
        // mindListingAdapter, which is created in initComponents.
        initComponents(view);
        fetchMindListing();
    }

    @Override
    public void onDestroyView() {
        if (getContext() != null)
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(subscriptionReceiver);

        // Released so the fragment does not keep the destroyed view hierarchy.
        binding = null;
        super.onDestroyView();
    }

    private void initComponents(View view) {
        // A pull gesture re-runs the full fetch, which sets the spinner again and replaces the
        // list on success.
        binding.srlMind.setOnRefreshListener(this::fetchMindListing);

        // Starts empty; rows appear only once setMindListings receives a successful response.
        mindListingAdapter = new MindListingAdapter(new ArrayList<>());

        mPlaylistRecycler = view.findViewById(R.id.rv_fragment_mind);
        mPlaylistRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mPlaylistRecycler.setAdapter(mindListingAdapter);
    }

    /**
     * Sends the current date-time string with the request and handles the result asynchronously
     * through enqueue. Retrofit on Android delivers these callbacks on the main thread, so they
     * may touch views directly.
     */
    private void fetchMindListing() {
        binding.srlMind.setRefreshing(true);

        // Get mind listing
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<GetMindListingResponse> call = apiService.getMindListing(DateTimeUtil.getDateTimeString());
        call.enqueue(new Callback<GetMindListingResponse>() {
            @Override
            public void onResponse(@NonNull Call<GetMindListingResponse> call, @NonNull Response<GetMindListingResponse> response) {
                // A non-2xx status or an empty body leaves the current rows unchanged; only the
                // spinner is stopped.
                if (response.isSuccessful() && response.body() != null) {
                    mindListingAdapter.setMindListings(MindListing.create(response.body()));
                }

                // The response can arrive after the fragment has left its activity; the guard
                // skips the spinner update then.
                if (isAdded()) {
                    binding.srlMind.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetMindListingResponse> call, @NonNull Throwable t) {
                // Network or conversion failures keep the existing rows and report through
                // promptError.
                promptError();
                if (isAdded()) {
                    binding.srlMind.setRefreshing(false);
                }
                t.printStackTrace();
            }
        });
    }

    private BroadcastReceiver subscriptionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Observable<GetProfileResponse> profileResponseObservable = apiService.getProfile$(SessionSingleton.instance().getBearerToken());
            // The profile request and the flatMap run on the IO scheduler; observeOn moves the
            // final callback to the main thread, where the adapter may be touched.
            profileResponseObservable.subscribeOn(Schedulers.io())
                    .flatMap(response -> {
                        // Only an active subscription updates the session and Sentry; otherwise
                        // the response still passes through and the list is redrawn.
                        if (response.getUserProfile().isActiveSubscription()) {
                            SessionSingleton.instance().setUserProfile(response.getUserProfile());

                            // set sentry user
                            User sentryUser = new User();
                            sentryUser.setId(String.valueOf(response.getUserProfile().getId()));
                            sentryUser.setEmail(response.getUserProfile().getEmail());
                            sentryUser.setUsername(response.getUserProfile().getFullName());
                            Sentry.setUser(sentryUser);
                        }

                        // Re-wraps the same response, so the subscriber always receives it whether
                        // or not the session changed.
                        return Observable.just(response);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // Re-binds every row without changing the listing data itself.
                        mindListingAdapter.notifyDataSetChanged();
                    }, throwable -> {
                        throwable.printStackTrace();
                    });
        }
    };
}
