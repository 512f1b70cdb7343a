/*
 * Shows the workouts of one program in a list with two tabs, all and incomplete. The program
 * arrives as JSON in an intent extra and is parsed with Gson. onCreate closes the screen when
 * parsing gives null; otherwise init builds the tabs, adapter and click handling, labels the tabs
 * with counts and shows them only once the program is followed. A tap on a workout goes through
 * checks in order: program access, then a locked workout without subscription, then whether the
 * program is followed (offering to follow it), then a pending rest day. A rest day can be skipped
 * by sending start and complete requests before opening the workout detail. onResume redraws the
 * list and recounts the tabs.
 */
package com.braravia.fio.activity.program;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseToolbarActivity;
import com.braravia.fio.activity.onboarding.EmailActivity;
import com.braravia.fio.adapter.ProgramWorkoutAdapter;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.retrofit.model.FollowedProgram;
import com.braravia.fio.retrofit.model.Program;
import com.braravia.fio.retrofit.model.ProgramWorkout;
import com.braravia.fio.retrofit.request.ProgramWorkoutCompleteRequest;
import com.braravia.fio.retrofit.request.ProgramWorkoutStartRequest;
import com.braravia.fio.retrofit.rest.ApiClient;
import com.braravia.fio.retrofit.rest.ApiInterface;
import com.braravia.fio.util.AlertUtil;
import com.braravia.fio.util.GeneralUtil;
import com.braravia.fio.util.NavigationUtil;
import com.braravia.fio.util.ProgramUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class ProgramWorkoutIndexActivity
        extends BaseToolbarActivity {

    public static final String EXTRA_PROGRAM = "program";

    TabLayout tabLayout;
    TabLayout.Tab allTab, incompleteTab;

    RecyclerView programWorkoutRecycler;
    ProgramWorkoutAdapter programWorkoutAdapter;

    Program program;

    ApiInterface api;

    public ProgramWorkoutIndexActivity() {
        // Built at construction time against API version "1.1", so follow, start and complete
        // calls can use it from any handler.
        this.api = ApiClient.getClient("1.1")
                .create(ApiInterface.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.tabLayout = findViewById(R.id.tl_program_workout_index);
        this.programWorkoutRecycler = findViewById(R.id.rv_program_workout_index);

        String programAsString = getIntent().getStringExtra(ProgramWorkoutIndexActivity.EXTRA_PROGRAM);
        // Gson returns null for a null string, so a missing extra ends up in the null branch below
        // rather than throwing here.
        this.program = new Gson().fromJson(programAsString, Program.class);


        setToolbarBackButton();

        if (this.program != null) {
            setToolbarTitle(this.program.getTitle());
        } else {
            // Without a program there are no workouts to list, so the screen closes before init().
            setToolbarTitle("Program null");
            finish();
            return;
        }

        init();
    }

    private void init() {
        // Adding the first tab to an empty TabLayout selects it automatically; because the
        // listener is attached afterwards, that first selection does not fire it. Tabs have no
        // text until setupTabs runs.
        this.allTab = this.tabLayout.newTab();
        this.tabLayout.addTab(this.allTab);

        this.incompleteTab = this.tabLayout.newTab();
        this.tabLayout.addTab(this.incompleteTab);
        Timber.d("[PWIA] Tabs created and added");

        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs are matched by identity with the stored fields; the filter flag is true
                // only for the incomplete tab, and both cases pass the program's full workout list
                // to the adapter.
                if (tab == allTab) {
                    programWorkoutAdapter.setProgramWorkouts(program.getProgramWorkouts(), false);
                } else if (tab == incompleteTab) {
                    programWorkoutAdapter.setProgramWorkouts(program.getProgramWorkouts(), true);
                }
                // A full refresh is needed because the adapter's list was swapped, not edited in
                // place.
                programWorkoutAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        this.programWorkoutRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The tab listener above reads this field; it is assigned here before any user tab change
        // can fire that listener.
        this.programWorkoutAdapter = new ProgramWorkoutAdapter(this.program, this.program.getProgramWorkouts());
        this.programWorkoutAdapter.setListener(programWorkout -> {
            // Program access is checked first; if it fails, guests are sent to email sign-up and
            // signed-in users see the premium dialog instead.
            if (GeneralUtil.isUserAbleToAccessProgram(this.program)) {
                // A locked workout still needs an active subscription even when the program itself
                // is accessible.
                if (programWorkout.isLocked() && !SessionSingleton
                        .instance()
                        .isActiveSubscriber()) {
                    // Present premium upgrade dialog
                    this.showPremiumContentLockedDialog();
                    return;
                }
                if (!ProgramUtil.isProgramFollowed(this.program)) {
                    // Following does not open the tapped workout; after the follow call and the
                    // followed-programs stream have each emitted, zip passes on only the follow
                    // response, and the list and tab visibility are refreshed so the user can tap
                    // again.
                    ProgramUtil.promptFollowProgram(this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            Observable.zip(api.programFollow(
                                    SessionSingleton.instance().getBearerToken(),
                                    program.getId()),
                                    SessionSingleton.instance().getFollowedPrograms$(),
                                    (programFollowResponse, followedPrograms) -> programFollowResponse)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(response -> {
                                        programWorkoutAdapter.notifyDataSetChanged();
                                        handleState();
                                    }, e -> {
                                        e.printStackTrace();
                                    });
                        }
                    });
                } else {
                    // Uses the followed program's next workout, not the tapped one, to decide
                    // whether a rest day is pending.
                    ProgramWorkout nextFollowedProgramWorkout = ProgramUtil.getNextFollowedProgramWorkout(this.program);

                    // Check to see if the next workout is actually a rest day
                    if (
                            !ProgramUtil.isProgramWorkoutCompleted(programWorkout)
                                    && nextFollowedProgramWorkout != null
                                    && nextFollowedProgramWorkout.getRestDay() != null
                    ) {
                        // If so, prompt them to skip the rest day workout
                        this.promptSkipRestDay(nextFollowedProgramWorkout, programWorkout);
                    } else {
                        // Reached when the tapped workout is already completed or no rest day is
                        // next; entries with no workout open nothing.
                        if (programWorkout.getWorkout() != null) {
                            NavigationUtil.routeToProgramWorkoutDetailActivity(this, this.program, programWorkout);
                        }
                    }
                }
            } else {
                if (SessionSingleton.instance().isGuestUser()) {
                    startActivity(new Intent(this, EmailActivity.class));
                } else {
                    // Present premium upgrade dialog
                    this.showPremiumContentLockedDialog();
                }
            }
        });
        this.programWorkoutRecycler.setAdapter(this.programWorkoutAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.program_workout_divider_line));
        this.programWorkoutRecycler.addItemDecoration(dividerItemDecoration);

        // Labels are set before visibility is decided, so the tabs already show counts when
        // handleState reveals them.
        setupTabs();
        handleState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // finish() inside onCreate skips onResume, so the adapter is always created by the time
        // this runs; counts are recomputed from the adapter's current lists.
        this.programWorkoutAdapter.notifyDataSetChanged();
        setupTabs();
    }

    private void showTab(boolean show) {
        this.tabLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void setupTabs() {
        // Both labels take the count as a format argument: the all tab counts the adapter's full
        // list, the other its incomplete list.
        this.allTab.setText(getString(R.string.program_workout_index_tab_all_label, this.programWorkoutAdapter.getProgramWorkouts().size()));
        this.incompleteTab.setText(getString(R.string.program_workout_index_tab_incomplete_label, this.programWorkoutAdapter.getIncompleteProgramWorkouts().size()));
    }

    private void handleState() {
        // Tabs are shown only for a followed program; otherwise the list appears without filters.
        if (ProgramUtil.isProgramFollowed(this.program)) {
            this.tabLayout.setVisibility(View.VISIBLE);
        } else {
            this.tabLayout.setVisibility(View.GONE);
        }
    }

    private void promptFollowedProgram() {
        AlertUtil.show(this,
                getString(R.string.program_detail_joined_title),
                getString(R.string.program_detail_joined_description),
                getString(R.string.program_detail_joined_positive_action),
                null);
    }

    private void promptSkipRestDay(final ProgramWorkout restDayWorkout, final ProgramWorkout workout) {
        // The followed program supplies the id both rest-day requests need; without it an error is
        // shown and no dialog opens.
        FollowedProgram followedProgram = ProgramUtil.getFollowedProgram(this.program);
        if (followedProgram == null) {
            this.promptError("Could not get followed program");
            return;
        }

        // On OK, zip subscribes to the start, complete and followed-programs sources and emits
        // once each has emitted, keeping only the complete response; cancel does nothing.
        AlertUtil.show(this,
                getString(R.string.program_detail_prompt_skip_rest_day_title),
                getString(R.string.program_detail_prompt_skip_rest_day_description),

                getString(R.string.ok),
                (dialogInterface, i) -> {
                    // Fire off the "start" and "complete" request for the rest day,
                    // then route them to the next day
                    Observable
                            .zip(
                                    this.api.programStart(
                                            SessionSingleton.instance().getBearerToken(),
                                            new ProgramWorkoutStartRequest(followedProgram.getId(), restDayWorkout.getId())
                                    ),
                                    this.api.programComplete(
                                            SessionSingleton.instance().getBearerToken(),
                                            new ProgramWorkoutCompleteRequest(followedProgram.getId(), restDayWorkout.getId())
                                    ),
                                    SessionSingleton.instance().getFollowedPrograms$(),
                                    (response, response2, followedPrograms) -> response2)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((programWorkoutCompleteResponse -> {
                                // Opens the workout the user tapped, not the skipped rest day.
                                NavigationUtil.routeToProgramWorkoutDetailActivity(this, program, workout);
                            }), e -> {
                                e.printStackTrace();
                                // On any failure the user stays on this screen and sees a generic
                                // error.
                                this.promptError();
                            });
                },

                getString(R.string.cancel),
                null);
    }

    @Override
    protected void setToolbarTitle(String title) {
        // Logs the title and whether the toolbar title view exists, before and after the base sets
        // it.
        Timber.d("[PWIA] setToolbarTitle called with: %s", title);

        if (this.mToolbarTitle == null) {
            Timber.e("[PWIA] mToolbarTitle is null in setToolbarTitle!");
        }

        super.setToolbarTitle(title);

        if (this.mToolbarTitle != null) {
            Timber.d("[PWIA] mToolbarTitle text after set: %s", this.mToolbarTitle.getText());
        }
    }

    @Override
    protected int getLayoutResourceId() {
        // Layout that must hold the tab layout and recycler ids looked up in onCreate.
        return R.layout.activity_program_workout_index;
    }
}
