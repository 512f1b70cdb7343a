/*
 * Contract for card items: an id, display text, an image URL, a lock flag and a click handler that
 * takes a Context.
 */
package com.braravia.fio.interfaces;

import android.content.Context;

public interface CardDisplayInterface {
    int getId();
    String getCardDescription();
    String getCardImageUrl();
    String getCardTitle();
    String getCardSubtitle(Context context);
    String getAlgoliaSubtitle(Context context);
    void handleCardClicked(Context context);

    boolean isLocked();
}
