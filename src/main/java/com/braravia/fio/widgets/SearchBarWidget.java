/*
 * Wires one EditText and a cancel button into a search bar. init makes the input a single-line
 * search field, then attaches its handlers: the editor action reports enter to one replaceable
 * listener, focus changes and text edits both recompute whether cancel shows, and cancel clears
 * the text and focus before notifying its listeners. The focus and cancel lists are copied before
 * each dispatch.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.braravia.fio.R;
import com.braravia.fio.databinding.ContentSearchBarWidgetBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Search input with a cancel button. Focus, cancel and text listeners are added, not replaced, so
 * several callers can watch the same bar.
 */
public class SearchBarWidget extends LinearLayout {

    private ContentSearchBarWidgetBinding binding;
    /**
     * Only one enter listener is kept; setting another replaces it, and null stops enter from
     * being reported.
     */
    private OnKeyboardEnterPressedListener mOnKeyboardEnterPressedListener;
    private final List<View.OnFocusChangeListener> mFocusListeners = new ArrayList<>();
    private final List<View.OnClickListener> mCancelListeners = new ArrayList<>();

    public SearchBarWidget(Context context) {
        super(context);
        init();
    }

    public SearchBarWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        binding = ContentSearchBarWidgetBinding.inflate(LayoutInflater.from(getContext()), this);

        // The input takes the free width and the cancel button keeps its own size beside it.
        binding.searchBarInput.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        binding.searchBarInput.setSingleLine(true);
        // Shows a search key on the keyboard, which arrives as IME_ACTION_SEARCH in the editor
        // listener below.
        binding.searchBarInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        binding.searchBarInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0);
        // Cancel shows only while the input has focus or holds text.
        showCancelButton(false);

        binding.searchBarInput.setOnEditorActionListener((textView, actionId, event) -> {
            // Enter means the search or done action, or a hardware enter key going down; the
            // matching key-up is not counted, so one press fires once.
            boolean enterPressed = actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN);
            if (enterPressed && mOnKeyboardEnterPressedListener != null) {
                mOnKeyboardEnterPressedListener.onKeyboardEnterPressed();
            }
            // Only enter actions are consumed; other actions go on to the default handling.
            return enterPressed;
        });

        binding.searchBarInput.setOnFocusChangeListener((view, hasFocus) -> {
            // For example, focus leaving while "yoga" is typed keeps cancel visible, while focus
            // leaving an empty input hides it.
            showCancelButton(hasFocus || getSearchText().length() > 0);
            // The copy lets a listener add listeners while being notified without a
            // ConcurrentModificationException.
            for (View.OnFocusChangeListener listener : new ArrayList<>(mFocusListeners)) {
                listener.onFocusChange(view, hasFocus);
            }
        });

        binding.searchBarInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // The clear icon sits at the end only while there is text; the search icon
                    // stays at the start in both branches.
                    binding.searchBarInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, R.drawable.icon_clear_field, 0);
                } else {
                    binding.searchBarInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0);
                }
                showCancelButton(binding.searchBarInput.hasFocus() || s.length() > 0);
            }
        });

        binding.searchBarCancel.setOnClickListener(view -> {
            // The text is cleared before the listeners run, so they see an empty search.
            binding.searchBarInput.setText("");
            clearInputFocus();
            // Set directly as well, because the watcher ran while the input still had focus and
            // showed cancel, and clearFocus reports a change only if the input held focus.
            showCancelButton(false);
            for (View.OnClickListener listener : new ArrayList<>(mCancelListeners)) {
                listener.onClick(view);
            }
        });
    }

    private void showCancelButton(boolean show) {
        binding.searchBarCancel.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnKeyboardEnterPressedListener(OnKeyboardEnterPressedListener listener) {
        mOnKeyboardEnterPressedListener = listener;
    }

    public void addSearchFocusListener(View.OnFocusChangeListener listener) {
        mFocusListeners.add(listener);
    }

    public void addCancelClickedListener(View.OnClickListener listener) {
        mCancelListeners.add(listener);
    }

    /**
     * Added straight to the EditText after the watcher from init, so these run after the icon and
     * cancel button are already updated.
     */
    public void addTextChangedListener(TextWatcher textWatcher) {
        binding.searchBarInput.addTextChangedListener(textWatcher);
    }

    /**
     * Never null: an input without text gives an empty string.
     */
    public String getSearchText() {
        return binding.searchBarInput.getText() != null ? binding.searchBarInput.getText().toString() : "";
    }

    public EditText getSearchInput() {
        return binding.searchBarInput;
    }

    public void clearInputFocus() {
        // If the input held focus, this runs the focus listener above, which updates cancel and
        // notifies the added focus listeners.
        binding.searchBarInput.clearFocus();
    }

    public interface OnKeyboardEnterPressedListener {
        void onKeyboardEnterPressed();
    }
}
