/*
 * Binds the single SwipeRefreshLayout of a MindFragment under the given root view and nulls it
 * again on unbind, which may be called only once.
 */
package com.braravia.fio.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braravia.fio.R;

public class MindFragment_ViewBinding implements Unbinder {
  private MindFragment target;

  public MindFragment_ViewBinding(MindFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_mind, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MindFragment target = this.target;
    // A repeat unbind throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
  }
}
