/*
 * Abstract base for screens with a plain toolbar. It sets the subclass layout, binds the toolbar,
 * the title TextView and the action button, and makes the toolbar the action bar with its own
 * title hidden, so the TextView carries the title. Back navigation is added only when a subclass
 * calls setToolbarBackButton.
 */
package com.braravia.fio.activity.base;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.braravia.fio.R;

public abstract class BaseToolbarActivity extends BaseActivity {

    protected Toolbar mToolbar;
    protected TextView mToolbarTitle;
    protected Button mToolbarAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResourceId());
        initComponents();
    }

    private void initComponents(){
        mToolbar = findViewById(R.id.toolbar);
        mToolbarTitle = findViewById(R.id.tv_main_toolbar_title);
        mToolbarAction = findViewById(R.id.b_toolbar_action);
        setSupportActionBar(mToolbar);
        if(null != getSupportActionBar())
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        enableEdgeToEdgeSupport();
    }

    protected void setToolbarActionTitle(String title){
        mToolbarAction.setText(title);
    }

    protected void showToolbarAction(boolean show){
        // GONE rather than INVISIBLE, so the hidden button takes no space in the toolbar.
        if(show)
            mToolbarAction.setVisibility(View.VISIBLE);
        else
            mToolbarAction.setVisibility(View.GONE);
    }

    protected void setToolbarActionEnabled(boolean enabled){
        mToolbarAction.setEnabled(enabled);
    }

    @Override
    protected void setToolbarTitle(String title) {
        mToolbarTitle.setText(title);
    }

    protected void setToolbarBackButton(){
        // Without an action bar there is no home button to show, so the method logs and returns.
        if (getSupportActionBar() == null) {
            Log.e("BaseActivity", "setToolbarBackButton: null support action bar");
            return;
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    protected abstract int getLayoutResourceId();

}
