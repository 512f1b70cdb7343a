/*
 * A vertical list divider that draws the theme's listDivider under each child, skipping children
 * tagged to hide it. A child is skipped only when its R.id.TAG_HIDE_DIVIDER tag is Boolean true; a
 * missing tag, false or any non-Boolean value keeps the divider.
 */
package com.braravia.fio.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.braravia.fio.R;

import timber.log.Timber;

public class SkipHeaderDividerItemDecoration extends DividerItemDecoration {
  public static final int TAG_KEY_HIDE_DIVIDER = 100;
  Drawable divider;

  public SkipHeaderDividerItemDecoration(Context context) {
    super(context, VERTICAL);

    // Reads the theme's listDivider into this class's own field, which onDraw uses in place of the
    // parent's drawing.
    final TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
    divider = a.getDrawable(0);
    if (divider == null) {
      Timber.d("@android:attr/listDivider was not set in the theme used for this DividerItemDecoration. " +
              "Please set that attribute all call setDrawable()");
    }
    // The TypedArray has to be recycled once the value is read.
    a.recycle();
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // Offsets still come from the parent class, so space under each item stays reserved even where
    // the divider is hidden.
    super.getItemOffsets(outRect, view, parent, state);
  }

  @Override
  public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
    // With no theme divider, nothing is drawn.
    if (divider == null) {
      return;
    }

    final int left = parent.getPaddingLeft();
    // The divider spans the list's width inside its left and right padding.
    final int right = parent.getWidth() - parent.getPaddingRight();
    final int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final View child = parent.getChildAt(i);

      final Object hideDividerTag = child.getTag(R.id.TAG_HIDE_DIVIDER);
      if (!(hideDividerTag instanceof Boolean) || !(boolean) hideDividerTag) {
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
          // The divider sits just below the child's bottom margin and is its intrinsic height
          // tall: a child bottom of 200, a margin of 8 and a divider of 2 give bounds from 208 to
          // 210.
          final int top = child.getBottom() + params.bottomMargin;
          final int bottom = top + divider.getIntrinsicHeight();
          divider.setBounds(left, top, right, bottom);
          divider.draw(c);
      }
    }
  }
}
