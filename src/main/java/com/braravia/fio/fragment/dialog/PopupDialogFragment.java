/*
 * Shows a full-screen popup whose banner, title and body come from a PopupContent passed as JSON,
 * together with a numeric popup id. onCreate parses the content and reads the id, falling back to
 * ID_EARLY_BIRD_POPUP. onViewCreated wires the close button and a clickable "do not show" link,
 * then fills the views. The link saves a true flag under a preference key formatted from the id
 * and then dismisses the dialog. The static shouldShowDialog reads that same key and returns false
 * once the flag is set. onStart stretches the window to fill the screen.
 */
package com.braravia.fio.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.braravia.fio.R;
import com.braravia.fio.helper.PreferencesSingleton;
import com.braravia.fio.model.PopupContent;
import com.braravia.fio.retrofit.model.Announcement;
import com.braravia.fio.util.GeneralUtil;
import com.google.gson.Gson;

import java.util.List;

/**
 * Full screen dialog that shows popup messages
 */

public class PopupDialogFragment extends DialogFragment {
    public static final String TAG = "AnnouncementDialogFmt";

    /**
     * Argument key for JSON that Gson maps to a PopupContent.
     */
    public static final String EXTRA_POPUP_CONTENT = "popup-content";
    /**
     * Argument key for the popup id, which selects the hidden-flag preference this dialog writes.
     */
    public static final String EXTRA_POPUP_ID = "popup-id";
    /**
     * Id used when the arguments carry no popup id.
     */
    public static final int ID_EARLY_BIRD_POPUP = 1000;

    /**
     * Stays 0 when there are no arguments at all, because the ID_EARLY_BIRD_POPUP fallback is
     * applied only when arguments exist.
     */
    private int id;

    private List<Announcement> mAnnouncements;

    /**
     * Stays null without arguments, and setupPopupContent reads from it directly, so
     * EXTRA_POPUP_CONTENT must be supplied.
     */
    private PopupContent mPopupContent;

    private Button mClose;

    private TextView mDoNotShow;

    private ImageView mBanner;
    private TextView mTitle;
    private TextView mBody;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String popupJson = getArguments().getString(EXTRA_POPUP_CONTENT);
            mPopupContent = new Gson().fromJson(popupJson, PopupContent.class);
            id = getArguments().getInt(EXTRA_POPUP_ID, ID_EARLY_BIRD_POPUP);
        }
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.content_popup_dialog, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mClose = view.findViewById(R.id.b_announcement_dialog_close);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        mBanner = view.findViewById(R.id.iv_popup_banner);
        mTitle = view.findViewById(R.id.tv_popup_title);
        mBody = view.findViewById(R.id.tv_popup_content);

        mDoNotShow = view.findViewById(R.id.tv_popup_do_not_show);
        // The span's onClick runs doNotShow when the link text is tapped.
        GeneralUtil.setAsClickableLink(mDoNotShow, new ClickableSpan() {
            @Override
            public void onClick(View view) {
                doNotShow();
            }
        });

        // Runs after all the views are found, since setupPopupContent writes into them.
        setupPopupContent(mPopupContent);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    private void setupPopupContent(final PopupContent content) {
        // The banner is a drawable resource id carried in the content, not an image URL.
        mBanner.setImageResource(content.getBannerDrawableRes());
        mTitle.setText(content.getTitle());
        mBody.setText(content.getBody());
    }

    private void doNotShow() {
        // The flag is saved first, while the fragment is still attached for getContext() and
        // getString(), and only then is the dialog dismissed.
        setDialogHiddenPref();
        dismiss();
    }

    private void setDialogHiddenPref() {
        // The key is the pref_popup_hidden string formatted with the id, so each id has its own
        // flag; for example, ids 1000 and 1001 are stored and read separately.
        PreferencesSingleton.instance(getContext())
                .saveBoolean(getString(R.string.pref_popup_hidden, id), true);
    }

    public static boolean shouldShowDialog(Context context, int id) {
        PreferencesSingleton preferencesSingleton = PreferencesSingleton.instance(context);
                // Returns the negation of the stored flag and builds the key the same way
                // setDialogHiddenPref does, so the two formats must stay in step.
                return !preferencesSingleton.getBoolean(context.getString(R.string.pref_popup_hidden, id));
    }
}
