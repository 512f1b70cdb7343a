/*
 * Shows a full-screen image for a Mind passed as JSON in the "mind" extra, with a control fragment
 * laid over it. Tapping the image fades the controls in, and tapping the controls fades them out.
 * A 3-second RxJava timer also hides them, and each show or clearTimeout call restarts that timer.
 * The control fragment's share listener shares the image on screen. While open, the activity binds
 * to MusicPlayerService, and on destroy it stops and unbinds it.
 */
package com.braravia.fio.activity.mind;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseActivity;
import com.braravia.fio.fragment.ReflectionControlFragment;
import com.braravia.fio.interfaces.ClearTimeoutCallback;
import com.braravia.fio.retrofit.model.Mind;
import com.braravia.fio.service.MusicPlayerService;
import com.braravia.fio.util.GeneralUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Implements ClearTimeoutCallback so that other code holding this activity can postpone the
 * auto-hide through clearTimeout.
 */
public class ReflectionActivity extends BaseActivity implements ClearTimeoutCallback {


    /**
     * Holds the only pending hide timer; startTimerToHideFragment disposes it before replacing it,
     * so at most one countdown can fire.
     */
    private Disposable mHideControlFragmentSubscription;
    private ImageView mReflection;

    private Mind mindModel;
    private View fragmentView;

    /**
     * Non-null only between onServiceConnected and onServiceDisconnected, so every use must check
     * for null.
     */
    private MusicPlayerService musicPlayerService;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
           // The cast requires the bound service to return a MusicPlayerService.MusicPlayerBinder.
           musicPlayerService = ((MusicPlayerService.MusicPlayerBinder)iBinder).getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            musicPlayerService = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reflection);

        mReflection = findViewById(R.id.iv_reflection);
        fragmentView = findViewById(R.id.fragment_reflection_control);

        // The "mind" extra must hold Mind JSON, because init reads the wallpaper URL from the
        // parsed object.
        mindModel = new Gson().fromJson(getIntent().getStringExtra("mind"), Mind.class);

        ReflectionControlFragment reflectionControlFragment = (ReflectionControlFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_reflection_control);
        // The fragment comes from the layout and is found by its container id; if it is not found,
        // sharing is simply not wired.
        if (reflectionControlFragment != null)
            reflectionControlFragment.setListener(() -> {
                GeneralUtil.shareImage(ReflectionActivity.this, mReflection);
            });

        mReflection.setOnClickListener((view) -> {
            Timber.d("onWallpaperClicked");
            showControls(true);
        });


        fragmentView.setOnClickListener((view) -> {
            Timber.d("onClickFragment");
            showControls(false);
        });

        hideSystemUI();
        init();
    }

    private void init() {
        Intent intent = new Intent(this, MusicPlayerService.class);

        // startService runs only when the SERVICE_CONNECTED flag is true. BIND_AUTO_CREATE on the
        // next line creates the service for the binding in either case.
        if(MusicPlayerService.SERVICE_CONNECTED)
            startService(intent);

        bindService(intent, serviceConnection, BIND_AUTO_CREATE);

        Glide.with(ReflectionActivity.this)
                .load(mindModel.getWallpaperUrl())
                .into(mReflection);

        // The controls start visible, so they disappear 3 seconds after launch unless a tap or
        // clearTimeout restarts the countdown.
        startTimerToHideFragment();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        Timber.d("onAttachFragment %s",fragment.getTag());
    }

    private void showControls(boolean show) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment f = fm.findFragmentById(R.id.fragment_reflection_control);

        if (f == null) {
            Timber.e("showControls: fragment null!");
            return;
        }

        Timber.d("showControls %b",show);
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(android.R.anim.fade_in,android.R.anim.fade_out);
        if (show) {
            ft.show(f);
        } else {
            ft.hide(f);
        }

        // Allowing state loss lets the timer's hide run after the state has been saved, where a
        // plain commit would throw IllegalStateException.
        ft.commitAllowingStateLoss();

        // Only showing restarts the countdown. A timer still pending after a manual hide just
        // hides the fragment again.
        if (show) {
            startTimerToHideFragment();
        }
    }

    private boolean isControlsHidden() {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragment_reflection_control);

        // A missing fragment counts as hidden.
        if (f != null) {
            return f.isHidden();
        }
        return true;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a pending timer from calling showControls on a destroyed activity.
        if (this.mHideControlFragmentSubscription != null && !this.mHideControlFragmentSubscription.isDisposed()) {
            this.mHideControlFragmentSubscription.dispose();
        }

        // the service may not be connected yet if the activity is closed right away
        if (musicPlayerService != null) {
            musicPlayerService.playAmbientSound(-1);
        }
        // Stopping and unbinding happen even if the connection never arrived, because bindService
        // was already called in init.
        stopService(new Intent(this, MusicPlayerService.class));
        unbindService(serviceConnection);
    }

    private void startTimerToHideFragment() {
        if (this.mHideControlFragmentSubscription != null && !this.mHideControlFragmentSubscription.isDisposed()) {
            this.mHideControlFragmentSubscription.dispose();
        }
        // The timer counts on RxJava's computation scheduler; showControls runs on the main
        // thread.
        this.mHideControlFragmentSubscription = Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    showControls(false);
                });

    }

    @Override
    public void clearTimeout() {
        // For example, a call at 2 s into the countdown moves the hide to 5 s after the controls
        // were shown.
        startTimerToHideFragment();
    }
}
