/*
 * Supplies a View together with the text to show for it.
 */
package com.braravia.fio.interfaces;

import android.view.View;

public interface ScrolledPastViewInterface {
    View getView();
    String getTextToShow();
}
