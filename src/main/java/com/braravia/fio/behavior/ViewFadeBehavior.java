/*
 * A CoordinatorLayout behavior that ties its child to any android.widget.Toolbar sibling and logs
 * each time the coordinator asks about that dependency or reports a change to it.
 */
package com.braravia.fio.behavior;

import android.util.Log;
import android.view.View;
import android.widget.Toolbar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ViewFadeBehavior extends CoordinatorLayout.Behavior<View> {
    private static final String TAG = "FadeBehavior";

    public ViewFadeBehavior() {}

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        Log.d(TAG, "layoutDependsOn");

        // Only the platform Toolbar class matches here; an androidx Toolbar is a different type
        // and is not picked up.
        return dependency instanceof Toolbar;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        Log.d(TAG, "onDependentViewChanged");
        return true;
    }
}
