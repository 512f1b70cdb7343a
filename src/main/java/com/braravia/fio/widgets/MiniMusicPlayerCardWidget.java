/*
 * Compact player card showing an album's title and subtitle, a progress bar, a play/pause icon and
 * a close button. Progress is kept on a 0–10000 scale. startProgress sets the bar from position
 * and duration, then animates it toward the end over the remaining time. pauseProgress cancels
 * that animation and holds the bar where it stopped, so it depends on a prior startProgress call.
 * Taps on the progress bar and the close button go to the single registered
 * MusicControlIconClickListener, and closing also hides the card.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.braravia.fio.R;
import com.braravia.fio.animation.ProgressBarAnimation;
import com.braravia.fio.retrofit.model.Album;

public class MiniMusicPlayerCardWidget extends CardView {

    private static final String TAG = "MiniPlayerWidget";
    private TextView mTitle;
    private TextView mSubtitle;
    private ProgressBar mMusicProgress;
    private ImageView mMusicControlIcon;

    private long mCurrentPosition;
    private long mTotalDuration;

    /**
     * May be null; both click handlers check it, so taps before registration do nothing beyond the
     * close button hiding the card.
     */
    private MusicControlIconClickListener mMusicControlIconClickListener;
    private Album mCurrentAlbum;

    private int mCurrentProgress;
    private ProgressBarAnimation animation;

    /**
     * clicked reports a tap on the progress bar; closed is called after the close button has
     * already hidden the card.
     */
    public interface MusicControlIconClickListener {

        void clicked();

        void closed();
    }

    public MiniMusicPlayerCardWidget(Context context) {
        super(context);
        init();
    }

    public MiniMusicPlayerCardWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.content_mini_music_player_card_widget, this);

        mTitle = findViewById(R.id.tv_mini_music_player_title);
        mSubtitle = findViewById(R.id.tv_mini_music_player_subtitle);
        mMusicProgress = findViewById(R.id.pb_music_control);
        // The tap target for clicked is the progress bar; the control icon view only has its image
        // swapped by setMusicControlIcon.
        mMusicProgress.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mMusicControlIconClickListener != null) {
                    mMusicControlIconClickListener.clicked();
                }
            }
        });
        // A 10000 maximum gives hundredths of a percent of resolution; startProgress and its
        // animation both work on this same scale.
        mMusicProgress.setMax(10000);
        mMusicControlIcon = findViewById(R.id.iv_mini_music_player_control);
        ImageButton closeButton = findViewById(R.id.ib_mini_music_player_close);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The card is hidden before the listener runs, so closed() sees it already gone.
                setVisibility(View.GONE);
                if (mMusicControlIconClickListener != null) {
                    mMusicControlIconClickListener.closed();
                }
            }
        });
    }

    private void setTitle(String title) {
        mTitle.setText(title);
    }

    private void setSubtitle(String subtitle) {
        mSubtitle.setText(subtitle);
    }

    public void startProgress(long currentPosition, long totalDuration) {
        // While playing, the icon shows the pause image (false selects pause).
        setMusicControlIcon(false);
        Log.d(TAG, "startProgress: currentPos-" + currentPosition + " totalDuration-" + totalDuration);
        // Position 30000 and duration 120000 give 0.25 × 10000 = 2500. A duration and position of
        // 0 give NaN, which Math.round turns into 0.
        int progress = Math.round((float) currentPosition / (float) totalDuration * 10000);
        Log.d(TAG, "startProgress: Progress-" + progress);
        mMusicProgress.setProgress(progress);
        // Built with the computed progress and 10000 as its bounds, so the bar runs from here to
        // full.
        animation = new ProgressBarAnimation(mMusicProgress, progress, 10000);
        // The remaining time is used as the animation length, e.g. 120000 − 30000 = 90000, so the
        // bar reaches full when the track ends.
        animation.setDuration(totalDuration - currentPosition);
        mMusicProgress.startAnimation(animation);
    }

    public void pauseProgress() {
        Log.d(TAG, "pauseProgress: " + mMusicProgress.getProgress());
        // Read before cancel() and re-applied in a posted runnable, so the value lands on a later
        // pass of the UI thread and the bar holds where it was when paused.
        final int currentProgress = mMusicProgress.getProgress();
        // Throws if startProgress was never called, since that is the only place the animation is
        // created.
        animation.cancel();
        mMusicProgress.post(new Runnable() {
            @Override
            public void run() {
                mMusicProgress.setProgress(currentProgress);
            }
        });
        setMusicControlIcon(true);
    }

    /**
     * album must be non-null; both of its text fields are copied straight into the views.
     */
    public void setAlbum(Album album) {
        mCurrentAlbum = album;
        setTitle(album.getTitle());
        setSubtitle(album.getSubtitle());
    }

    private void setMusicControlIcon(boolean play) {
        if (play) {
            mMusicControlIcon.setImageResource(R.drawable.icon_audio_play);
        } else {
            mMusicControlIcon.setImageResource(R.drawable.icon_audio_pause);
        }
    }

    public void setMusicControlClickListener(MusicControlIconClickListener listener) {
        mMusicControlIconClickListener = listener;
    }
}
