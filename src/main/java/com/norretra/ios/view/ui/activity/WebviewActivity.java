/*
 * Displays a web page whose address comes from the "url" intent extra, with JavaScript and DOM
 * storage enabled, in a data-bound layout whose toolbar is titled from the "title" extra. The web
 * view is revealed and the loading animation hidden whenever a page finishes loading, and up
 * navigation acts as back.
 */
package com.norretra.ios.view.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import app.binding.ActivityWebviewBinding;

import com.norretra.ios.R;

import java.util.Objects;

public class WebviewActivity extends AppCompatActivity {

    ActivityWebviewBinding binding;

    private void setupWebView() {
        // binding is created here, so setupToolbar must run after this method.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        binding.webView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        binding.webView.getSettings().setDomStorageEnabled(true);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDefaultTextEncodingName("utf-8");
        // requireNonNull makes a missing "url" extra throw at startup instead of loading nothing.
        binding.webView.loadUrl(Objects.requireNonNull(getIntent().getStringExtra("url")));
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                binding.webView.setVisibility(View.VISIBLE);
                binding.loadingGif.setVisibility(View.GONE);

            }
        });
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_auto_mirror);
        // A missing "title" extra throws here.
        binding.toolbar.setTitle(Objects.requireNonNull(getIntent().getStringExtra("title")));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // throwaway WebView created before the activity is set up
        new WebView(this);
        // super.onCreate must run before setupWebView, which sets the content view through
        // DataBindingUtil.
        super.onCreate(savedInstanceState);
        setupWebView();
        setupToolbar();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
