/*
 * Shows a full-screen wallpaper image for a Mind passed as JSON in the "mind" extra, with a
 * control fragment on top. Tapping the image fades the controls in and restarts a 3-second timer
 * that hides them again. Tapping the controls fades them out. The control fragment's share
 * listener shares the image on screen, and the pending timer is disposed on destroy.
 */
package com.braravia.fio.activity.mind;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseActivity;
import com.braravia.fio.fragment.WallpaperControlFragment;
import com.braravia.fio.retrofit.model.Mind;
import com.braravia.fio.util.GeneralUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class WallpaperActivity extends BaseActivity {

    /**
     * Holds the only pending hide timer; startTimerToHideFragment disposes it before replacing it,
     * so taps never stack countdowns.
     */
    Disposable mHideControlFragmentSubscription;
    private ImageView mWallpaper;

    private Mind mindModel;
    private View fragmentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper);
        hideSystemUI();

        mWallpaper = findViewById(R.id.iv_wallpaper);
        fragmentView = findViewById(R.id.fragment_wallpaper_control);

        // The extra must hold Mind JSON, because init reads the wallpaper URL from the parsed
        // object.
        mindModel = new Gson().fromJson(getIntent().getStringExtra("mind"), Mind.class);

        WallpaperControlFragment wallpaperControlFragment = (WallpaperControlFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_wallpaper_control);
        // The fragment is found by its layout container id; if it is absent, the share action is
        // not connected.
        if (wallpaperControlFragment != null)
            wallpaperControlFragment.setListener(() -> {
                GeneralUtil.shareImage(WallpaperActivity.this, mWallpaper);
            });

        mWallpaper.setOnClickListener((view) -> {
            Timber.d("onWallpaperClicked");
            showControls(true);
        });


        fragmentView.setOnClickListener((view) -> {
            Timber.d("onClickFragment");
            showControls(false);
        });

        init();
    }

    private void init() {
        Glide.with(WallpaperActivity.this)
                .load(mindModel.getWallpaperUrl())
                .into(mWallpaper);

        // The controls start visible and hide 3 seconds after launch unless the image is tapped
        // again.
        startTimerToHideFragment();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        Timber.d("onAttachFragment %s",fragment.getTag());
    }

    private void showControls(boolean show) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment f = fm.findFragmentById(R.id.fragment_wallpaper_control);

        // Without the fragment there is nothing to animate, so the call only logs.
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

        // Allowing state loss lets the timer's hide commit run even after the activity has saved
        // its state, where commit would throw.
        ft.commitAllowingStateLoss();

        // Only showing restarts the countdown; for example, a tap 2 s into it pushes the hide to 5
        // s after that tap's start.
        if (show) {
            startTimerToHideFragment();
        }
    }

    private boolean isControlsHidden() {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragment_wallpaper_control);

        // Reports hidden when the fragment cannot be found.
        if (f != null) {
            return f.isHidden();
        }
        return true;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing keeps a pending timer from touching fragments after the activity is destroyed.
        if (mHideControlFragmentSubscription != null && !mHideControlFragmentSubscription.isDisposed()) {
            mHideControlFragmentSubscription.dispose();
        }
    }

    private void startTimerToHideFragment() {
        if (mHideControlFragmentSubscription != null && !mHideControlFragmentSubscription.isDisposed()) {
            mHideControlFragmentSubscription.dispose();
        }
        // The timer counts on RxJava's computation scheduler; the callback runs on the main thread.
        mHideControlFragmentSubscription = Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    showControls(false);
                });

    }
}
