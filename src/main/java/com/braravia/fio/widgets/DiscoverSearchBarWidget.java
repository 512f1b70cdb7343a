/*
 * Search bar built around a ClearableEditText and a cancel button. Focus changes on the input show
 * or hide cancel and send onSearchBegin. Every text change sends onSearch and toggles a clear icon
 * on the right. Cancel clears focus and text, hides the keyboard and sends onSearchEnded.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.braravia.fio.R;

import timber.log.Timber;

public class DiscoverSearchBarWidget extends ConstraintLayout {

    private ClearableEditText input;
    private Button cancel;

    public DiscoverSearchBarWidget(Context context) {
        super(context);
        init(null);
    }

    public DiscoverSearchBarWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

        LayoutInflater.from(getContext()).inflate(R.layout.widget_discover_search_bar, this, true);
        input = findViewById(R.id.discover_search_bar_input);
        cancel = findViewById(R.id.discover_search_bar_cancel);
        // Cancel starts hidden and is shown only through the focus listener below or hidden again
        // by cancel.
        showCancelButton(false);

        setBackgroundColor(getResources().getColor(R.color.alabasterWhite));

        cancel.setOnClickListener((View view)-> {
            Timber.d("cancelClicked");
            input.clearFocus();
            cancel.requestFocus();
            input.setText("");
            // clearFocus above fires the focus listener while the old text is still there, and
            // that shows the button. Hiding it only after setText("") keeps it gone. setText also
            // runs afterTextChanged, which sends onSearch("") and drops the clear icon.
            showCancelButton(false);

            // Hide the keyboard
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);

            // The user is no longer typing
            if (searchBarListener != null)
                searchBarListener.onSearchEnded();
        });

        input.setOnFocusChangeListener((View view, boolean hasFocus)-> {
            if (hasFocus)
                if (searchBarListener != null)
                    searchBarListener.onSearchBegin();

            // Cancel stays visible while the input is focused, and while unfocused only if text
            // remains. An unfocused, empty input hides it.
            if (!hasFocus && input.getText()!=null && !TextUtils.isEmpty(input.getText().toString())) {
                showCancelButton(true);
            } else {
                showCancelButton(hasFocus);
            }
        });


        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, typed or set in code, reports the whole current text.
                if(searchBarListener != null)
                    searchBarListener.onSearch(s.toString());

                // The clear icon goes in the right drawable slot, which is the slot
                // ClearableEditText checks taps against.
                if (s.toString().length() > 0)
                    input.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, R.drawable.icon_clear_field, 0);
                else
                    input.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0);
            }
        });


        if (attrs != null) {
            applyAttributes(attrs);
        }
    }

    private void applyAttributes(AttributeSet attrs) {
    }

    private void showCancelButton(boolean show) {
        cancel.setVisibility(show ? VISIBLE : GONE);
    }

    //Standard getters and setters

    public void setSearchBarListener(SearchBarListener listener) {
        // Single listener; a new call replaces the previous one.
        this.searchBarListener = listener;
    }

    /**
     * Null until set; every call site in this class checks it first.
     */
    SearchBarListener searchBarListener;

    /**
     * Extra watchers run alongside the internal one, which keeps sending onSearch and toggling the
     * icon.
     */
    public void addTextWatcher(TextWatcher textWatcher) { input.addTextChangedListener(textWatcher);}

    //To be used by the calling activity to update the list of results
    public String getSearchInput() {
        // Returns an empty string instead of null when the field has no Editable.
        return input.getText() != null ? input.getText().toString() : "";
    }

    /**
     * In this class, onSearchBegin fires each time the input gains focus, onSearch on every text
     * change, and onSearchEnded only from the cancel button.
     */
    public interface SearchBarListener {
        void onSearchBegin();
        void onSearch(String input);
        void onSearchEnded();
    }
}
