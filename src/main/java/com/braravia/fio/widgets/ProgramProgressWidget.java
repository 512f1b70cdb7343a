package com.braravia.fio.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.braravia.fio.R;
import com.braravia.fio.databinding.WidgetProgramProgressBinding;
import com.braravia.fio.retrofit.model.FollowedProgram;
import com.braravia.fio.retrofit.model.Program;
import com.braravia.fio.util.ProgramUtil;

import timber.log.Timber;

/**
 * Status and progress of a followed program, e.g. "Active" and "3 of 12 days completed", with an
 * unfollow button. The values come from the session's followed programs, so refreshProgress
 * shows changes made since setProgram.
 */
public class ProgramProgressWidget extends LinearLayout {

    private WidgetProgramProgressBinding binding;
    private Program mProgram;
    private OnUnfollowClickedListener mListener;

    public ProgramProgressWidget(Context context) {
        super(context);
        init();
    }

    public ProgramProgressWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // The two-argument inflate adds the layout's views directly to this vertical LinearLayout,
        // so they stack.
        binding = WidgetProgramProgressBinding.inflate(LayoutInflater.from(getContext()), this);
        binding.bProgramProgressUnfollow.setText(R.string.program_progress_unfollow);
        // Clicks do nothing before setListener is called, or after setListener(null).
        binding.bProgramProgressUnfollow.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onUnfollowClicked();
            }
        });
    }

    public void setProgram(Program program) {
        mProgram = program;
        refreshProgress();
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setListener(OnUnfollowClickedListener listener) {
        mListener = listener;
    }

    /**
     * With no program, or a program that is not followed, the previous content stays.
     */
    public void refreshProgress() {
        // Calling this before setProgram only logs, and the widget keeps whatever text it showed.
        if (mProgram == null) {
            Timber.e("program is null");
            return;
        }
        FollowedProgram followedProgram = ProgramUtil.getFollowedProgram(mProgram);
        if (followedProgram == null) {
            Timber.d("program %d is not followed", mProgram.getId());
            return;
        }
        binding.tvProgramProgressStatus.setText(followedProgram.getStatus(getContext()));
        binding.tvProgramProgress.setText(followedProgram.getProgressStatus(getContext()));
    }

    public interface OnUnfollowClickedListener {
        void onUnfollowClicked();
    }
}
