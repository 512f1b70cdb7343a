/*
 * Lists the programs of one program listing held by the application object. init reads the listing
 * and an intent flag before calling super.init(), then titles the toolbar with the listing's
 * title. loadData has two paths. When the screen was opened from following, it inserts the
 * listing's own programs with no request. Otherwise it asks the API for the listing's discover
 * programs at the current page, on an IO thread, and inserts them on the main thread, clearing the
 * loading state on success, on error or when there is no listing.
 */
package com.braravia.fio.activity.program;

import android.os.Bundle;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseIndexActivity;
import com.braravia.fio.application.FioApplication;
import com.braravia.fio.retrofit.model.ProgramListing;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProgramIndexActivity
        extends BaseIndexActivity {

    public static final String EXTRA_PROGRAM_LISTING = "program-listing";
    public static final String EXTRA_IS_FROM_FOLLOWING = "is_from_following";

    ProgramListing programListing;
    boolean isFromFollowing;

    ApiInterface client;

    public ProgramIndexActivity() {
        // Built at construction time against API version "1.1", so the field is set before any
        // lifecycle method runs.
        client = ApiClient.getClient("1.1")
                .create(ApiInterface.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        FioApplication app = ((FioApplication) getApplication());
        if (app != null) {
            this.programListing = app.getProgramListing();
        }
        // A null intent or a missing extra both give false, which selects the network path in
        // loadData.
        this.isFromFollowing = getIntent() != null && getIntent().getBooleanExtra(EXTRA_IS_FROM_FOLLOWING, false);
        // Both fields are assigned before super.init(), so anything the base does during init
        // already sees them.
        super.init();
        // Without a listing no title is set here, leaving whatever the base set.
        if (this.programListing != null) {
            setToolbarTitle(this.programListing.getTitle());
        }
    }

    @Override
    protected void loadData() {
        // if isFromFollowing, it is based off of all the data, so we don't need to make a query to
        // get the data
        if (this.isFromFollowing) {
            if (this.programListing != null) {
                this.insertItems(this.programListing.getPrograms());
            }
            return;
        }

        // isFromFollowing is false, we need to retrieve a list of discover programs
        this.setLoadingState(true);
        if (this.programListing != null) {
            // The request is keyed by the listing id and the base class's mPage, and each
            // response's programs go to insertItems.
            this.client.getDiscoverPrograms(this.programListing.getId(), this.mPage)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        this.insertItems(response.getPrograms());
                        this.setLoadingState(false);
                    }, e -> {
                        // On failure nothing is inserted; the loading state is cleared and the
                        // stack trace printed.
                        this.setLoadingState(false);
                        e.printStackTrace();
                    });
        } else {
            // Resets the loading state set just above, since no request is made without a listing.
            this.setLoadingState(false);
        }
    }

    @Override
    protected String getToolbarTitle() {
        return this.getString(R.string.program);
    }

}
