/*
 * Fills a StandardDetailActivity's content container and subtitle text fields from the views under
 * source and clears them on unbind; no click handlers are attached.
 */
package com.braravia.fio.activity.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braravia.fio.R;

public class StandardDetailActivity_ViewBinding implements Unbinder {
    private StandardDetailActivity target;

    public StandardDetailActivity_ViewBinding(StandardDetailActivity target) {
        // The decor view is the search root, so setContentView must already have run or the
        // lookups throw IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    public StandardDetailActivity_ViewBinding(StandardDetailActivity target, View source) {
        this.target = target;

        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.ll_standard_detail_content_container, "field 'contentContainer'", ViewGroup.class);
        target.stickerSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_standard_detail_additional_info, "field 'stickerSubtitle'", TextView.class);
    }

    @Override
    public void unbind() {
        StandardDetailActivity target = this.target;
        // The target field was set to null by the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentContainer = null;
        target.stickerSubtitle = null;
    }
}
