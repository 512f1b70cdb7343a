/*
 * Stand-in for com.zyyoona7.wheel.WheelView, a wheel picker library that no Maven registry serves.
 * The daily reminder screen shows two of them (morning and evening time). This is a small vertical
 * picker of its own: it draws the items around the selected one, and a drag or a tap on a row
 * changes the selection and tells the listener.
 */
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends View {

    private static final int VISIBLE_ROWS = 5;

    private final List<T> mData = new ArrayList<>();
    private int mSelectedPosition = 0;
    private OnItemSelectedListener<T> mOnItemSelectedListener;

    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mRowHeight;
    private final int mTouchSlop;

    private float mDownY;
    private float mDragOffset;
    private boolean mDragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        mDividerPaint.setColor(Color.LTGRAY);
        mDividerPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
        mRowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setData(@Nullable List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mSelectedPosition = clampPosition(mSelectedPosition);
        requestLayout();
        invalidate();
    }

    /**
     * Selects the item without telling the listener, as a programmatic change.
     */
    public void setSelectedItemPosition(int position) {
        mSelectedPosition = clampPosition(position);
        invalidate();
    }

    public void setOnItemSelectedListener(@Nullable OnItemSelectedListener<T> listener) {
        mOnItemSelectedListener = listener;
    }

    private int clampPosition(int position) {
        if (mData.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(position, mData.size() - 1));
    }

    /**
     * Moves the selection as the user would, telling the listener when it changes.
     */
    private void selectByUser(int position) {
        int newPosition = clampPosition(position);
        mDragOffset = 0;
        invalidate();
        if (newPosition == mSelectedPosition || mData.isEmpty()) {
            return;
        }
        mSelectedPosition = newPosition;
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(this, mData.get(newPosition), newPosition);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (T item : mData) {
            widest = Math.max(widest, mTextPaint.measureText(String.valueOf(item)));
        }
        int desiredWidth = (int) widest + getPaddingLeft() + getPaddingRight() + mRowHeight;
        int desiredHeight = mRowHeight * VISIBLE_ROWS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float textOffset = (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
        int half = VISIBLE_ROWS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = mSelectedPosition + i;
            if (position < 0 || position >= mData.size()) {
                continue;
            }
            float rowCenter = centerY + i * mRowHeight + mDragOffset;
            float distance = Math.min(1f, Math.abs(rowCenter - centerY) / (mRowHeight * (VISIBLE_ROWS / 2f)));
            mTextPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            mTextPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            canvas.drawText(String.valueOf(mData.get(position)), centerX, rowCenter - textOffset, mTextPaint);
        }
        canvas.drawLine(0, centerY - mRowHeight / 2f, getWidth(), centerY - mRowHeight / 2f, mDividerPaint);
        canvas.drawLine(0, centerY + mRowHeight / 2f, getWidth(), centerY + mRowHeight / 2f, mDividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                mDragOffset = 0;
                mDragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mDownY;
                if (!mDragging && Math.abs(dy) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    mDragOffset = dy;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // Dragging down shows earlier items, so the selection moves up the list.
                    selectByUser(mSelectedPosition - Math.round(mDragOffset / mRowHeight));
                } else {
                    // A tap on a row above or below the centre selects that row.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / mRowHeight);
                    selectByUser(mSelectedPosition + rows);
                    performClick();
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                mDragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Told when the user moves the selection to another item.
     */
    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }
}
