/*
 * Binds a MainFragment's progress card and banner widget, and routes banner clicks to
 * onClickBannerSectionCtaWidget. The banner view is kept in its own field so unbind can detach the
 * listener, which captures the fragment.
 */
package com.braravia.fio.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.braravia.fio.R;
import com.braravia.fio.widgets.BannerSectionCtaWidget;
import com.braravia.fio.widgets.ProgramProgressCardWidget;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  private View bannerSectionCtaClickedView;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    target.programProgressCardWidget = Utils.findRequiredViewAsType(source, R.id.ppcw_main, "field 'programProgressCardWidget'", ProgramProgressCardWidget.class);
    View view;
    // One lookup serves both the field and the click handler; castView then checks the type of
    // that same view.
    view = Utils.findRequiredView(source, R.id.bscw_main, "field 'bannerSectionCtaWidget' and method 'onClickBannerSectionCtaWidget'");
    target.bannerSectionCtaWidget = Utils.castView(view, R.id.bscw_main, "field 'bannerSectionCtaWidget'", BannerSectionCtaWidget.class);
    bannerSectionCtaClickedView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has moved past the
    // previous click, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBannerSectionCtaWidget();
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.programProgressCardWidget = null;
    target.bannerSectionCtaWidget = null;

    bannerSectionCtaClickedView.setOnClickListener(null);
    bannerSectionCtaClickedView = null;
  }
}
