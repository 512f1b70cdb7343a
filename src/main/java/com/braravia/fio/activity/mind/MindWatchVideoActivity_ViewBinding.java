/*
 * Connects a MindWatchVideoActivity to its screen. Three image buttons are looked up, stored in
 * the activity and wired so taps call back, transcript and favoriteUpdate. Two text views for the
 * title and subtitle are stored without handlers. Each button is also held in a private field of
 * this binding, which unbind uses to remove the listeners after the activity's fields are nulled.
 * A second unbind throws.
 */
package com.braravia.fio.activity.mind;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braravia.fio.R;

public class MindWatchVideoActivity_ViewBinding implements Unbinder {
    private MindWatchVideoActivity target;

    /**
     * The back, transcript and favorite buttons, in that order; kept here because unbind nulls the
     * activity's own references first.
     */
    private View view7f0a01e4;
    private View view7f0a01f0;
    private View view7f0a01e7;

    public MindWatchVideoActivity_ViewBinding(MindWatchVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MindWatchVideoActivity_ViewBinding(final MindWatchVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this field and method if the layout
        // lacks the view, and castView throws if it is not an ImageButton.
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'mBack' and method 'back'");
        target.mBack = Utils.castView(view, R.id.ib_back, "field 'mBack'", ImageButton.class);
        view7f0a01e4 = view;
        // The debounced listener makes a quick double tap reach back only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_transcript, "field 'mTranscript' and method 'transcript'");
        target.mTranscript = Utils.castView(view, R.id.ib_transcript, "field 'mTranscript'", ImageButton.class);
        view7f0a01f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.transcript();
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_favorite, "field 'mFavorite' and method 'favoriteUpdate'");
        target.mFavorite = Utils.castView(view, R.id.ib_favorite, "field 'mFavorite'", ImageButton.class);
        view7f0a01e7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.favoriteUpdate();
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_mind_watch_video_title, "field 'mTitle'", TextView.class);
        target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_mind_watch_video_subtitle, "field 'mSubtitle'", TextView.class);
    }

    @Override
    public void unbind() {
        MindWatchVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTranscript = null;
        target.mFavorite = null;
        target.mTitle = null;
        target.mSubtitle = null;

        // Removing each listener drops the view's reference to an anonymous listener that holds
        // the activity.
        view7f0a01e4.setOnClickListener(null);
        view7f0a01e4 = null;
        view7f0a01f0.setOnClickListener(null);
        view7f0a01f0 = null;
        view7f0a01e7.setOnClickListener(null);
        view7f0a01e7 = null;
    }
}
