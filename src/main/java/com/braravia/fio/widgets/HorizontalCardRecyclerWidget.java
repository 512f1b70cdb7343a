/*
 * A titled section with a horizontally scrolling RecyclerView and an optional sub-action button.
 * Construction sets up a horizontal LinearLayoutManager and wires the button to a listener that
 * can be set later. Callers supply the adapter, any divider decorations and the listener.
 */
package com.braravia.fio.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;

public class HorizontalCardRecyclerWidget extends LinearLayout {

    private TextView mTitle;
    private RecyclerView mRecyclerView;
    private Button mButton;
    private RecyclerView.Adapter mAdapter;
    private SubActionClicked mListener;

    public HorizontalCardRecyclerWidget(Context context) {
        super(context);
        init();
    }

    public HorizontalCardRecyclerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init(){
        setOrientation(VERTICAL);
        inflate(getContext(), R.layout.content_horizontal_card_recycler_widget, this);
        mRecyclerView = findViewById(R.id.rv_horizontal_card_recycler_widget);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Nested scrolling is off, so the list does not take part in a parent's nested scroll and
        // leaves vertical scrolling to that parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mTitle = findViewById(R.id.tv_horizontal_card_recycler_widget_title);
        mButton = findViewById(R.id.b_horizontal_card_recycler_widget_sub_action);
        // The listener is read at click time, so it may be set after init; while none is set, taps
        // do nothing.
        mButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.clicked();
                }
            }
        });
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setRecyclerAdapter(RecyclerView.Adapter mAdapter) {
        this.mAdapter = mAdapter;
        mRecyclerView.setAdapter(this.mAdapter);
        // Asks the new adapter to refresh right after it is attached.
        this.mAdapter.notifyDataSetChanged();
    }

    public void addRecyclerItemDecoration(Drawable divider) {
        // Uses LinearLayout.HORIZONTAL, which has the same value as the decoration's horizontal
        // orientation. Each call adds another decoration rather than replacing the previous one.
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), HORIZONTAL);
        decoration.setDrawable(divider);
        mRecyclerView.addItemDecoration(decoration);
    }

    public void setSubActionClickedListener(SubActionClicked listener) {
        this.mListener = listener;
    }

    public Button getSubActionButton() {
        return mButton;
    }

    public void showSubActionButton(boolean show) {
        // Hiding uses INVISIBLE, so the button keeps its space and the title row does not shift.
        mButton.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public interface SubActionClicked {
        void clicked();
    }
}
