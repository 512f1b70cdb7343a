/*
 * Card showing the user's active program: thumbnail, title, completion status and a progress bar.
 * setActivatedProgram stores the program and binds it. bind looks up the matching FollowedProgram
 * through ProgramUtil and fills the views only when both objects exist. Otherwise it logs an error
 * and leaves the previous content in place.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braravia.fio.R;
import com.braravia.fio.retrofit.model.FollowedProgram;
import com.braravia.fio.retrofit.model.Program;
import com.braravia.fio.util.ProgramUtil;
import com.bumptech.glide.Glide;

import timber.log.Timber;

public class ProgramProgressCardWidget extends ConstraintLayout {

    ImageView thumbnail;
    TextView title;
    TextView status;
    ProgressBar progressBar;

    Program activatedProgram;

    public ProgramProgressCardWidget(Context context) {
        super(context);
        init(null);
    }

    public ProgramProgressCardWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_program_progress_card, this, true);

        title = findViewById(R.id.tv_program_progress_card_title);
        status = findViewById(R.id.tv_program_progress_card_completion_status);
        thumbnail = findViewById(R.id.iv_program_progress_card_thumbnail);
        progressBar = findViewById(R.id.pb_program_progress_card);

        // Setting a listener makes the card clickable, but the tap itself does nothing.
        setOnClickListener(view -> {
        });

        if (attrs != null) {
            applyAttributes(attrs);
        }
    }

    private void applyAttributes(AttributeSet attrs) {
    }

    public void setActivatedProgram(Program activatedProgram) {
        this.activatedProgram = activatedProgram;
        bind();
    }

    private void bind() {
        // A null program or a missing followed program only logs an error; the views keep whatever
        // they showed before.
        if (activatedProgram == null) {
            Timber.e("activated program is null");
        } else {
            FollowedProgram followedProgram = ProgramUtil.getFollowedProgram(activatedProgram);

            if (followedProgram == null) {
                Timber.e("followed program is null");
            } else {
                status.setText(followedProgram.getProgressStatus(getContext()));
                title.setText(activatedProgram.getTitle());

                // Glide ties the image load to the context, so it follows that context's
                // lifecycle.
                Glide.with(getContext())
                        .load(activatedProgram.getImageUrl())
                        .into(thumbnail);

                // The percentage is multiplied by 100 and cast, so any fraction is dropped rather
                // than rounded; 0.75 becomes 75.
                progressBar.setProgress((int) (followedProgram.getProgressPercentage() * 100f));
            }
        }
    }
}
