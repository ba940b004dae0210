/*
 * Shows a bundle comparison web page in a WebView and lets that page start checkout. onCreate
 * picks Arabic or English from LauncherActivity.languageId and sets the matching layout direction.
 * It then builds the page address from the stored subscription id and three provider flags. The
 * page calls back through the ANDROID_APP JavaScript object, whose subscribe method turns the
 * chosen bundle into a SubscriptionsRespModel and passes it to proceedToCheckout.
 */
package com.norretra.ios.view.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;

import app.base.BaseWebViewActivity;
import app.binding.BundleComparasionBinding;
import app.viewmodel.FlagViewModel;

public class BundleComparisonActivity extends BaseWebViewActivity<FlagViewModel, BundleComparasionBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.bundle_comparasion;
    }

    @Override
    protected Class<FlagViewModel> getViewModelClass() {
        return FlagViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String mLang;
        // Any id above 1 selects Arabic with right-to-left layout; 0 or 1 selects English with
        // left-to-right layout.
        if (LauncherActivity.languageId > 1) {
            mLang = "ar";
            Helper.setLanguage(this, "ar");
            binding.webView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            mLang = "en";
            Helper.setLanguage(this, "en");
            binding.webView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        FireBaseEventUtils.fireScreenEvent(getActivity(), "BundleComparisonActivity");
        binding.webView.getSettings().setJavaScriptEnabled(true);
        long subscriptionId = viewModel.preferences.getCurrentSubscription();
        boolean isEarthLink = viewModel.preferences.getIsEarthLink();
        boolean isScopinSky = viewModel.preferences.getIsScopeSky();
        boolean isHalaSat = viewModel.preferences.getIsHalaSat();

        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);

        // Registered before loadUrl so page script can call it as ANDROID_APP from the first load.
        binding.webView.addJavascriptInterface(new WebAppInterface(), "ANDROID_APP");
        // Example: subscription 42 with only the first flag set and English gives
        // subId=42&isEarthlink=true&isScopeSky=false&isHalaSat=false&lang=en.
        String url = "https://bundles.example/bundle-comparison.html?subId=" + subscriptionId + "&isEarthlink=" + isEarthLink
                + "&isScopeSky=" + isScopinSky + "&isHalaSat=" + isHalaSat + "&lang=" + mLang;
        binding.webView.loadUrl(url);
    }


    public void onClickBack(View view) {
        onBackPressed();
    }

    public class WebAppInterface {
        /**
         * Only methods with this annotation are visible to page script. The current subscription
         * id is read here from preferences, not taken from the page.
         */
        @JavascriptInterface
        public void subscribe(int subscriptionType, boolean autoRenew, int location, String name, double price, String currency, String unitType) {
            SubscriptionsRespModel data = new SubscriptionsRespModel();
            data.setName(name);
            data.setPeriodUnitType(unitType);
            data.setPrice(price);
            data.setCurrency(currency);

            proceedToCheckout(subscriptionType, autoRenew, location, viewModel.preferences.getCurrentSubscription(), data, 1);
        }
    }

    @Override
    protected void initViews() {
        binding.setWebModel(viewModel);
    }
}
