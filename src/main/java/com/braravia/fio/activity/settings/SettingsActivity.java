/*
 * Shows the settings screen. After the base toolbar activity is created, the settings fragment
 * goes into the content container, then the toolbar gets a back button and the localized settings
 * title.
 */
package com.braravia.fio.activity.settings;

import android.os.Bundle;

import com.braravia.fio.R;
import com.braravia.fio.activity.base.BaseToolbarActivity;
import com.braravia.fio.fragment.SettingsFragment;

public class SettingsActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initComponents();

        setToolbarBackButton();

        setToolbarTitle(getString(R.string.settings));
    }

    private void initComponents() {
        // Uses replace rather than add, so the container ends up holding a single settings
        // fragment each time this runs.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_main_layout, new SettingsFragment())
                .commit();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_settings;
    }
}
