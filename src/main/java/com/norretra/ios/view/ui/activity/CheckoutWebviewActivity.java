/*
 * Shows a payment page in a WebView with JavaScript enabled and closes itself once the page
 * navigates to a success or error address, returning RESULT_OK or RESULT_CANCELED to the caller.
 * The page address comes from the "URL" intent extra and is stored in TextViewModel.text, which
 * the layout receives through setItem in initViews. The toolbar back arrow goes through
 * onBackPressed.
 */
package com.norretra.ios.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;

import com.norretra.ios.R;
import com.norretra.ios.utils.FireBaseEventUtils;

import app.base.BaseActivity;

import java.util.Objects;

import app.binding.ActivityCheckoutWebviewBinding;

import app.viewmodel.TextViewModel;

public class CheckoutWebviewActivity extends BaseActivity<TextViewModel, ActivityCheckoutWebviewBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkout_webview;
    }

    @Override
    protected Class<TextViewModel> getViewModelClass(){
        return TextViewModel.class;
    }


    private void setupWebView() {
        setSupportActionBar(binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        // Fails fast with a NullPointerException if the toolbar did not become the action bar.
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_auto_mirror);
        binding.webView.setBackgroundColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null));
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Matching is by substring anywhere in the URL, and success is checked first; any
                // other URL returns false so the WebView loads it itself.
                if (url.contains("/checkout/success")) {
                    setResult(Activity.RESULT_OK);
                } else if (url.contains("/checkout/error")) {
                    Intent returnIntent = new Intent();
                    setResult(Activity.RESULT_CANCELED, returnIntent);
                } else {
                    return false;
                }
                // Reached only for the success and error URLs, after the result has been set.
                finish();
                return true;
            }
        });
        // A missing extra gives an empty string; the address is not loaded here directly but
        // stored in viewModel.text for the bound layout.
        String url = getIntentExtras().getString("URL", "");
        try {
            viewModel.text.set(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Instantiated only for its side effects, before the activity is set up
        new WebView(this);
        super.onCreate(savedInstanceState);
        setupWebView();
        // The screen event is logged under the name "payment".
        FireBaseEventUtils.fireScreenEvent(getActivity(), "payment");
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks the up navigation as handled after the normal back behaviour runs.
        onBackPressed();
        return true;
    }

    @Override
    protected void initViews() {
        binding.setItem(viewModel);
    }
}
