/*
 * Binds the exo_playback_control_view layout, a playback control overlay under a ConstraintLayout
 * root. It holds a close button, play and pause buttons, position and duration labels, a media3
 * DefaultTimeBar, a title, two radio views and a SegmentedGroup. inflate builds the tree and hands
 * its root to bind. bind looks up all ten views by id in a fixed order and either returns an
 * immutable holder or throws NullPointerException naming the first id it could not find. The
 * holder only keeps typed references and does not configure or wire any of the views.
 */
package com.braravia.fio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braravia.fio.R;
import com.braravia.fio.widgets.CircularStdMediumButton;
import com.braravia.fio.widgets.CircularStdMediumRadio;
import com.braravia.fio.widgets.CircularStdMediumTextView;
import com.braravia.fio.widgets.SegmentedGroup;

public final class ExoPlaybackControlViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircularStdMediumButton closeButton;

    @NonNull
    public final CircularStdMediumTextView exoDuration;

    /**
     * Play and pause are separate required views. Showing or hiding them is left to the code that
     * uses this binding.
     */
    @NonNull
    public final ImageButton exoPause;

    @NonNull
    public final ImageButton exoPlay;

    @NonNull
    public final CircularStdMediumTextView exoPosition;

    /**
     * Held only as a typed reference; bind does not configure the time bar.
     */
    @NonNull
    public final DefaultTimeBar exoProgress;

    /**
     * hdButton and sdButton share a type, so only their ids distinguish them during lookup.
     */
    @NonNull
    public final CircularStdMediumRadio hdButton;

    @NonNull
    public final CircularStdMediumRadio sdButton;

    /**
     * Looked up separately from the two radios; bind does not check whether the radios sit inside
     * this group.
     */
    @NonNull
    public final SegmentedGroup videoResolutionGroup;

    @NonNull
    public final CircularStdMediumTextView videoTitle;

    private ExoPlaybackControlViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircularStdMediumButton closeButton,
            @NonNull CircularStdMediumTextView exoDuration, @NonNull ImageButton exoPause,
            @NonNull ImageButton exoPlay, @NonNull CircularStdMediumTextView exoPosition,
            @NonNull DefaultTimeBar exoProgress, @NonNull CircularStdMediumRadio hdButton,
            @NonNull CircularStdMediumRadio sdButton, @NonNull SegmentedGroup videoResolutionGroup,
            @NonNull CircularStdMediumTextView videoTitle) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.exoDuration = exoDuration;
        this.exoPause = exoPause;
        this.exoPlay = exoPlay;
        this.exoPosition = exoPosition;
        this.exoProgress = exoProgress;
        this.hdButton = hdButton;
        this.sdButton = sdButton;
        this.videoResolutionGroup = videoResolutionGroup;
        this.videoTitle = videoTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the controls detached: no parent, no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own root; attaching is a
        // separate addView that needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.exo_playback_control_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExoPlaybackControlViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Ten lookups run in declaration order, from close_button to video_title. The first null
        // breaks out with id naming that view, and the remaining lookups are skipped.
        missingId: {
            id = R.id.close_button;
            CircularStdMediumButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.exo_duration;
            CircularStdMediumTextView exoDuration = ViewBindings.findChildViewById(rootView, id);
            if (exoDuration == null) {
                break missingId;
            }

            id = R.id.exo_pause;
            ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
            if (exoPause == null) {
                break missingId;
            }

            id = R.id.exo_play;
            ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
            if (exoPlay == null) {
                break missingId;
            }

            id = R.id.exo_position;
            CircularStdMediumTextView exoPosition = ViewBindings.findChildViewById(rootView, id);
            if (exoPosition == null) {
                break missingId;
            }

            id = R.id.exo_progress;
            // Typed as DefaultTimeBar, so the view with this id must be that class or a subclass,
            // otherwise the assignment throws ClassCastException.
            DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
            if (exoProgress == null) {
                break missingId;
            }

            id = R.id.hd_button;
            CircularStdMediumRadio hdButton = ViewBindings.findChildViewById(rootView, id);
            if (hdButton == null) {
                break missingId;
            }

            id = R.id.sd_button;
            CircularStdMediumRadio sdButton = ViewBindings.findChildViewById(rootView, id);
            if (sdButton == null) {
                break missingId;
            }

            id = R.id.video_resolution_group;
            SegmentedGroup videoResolutionGroup = ViewBindings.findChildViewById(rootView, id);
            if (videoResolutionGroup == null) {
                break missingId;
            }

            id = R.id.video_title;
            CircularStdMediumTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
            if (videoTitle == null) {
                break missingId;
            }

            // Reached only when all ten views were found. The root must be a ConstraintLayout for
            // the cast to succeed.
            return new ExoPlaybackControlViewBinding((ConstraintLayout) rootView, closeButton,
                    exoDuration, exoPause, exoPlay, exoPosition, exoProgress, hdButton, sdButton,
                    videoResolutionGroup, videoTitle);
        }
        // After a break, id is the missing view's id. If exo_progress were absent, for example,
        // the message would end in id/exo_progress.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
