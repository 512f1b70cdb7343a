package com.braravia.fio.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.Switch;

import androidx.annotation.DrawableRes;

import com.braravia.fio.databinding.ContentSettingsCellWidgetBinding;

/**
 * One row of a settings list: an optional left icon, a title, an optional subtitle, and on the
 * right either a chevron or an on/off switch.
 * From XML it takes the framework attributes android:text (title), android:src (left icon) and
 * android:checkable (show the switch instead of the chevron).
 */
public class SettingsCellWidget extends FrameLayout {

    private ContentSettingsCellWidgetBinding binding;

    public SettingsCellWidget(Context context) {
        super(context);
        init(null);
    }

    public SettingsCellWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SettingsCellWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Attached to this frame, so the bound views become its children and fill it.
        binding = ContentSettingsCellWidgetBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // Icon, subtitle and switch stay hidden until something is given for them.
        binding.ivSettingsCellWidgetIcon.setVisibility(GONE);
        binding.tvSettingsCellWidgetSubtitle.setVisibility(GONE);
        showSwitch(false);

        // The code-only constructor passes null; the hidden defaults above then stand.
        if (attrs != null) {
            applyAttributes(attrs);
        }
    }

    private void applyAttributes(AttributeSet attrs) {
        // One attribute per call, so each array holds a single id and needs no sorting.
        TypedArray text = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        if (text.hasValue(0)) {
            setTitle(text.getString(0));
        }
        // Each array is recycled as soon as it is read; it must not be read afterwards.
        text.recycle();

        TypedArray src = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.src});
        // Resource id 0 is never valid, so it means the attribute is absent or not a resource, and
        // the icon stays hidden.
        int iconRes = src.getResourceId(0, 0);
        if (iconRes != 0) {
            setLeftIcon(iconRes);
        }
        src.recycle();

        TypedArray checkable = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.checkable});
        // Without the attribute the switch stays hidden and the chevron shows.
        showSwitch(checkable.getBoolean(0, false));
        checkable.recycle();
    }

    private void showSwitch(boolean show) {
        binding.swSettingsCellWidgetToggle.setVisibility(show ? VISIBLE : GONE);
        // The chevron and the switch share the right edge, so only one of them shows.
        binding.ivSettingsCellWidgetAccessibilityIcon.setVisibility(show ? GONE : VISIBLE);
    }

    public void setLeftIcon(@DrawableRes int iconRes) {
        // Once set, the icon stays shown: nothing in this class hides it again.
        binding.ivSettingsCellWidgetIcon.setImageResource(iconRes);
        binding.ivSettingsCellWidgetIcon.setVisibility(VISIBLE);
    }

    public void setTitle(String title) {
        binding.tvSettingsCellWidgetTitle.setText(title);
    }

    /**
     * An empty or null subtitle hides the subtitle line.
     */
    public void setSubtitle(String subtitle) {
        binding.tvSettingsCellWidgetSubtitle.setText(subtitle);
        binding.tvSettingsCellWidgetSubtitle.setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);
    }

    /**
     * A caller that asks for the switch uses it, so the switch is shown from then on.
     */
    public Switch getSwitch() {
        showSwitch(true);
        return binding.swSettingsCellWidgetToggle;
    }
}
