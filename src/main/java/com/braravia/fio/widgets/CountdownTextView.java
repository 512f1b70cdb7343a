/*
 * Text view that counts down using a CountDownTimer. It shows the prefix plus the remaining time
 * once a second, then shows end text and notifies one listener. Calling start again replaces a
 * running countdown; stop cancels it silently.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.braravia.fio.helper.DateTimeUtil;

import javax.annotation.Nullable;

import timber.log.Timber;

/**
 * CountdownTextView is an extension of the TextView class that can be used to implement a
 * countdown timer.
 */
public class CountdownTextView extends AppCompatTextView {

    static final String TAG = "CountdownTextView";

    private CountDownTimer timer;
    /**
     * Placed before the formatted time on each tick. It is empty by default, and a change shows
     * from the next tick.
     */
    private String prefix = "";
    private long remainingCountdownTime;
    private long countdownTime;
    private String mCountdownEndText = "Countdown has ended";

    private CountdownListener countdownListener;

    public CountdownTextView(Context context) {
        super(context);
    }

    public CountdownTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start(long countdownTimeMillis) {
        this.countdownTime = countdownTimeMillis;
        // A non-positive duration shows the end text at once. The timer below is still created,
        // and CountDownTimer.start finishes immediately for such a duration, so the listener also
        // fires.
        if (countdownTimeMillis <= 0) {
            setText(mCountdownEndText);
        }

        //Stops a countdown if it is currently running
        if (timer != null) {
            // onFinish runs before cancel. Restarting a running countdown therefore shows the end
            // text and notifies the listener for the countdown being replaced.
            timer.onFinish();
            timer.cancel();
            timer = null;
        }

        // CountDownTimer posts through a Handler on the calling thread. start must run on a thread
        // with a Looper, normally the main one, so setText is allowed.
        this.timer = new CountDownTimer(countdownTimeMillis, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                remainingCountdownTime = millisUntilFinished;

                String time = DateTimeUtil.millisToHourMinSec(millisUntilFinished);

                setText(String.format("%s%s", prefix, time));
            }

            @Override
            public void onFinish() {
                setText(mCountdownEndText);

                if(countdownListener != null) countdownListener.onFinish();
            }

        }.start();
    }

    @Override
    protected void finalize() throws Throwable {
        Timber.d("finalize");
        stop();
        super.finalize();
    }

    /**
     * Unlike a restart, this cancels without calling onFinish. The last tick's text stays and the
     * listener is not told.
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Keeps a single listener; a later call replaces the earlier one.
     */
    public void addCountdownListener(CountdownListener countdownListener) {
        this.countdownListener = countdownListener;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Used by the next finish, whether it comes from the timer ending or from a restart.
     */
    public void setCountdownEndText(String mCountdownEndText) {
        this.mCountdownEndText = mCountdownEndText;
    }

    public interface CountdownListener {
        void onFinish();
    }
}
