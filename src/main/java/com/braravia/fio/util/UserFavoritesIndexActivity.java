/*
 * Lists the user's favorites as cards. The list is taken from SessionSingleton and rebuilt on
 * every onResume, so changes made on other screens show up when the user returns. loadData is left
 * empty, and the rebuilt list is handed to the base class's refreshList.
 */
package com.braravia.fio.util;

import android.os.Bundle;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseIndexActivity;
import com.braravia.fio.helper.SessionSingleton;
import com.braravia.fio.interfaces.CardDisplayInterface;

import java.util.ArrayList;
import java.util.List;

public class UserFavoritesIndexActivity extends BaseIndexActivity {

    /**
     * Replaced with a new list on each refresh, never changed in place.
     */
    private List<CardDisplayInterface> itemList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.profile_favorites);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        refreshData();
    }

    private void refreshData() {
        // The session list must be non-null, as the loop below uses it directly.
        List<Object> userFavoriteList = SessionSingleton.instance().getUserFavorites();

        itemList = new ArrayList<>();
        for (Object favoriteObject : userFavoriteList) {
            // Every favorite must implement CardDisplayInterface, or this cast throws
            // ClassCastException.
            CardDisplayInterface cardDisplayInterface = (CardDisplayInterface) favoriteObject;
            itemList.add(cardDisplayInterface);
        }

        refreshList(itemList);
    }

}
