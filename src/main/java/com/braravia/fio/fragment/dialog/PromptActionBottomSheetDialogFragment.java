/*
 * Shows a bottom sheet with a title, a message and two buttons whose texts come from the
 * newInstance arguments. onViewCreated finds the views, sets both click handlers and then binds
 * the argument strings. Either button first tells the listener given through setListener which
 * action was chosen, when one is set, and then dismisses the sheet. onDestroyView clears the
 * listener, so a sheet whose view is recreated needs setListener again.
 */
package com.braravia.fio.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braravia.fio.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PromptActionBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * The keys are private, so the texts can only be supplied through newInstance.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_MESSAGE = "message";
    private static final String EXTRA_ACTION_ONE_TITLE = "action-one-title";
    private static final String EXTRA_ACTION_TWO_TITLE = "action-two-title";

    private TextView title;
    private TextView message;
    private Button actionOne;
    private Button actionTwo;

    /**
     * Not kept in the arguments, so it is lost when the system recreates the fragment and must be
     * set again after that.
     */
    private PromptActionBottomSheetDialogListener listener;

    public void setListener(PromptActionBottomSheetDialogListener listener) {
        this.listener = listener;
    }

    public static PromptActionBottomSheetDialogFragment newInstance(String title,
                                                                    String message,
                                                                    String actionOneTitle,
                                                                    String actionTwoTitle) {

        PromptActionBottomSheetDialogFragment dialogFragment = new PromptActionBottomSheetDialogFragment();

        // The Bundle carries the four texts, so they survive fragment recreation, unlike the
        // listener.
        Bundle intent = new Bundle();
        intent.putString(EXTRA_TITLE, title);
        intent.putString(EXTRA_MESSAGE, message);
        intent.putString(EXTRA_ACTION_ONE_TITLE, actionOneTitle);
        intent.putString(EXTRA_ACTION_TWO_TITLE, actionTwoTitle);

        dialogFragment.setArguments(intent);

        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_prompt_action_bottom_sheet_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title = view.findViewById(R.id.tv_prompt_action_bottom_sheet_dialog_title);
        message = view.findViewById(R.id.tv_prompt_action_bottom_sheet_dialog_message);
        actionOne = view.findViewById(R.id.b_prompt_action_bottom_sheet_dialog_one);
        actionTwo = view.findViewById(R.id.b_prompt_action_bottom_sheet_dialog_two);

        actionOne.setOnClickListener(v -> onClickActionOne());
        actionTwo.setOnClickListener(v -> onClickActionTwo());

        // bind() runs after the lookups, so all four views exist when their texts are set.
        bind();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropped together with the view; clicks after this point reach no listener.
        listener = null;
    }

    private void bind() {

        // Without arguments, the views keep whatever text the layout gives them.
        if (getArguments() != null) {
            Bundle intent = getArguments();

            title.setText(intent.getString(EXTRA_TITLE));
            message.setText(intent.getString(EXTRA_MESSAGE));
            actionOne.setText(intent.getString(EXTRA_ACTION_ONE_TITLE));
            actionTwo.setText(intent.getString(EXTRA_ACTION_TWO_TITLE));
        }
    }

    private void onClickActionOne() {

        // The listener is told before dismiss(), so its handler runs while the sheet is still
        // showing.
        if (listener != null) {
            listener.actionOneClicked();
        }

        dismiss();
    }

    private void onClickActionTwo() {

        if (listener != null) {
            listener.actionTwoClicked();
        }

        dismiss();
    }

    /**
     * actionOneClicked and actionTwoClicked correspond to the first and second buttons, whose
     * labels come from actionOneTitle and actionTwoTitle in newInstance.
     */
    public interface PromptActionBottomSheetDialogListener {
        void actionOneClicked();

        void actionTwoClicked();
    }
}
