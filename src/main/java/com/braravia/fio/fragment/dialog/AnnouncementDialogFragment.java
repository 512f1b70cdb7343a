/*
 * Shows a full-screen dialog that pages through announcements passed in as a JSON string argument.
 * onCreate parses the JSON under EXTRA_ANNOUNCEMENTS into mAnnouncements before any view exists.
 * onViewCreated then wires the close and "do not show" controls, links the tab strip to the pager,
 * and hands the parsed list to a new pager adapter. The "do not show" control stores a time three
 * days ahead under the "hide-announcement-till" preference key and dismisses the dialog; this
 * class only writes that value and never reads it. onStart stretches the window to fill the
 * screen.
 */
package com.braravia.fio.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.braravia.fio.R;
import com.braravia.fio.custom.announcement.AnnouncementPagerAdapter;
import com.braravia.fio.helper.PreferencesSingleton;
import com.braravia.fio.retrofit.model.Announcement;
import com.braravia.fio.util.ConverterUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;

/**
 * Full screen dialog that shows announcement messages
 */

public class AnnouncementDialogFragment extends DialogFragment {
    public static final String TAG = "AnnouncementDialogFmt";

    /**
     * Argument key whose value must be JSON that Gson can map to a List<Announcement>.
     */
    public static final String EXTRA_ANNOUNCEMENTS = "announcements";

    /**
     * Parsed in onCreate and left null when the fragment has no arguments, in which case null is
     * handed to the adapter.
     */
    private List<Announcement> mAnnouncements;

    private AnnouncementPagerAdapter mAnnouncementPagerAdapter;

    private Button mClose;

    private TextView mHideAnnouncement;

    private TabLayout mTabLayout;

    private ViewPager mViewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String announcementsJson = getArguments().getString(EXTRA_ANNOUNCEMENTS);
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<Announcement> type at
            // runtime, so Gson builds Announcement elements instead of generic maps.
            Type listType = new TypeToken<List<Announcement>>(){}.getType();
            // Gson returns null for a null JSON string, so a missing key also leaves the list
            // null.
            mAnnouncements = gson.fromJson(announcementsJson, listType);
        }
        // Set in onCreate because DialogFragment builds its dialog after onCreate and before the
        // view is inflated, and the style has to be known by then.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.content_announcement_dialog, container, false);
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

        mHideAnnouncement = view.findViewById(R.id.tv_announcement_dialog_hide);

        mTabLayout = view.findViewById(R.id.tl_announcement_dialog);

        mViewPager = view.findViewById(R.id.sv_popup_dialog);
        // Keeps up to three pages on each side of the current one alive, so swiping back and forth
        // among a few announcements does not rebuild them.
        mViewPager.setOffscreenPageLimit(3);
        // Adds 24 dp of space between pages, converted to pixels for the current screen density.
        mViewPager.setPageMargin(ConverterUtil.dpToIntPixels(view.getContext(), 24));
        // Linking before the adapter exists works because the tab layout rebuilds its tabs, one
        // per page, when setupAnnouncements later sets the pager's adapter.
        mTabLayout.setupWithViewPager(mViewPager);

        mHideAnnouncement = view.findViewById(R.id.tv_announcement_dialog_hide);
        SpannableString content = new SpannableString(getString(R.string.announcement_do_not_show));
        // The underline covers the whole label so the text reads as a link.
        content.setSpan(new UnderlineSpan(), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mHideAnnouncement.setText(content);
        mHideAnnouncement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext();
                // Saves the epoch-millisecond time three days from now; for example, a tap at noon
                // on the 10th stores noon on the 13th, and Calendar carries the days past a month
                // end.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DAY_OF_MONTH, 3);
                PreferencesSingleton prefs = PreferencesSingleton.instance(getContext());
                prefs.saveLong("hide-announcement-till", calendar.getTime().getTime());
                dismiss();
            }
        });
        // Runs last, so the pager has already been found and configured when the adapter is
        // attached.
        setupAnnouncements();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();

        // getDialog() is null when the fragment is not shown as a dialog, and the window can also
        // be null, so both are checked before resizing.
        if (dialog != null && dialog.getWindow() != null) {
            // Done in onStart, after the dialog has been created, so the match-parent size
            // replaces the window's default layout.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    private void setupAnnouncements() {
        // A fresh adapter is built each time the view is created, so a recreated view gets new
        // pages from the same parsed list.
        mAnnouncementPagerAdapter = new AnnouncementPagerAdapter();
        mAnnouncementPagerAdapter.setAnnouncements(mAnnouncements);
        mViewPager.setAdapter(mAnnouncementPagerAdapter);
    }
}
