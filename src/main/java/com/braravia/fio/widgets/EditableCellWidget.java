/*
 * A labelled form row for progress updates that shows either a photo prompt or an editable weight,
 * height or body-fat value with a unit suffix. Construction inflates the layout and wires the
 * focus and click handlers. When the row is built from XML, the styleable type attribute then
 * chooses the title, icon, default text and unit through setupType. setupType reads the session's
 * user profile to choose metric or imperial units. Callers push values with setInputValue and read
 * them back with getInputValue, which turns the dash placeholder into null.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravia.fio.R;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.retrofit.model.UserProfile;
import com.braravia.fio.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Locale;

public class EditableCellWidget extends LinearLayout {

    /**
     * Values of the styleable type attribute read in applyAttributes; each one selects one branch
     * of setupType.
     */
    public static final int TYPE_PHOTO = 0;
    public static final int TYPE_WEIGHT = 1;
    public static final int TYPE_HEIGHT = 2;
    public static final int TYPE_BODY_FAT = 3;

    /**
     * Defaults to TYPE_PHOTO. A widget built with the one-argument constructor never runs
     * setupType, so it keeps the inflated layout's texts and still behaves as a photo row for
     * clicks.
     */
    private int type = TYPE_PHOTO;
    /**
     * Text saved when the input gains focus, so it can be restored if the user leaves the field
     * empty; it starts empty, which leads to the dash placeholder on blur.
     */
    private String inputStr = "";

    private ImageView mLeftIcon;
    private TextView mTitle;
    private EditText mInput;
    private TextView mInputTv;
    private TextView mSuffix;
    private ImageView mAvatar;

    /**
     * Widget-specific listener, distinct from View.OnClickListener; it is notified by the row
     * click and, for photo rows, also by the input click.
     */
    private OnClickListener listener;

    public EditableCellWidget(Context context) {
        super(context);
        initComponents();
    }

    public EditableCellWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initComponents();
        applyAttributes(attrs);
    }

    private void initComponents() {
        LayoutInflater.from(getContext()).inflate(R.layout.content_editable_cell_widget, this);
        mLeftIcon = findViewById(R.id.iv_update_progress_widget_left_icon);
        mTitle = findViewById(R.id.tv_update_progress_widget_title);
        mInput = findViewById(R.id.et_update_progress_widget_input);
        mSuffix = findViewById(R.id.tv_update_progress_widget_suffix);
        mAvatar = findViewById(R.id.iv_update_progress_widget_avatar);
        mInputTv = findViewById(R.id.tv_update_progress_widget_input);

        mAvatar.setVisibility(GONE);
        // A fresh id keeps several instances in one hierarchy from sharing the layout's EditText
        // id for saved view state.
        mInput.setId(generateViewId());
        mInput.setOnFocusChangeListener((v, hasFocus) -> {
            // On focus the current text is stashed and the field cleared, so the user types a
            // fresh value without deleting the old one; the suffix hides while editing.
            if (hasFocus) {
                inputStr = mInput.getText().toString();
                mInput.setText("");
                showSuffix(false);
            } else {
                // On blur with an empty field, the dash is shown without a suffix if nothing was
                // stashed; otherwise the stashed text comes back with its unit. Example: focusing
                // "70" and leaving it blank restores "70" with its suffix.
                if (StringUtils.isNullOrEmpty(mInput.getText().toString())) {
                    if (StringUtils.isNullOrEmpty(inputStr)) {
                        mInput.setText(getContext().getString(R.string.dash));
                        showSuffix(false);
                    } else {
                        mInput.setText(inputStr);
                        showSuffix(true);
                    }
                } else {
                    showSuffix(true);
                }
            }
            // Moves the caret to the end after any text change above, so typing appends.
            mInput.setSelection(mInput.getText().length());
        });

        // Photo rows make the input non-focusable, so a tap on it is forwarded to the listener
        // here; for other types this click does nothing.
        mInput.setOnClickListener(v -> {
            if (type == TYPE_PHOTO) {
                if (listener != null) {
                    listener.onClick(v);
                }
            }

        });

        // For non-photo rows, a tap anywhere on the row focuses the input and asks for the soft
        // keyboard. The listener is then notified for every type.
        setOnClickListener(v -> {
            if (type != TYPE_PHOTO) {
                mInput.requestFocus();
                InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mInput, InputMethodManager.SHOW_IMPLICIT);
            }
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    private void applyAttributes(AttributeSet attrs) {
        // Index 0 of the styleable is the type; the TypedArray is recycled once it has been read.
        TypedArray a = getContext().obtainStyledAttributes( attrs, R.styleable.EditableCellWidget, 0, 0);
        if (a.hasValue(0)) {
            type = a.getInt(0, 0);
        }
        a.recycle();
        // Runs even when no type attribute is given, so the photo setup applies by default.
        setupType(type);
    }

    private void setupType(int type) {
        // A user profile must be in the session. A null or 1 measurement type counts as metric;
        // any other value counts as imperial.
        UserProfile userProfile = SessionSingleton.instance().getUserProfile();
        boolean isMetric = userProfile.getMeasurementType() == null || userProfile.getMeasurementType() == 1;
        if (type == TYPE_PHOTO) {
            mTitle.setText(getContext().getString(R.string.update_progress_photo));
            mLeftIcon.setImageResource(R.drawable.icon_settings_photo);
            mInput.setText(getContext().getString(R.string.update_progress_take_photo));
            // Non-focusable, so the focus handler never clears the photo prompt.
            mInput.setFocusable(false);
        } else if (type == TYPE_WEIGHT) {
            mTitle.setText(getContext().getString(R.string.update_progress_current_weight));
            mLeftIcon.setImageResource(R.drawable.icon_settings_weight);
            mInput.setText(getContext().getString(R.string.dash)); // default value
            if (isMetric) {
                mSuffix.setText(getContext().getString(R.string.update_progress_weight_kg));
            } else {
                mSuffix.setText(getContext().getString(R.string.update_progress_weight_lb));
            }
        } else if (type == TYPE_HEIGHT) {
            mTitle.setText(getContext().getString(R.string.update_progress_height));
            mLeftIcon.setImageResource(R.drawable.icon_settings_height);
            mInput.setText(getContext().getString(R.string.dash)); // default value
            if (isMetric) {
                mSuffix.setText(getContext().getString(R.string.update_progress_height_cm));
                mInput.setVisibility(VISIBLE);
                mInputTv.setVisibility(GONE);
            } else {
                // Imperial height has no suffix and shows its value in the read-only TextView
                // instead of the EditText; setInputValue(String) and getInputValue follow this by
                // checking visibility.
                mSuffix.setText("");
                mInput.setVisibility(GONE);
                mInputTv.setVisibility(VISIBLE);
            }
        } else if (type == TYPE_BODY_FAT) {
            mTitle.setText(getContext().getString(R.string.update_progress_body_fat));
            mLeftIcon.setImageResource(R.drawable.icon_settings_bodyfat);
            mInput.setText(getContext().getString(R.string.dash)); // default value
        }
    }

    public void setClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setInputValue(double value, int decimals) {
        // Builds a pattern such as "%.1f": the value 72.456 with 1 decimal gives 72.5 in the
        // default locale, which may use a comma as the separator.
        String f = "%." + decimals + "f";
        mInput.setText(String.format(Locale.getDefault(), f, value));
    }

    public void setInputValue(String value) {
        // Writes to whichever of the two value views setupType left visible.
        if (mInput.getVisibility() == VISIBLE) {
            mInput.setText(value);
        } else {
            mInputTv.setText(value);
        }
    }

    private void showSuffix(boolean show) {
        if (show) {
            mSuffix.setVisibility(VISIBLE);
        } else {
            mSuffix.setVisibility(GONE);
        }
    }

    /**
     * Null restores the text prompt. A file is loaded asynchronously into the avatar, and the
     * input becomes INVISIBLE rather than GONE, so the row keeps its layout space.
     */
    public void showAvatar(File file) {
        if (file == null) {
            mAvatar.setImageDrawable(null);
            mInput.setVisibility(VISIBLE);
            mAvatar.setVisibility(GONE);
        } else {
            Picasso.get().load(file).into(mAvatar);
            mInput.setVisibility(INVISIBLE);
            mAvatar.setVisibility(VISIBLE);
        }
    }

    public String getInputValue() {
        CharSequence value;
        if (mInput.getVisibility() == VISIBLE) {
            value = mInput.getText();
        } else {
            value = mInputTv.getText();
        }
        // The dash placeholder comes back as null, so callers can tell that nothing was entered;
        // any other text, including an empty string, is returned unchanged.
        return value.toString().equals(getContext().getString(R.string.dash)) ? null : value.toString();
    }

    public void addTextChangeListener(TextWatcher listener) {
        mInput.addTextChangedListener(listener);
    }

    public void removeTextChangeListener(TextWatcher listener) {
        mInput.removeTextChangedListener(listener);
    }

    public void setTextSize(float value) {
        mInput.setTextSize(value);
    }

    /**
     * Single-method listener used by setClickListener; inside this class its name hides
     * View.OnClickListener.
     */
    public interface OnClickListener {
        void onClick(View v);
    }

}
