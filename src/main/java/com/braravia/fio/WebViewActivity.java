package com.braravia.fio;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.activity.OnBackPressedCallback;

import com.braravia.fio.activity.base.BaseActivity;
import com.braravia.fio.databinding.ActivityWebViewBinding;

import timber.log.Timber;

/**
 * Shows one web page (terms of use, privacy policy, the web account page) inside the app, under a
 * toolbar with the page title and a back arrow. Back steps back through the page's own history
 * first.
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Both extras are read in onCreate; a missing title shows an empty toolbar title, and a
     * missing or empty url closes the screen.
     */
    public static final String EXTRA_WEB_PAGE_TITLE = "web-page-title";
    public static final String EXTRA_WEB_URL = "web-url";

    private ActivityWebViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        enableEdgeToEdgeSupport();

        setSupportActionBar(binding.webViewToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The toolbar arrow finishes at once, skipping the page history that system back walks
        // through.
        binding.webViewToolbar.setNavigationOnClickListener(v -> finish());

        String title = getIntent().getStringExtra(EXTRA_WEB_PAGE_TITLE);
        binding.webViewToolbarTitle.setText(title != null ? title : "");

        // Registered before the url check, so back still closes the screen while the error alert
        // is up.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    finish();
                }
            }
        });

        String url = getIntent().getStringExtra(EXTRA_WEB_URL);
        // Nothing is loaded and the settings are left as they are; the screen closes when the
        // alert is dismissed.
        if (url == null || url.isEmpty()) {
            Timber.e("WebViewActivity: no url");
            promptErrorAndDismiss();
            return;
        }

        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links keep opening in this view rather than in a browser.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // binding stays null if onCreate never reached the inflate, so the guard keeps this from
        // throwing.
        if (binding != null) {
            binding.webView.destroy();
        }
        super.onDestroy();
    }
}
