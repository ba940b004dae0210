/*
 * Shows a subscription payment screen for Asia Hawala. initViews passes the payment and plan
 * details from the Intent extras into the view model. The view model's success event opens a
 * dialog whose confirm button returns to LauncherActivity with a "closeExploreActvity" flag. Its
 * error event carries text that sets the input field's direction. Other buttons open support, a
 * help web page or go back.
 */
package com.norretra.ios.view.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.DialogModel;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;

import app.base.BaseActivity;
import app.binding.ActivityAsiaHawalaBinding;
import app.callback.ChoiceListener;
import app.viewmodel.PhoneSubscriptionViewModel;

public class AsiaHawalaActivity extends BaseActivity<PhoneSubscriptionViewModel, ActivityAsiaHawalaBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_asia_hawala;
    }

    @Override
    protected Class<PhoneSubscriptionViewModel> getViewModelClass() {
        return PhoneSubscriptionViewModel.class;
    }

    public void showProcessDialog() {
        // The "no" button does nothing here; only "yes" navigates.
        final ChoiceListener listener = new ChoiceListener() {
            @Override
            public void no(View v) {
            }

            @Override
            public void yes(View v) {
                Bundle bundle = new Bundle();
                // The flag is passed along to LauncherActivity so the launcher can act on it.
                bundle.putBoolean("closeExploreActvity", true);
                onNavigate(LauncherActivity.class, true, true, bundle);
            }
        };
        final DialogModel model = new DialogModel(null, getStringRes(R.string.ok), getStringRes(R.string.asia_hawala), getStringRes(R.string.asia_process_msg));
        showPopupDialogWithContext(this, listener, model, Boolean.FALSE);

    }

    private void applyTextDirection(String text) {
        if (text.isEmpty()) {
            binding.inputText.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
            binding.inputText.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        } else {
            binding.inputText.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            binding.inputText.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
    }

    public void onCLickSupport(View v) {
        this.onNavigate(ContactSupportActivity.class, false, true, null);
    }


    public void onClickAsia(View v) {
        final Bundle b = new Bundle();
        // The help page URL carries the view model's language as a query parameter.
        b.putString("url", "https://www.app.example/asiahawala.html" + "?language=" + viewModel.getLanguage());
        b.putString("title", getStringRes(R.string.how_to_use_asia_hawala_));
        onNavigate(WebviewActivity.class, false, true, b);

    }

    public void onClickBack(View v) {
        onBackPressed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens, even though it has a text input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        observeEvents();
        FireBaseEventUtils.fireScreenEvent(getActivity(), "Asia Hawala");
        // Stores 120dp converted to pixels for the layout to bind.
        viewModel.maxLength.set((int) Helper.dpToPx(getContext(), 120));
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        // Returns true without inflating anything, so the options menu stays empty.
        return true;
    }

    private void onDirectionEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            applyTextDirection((String) event.peekContent());
        }
    }

    private void observeEvents() {
        viewModel.getSuccess().observe(this, this::onDialogEvent);
        // Error events are handled by the direction handler, which casts their payload to a
        // String.
        viewModel.getErrorEvent().observe(this, this::onDirectionEvent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
        final Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing keys fall back to 0, an empty string or false, so a partial bundle still
            // reaches the view model.
            viewModel.setSubscriptionData(bundle.getLong("PAYMENT_ID", 0),
                    bundle.getLong("SUBSCRIPTION_ID", 0),
                    bundle.getString("HAS_PROMO", ""),
                    bundle.getBoolean("UPGRADE", false),
                    bundle.getString("Plan", ""),
                    bundle.getString("Price", ""),
                    bundle.getString("Currency", "")

            );
        }
    }

    private void onDialogEvent(Event event) {
        // Any unconsumed success event opens the dialog; its payload is not read.
        if (event.getContentIfNotHandled() != null) {
            showProcessDialog();
        }
    }
}
