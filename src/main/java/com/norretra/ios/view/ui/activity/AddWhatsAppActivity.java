/*
 * Shows a screen for entering a WhatsApp phone number with a country code picker. An input filter
 * limits typing to digits and a single leading '+'. The view model sends events that either set
 * the text direction of the field or carry an Intent to broadcast. Leaving through the back
 * button, clickBack or an OK result from a child screen reopens the Explore screen when
 * viewModel.isRegisterFlow is true. The typed number survives recreation under the "phone" key.
 */
package com.norretra.ios.view.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norretra.ios.R;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.SnackS;

import app.base.BaseActivity;
import app.binding.AddWhatsAppBinding;
import app.viewmodel.WhatsAppNumberViewModel;

import java.util.Objects;

public class AddWhatsAppActivity extends BaseActivity<WhatsAppNumberViewModel, AddWhatsAppBinding> {


    @Override
    public int getLayoutId() {
        return R.layout.add_whats_app;
    }


    @Override
    protected Class<WhatsAppNumberViewModel> getViewModelClass() {
        return WhatsAppNumberViewModel.class;
    }

    public void clickBack(View v) {
        // Finishes first and then starts Explore if needed, so this screen does not stay on the
        // back stack.
        finishActivity();
        openExploreIfNeeded();
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child screen that returns RESULT_OK closes this screen the same way the back button
        // does.
        if (resultCode == RESULT_OK) {
            finishActivity();
            openExploreIfNeeded();
        }
    }

    private void openExploreIfNeeded() {
        // Boolean.TRUE.equals treats a null or false flag the same, so Explore opens only when the
        // flag is explicitly true.
        if (Boolean.TRUE.equals(viewModel.isRegisterFlow.get())) {
            final Intent i = new Intent(this, ExploreActivity.class);
            // Forwards this screen's extras to Explore. REORDER_TO_FRONT brings an existing
            // Explore instance forward instead of stacking a new one.
            i.putExtras(getIntentExtras());
            i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            this.startActivity(i);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        openExploreIfNeeded();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        FireBaseEventUtils.fireScreenEvent(getActivity(), "Add WhatsApp");
        if (getIntent() != null && getIntent().getExtras() != null) {
            // "show_sucsess" decides whether a phone snackbar appears, and "Intent_flag" chooses
            // between the added and changed messages. Both snackbars can fire when
            // IS_ACCOUNT_CREATED is also set.
            final boolean shouldShowSuccess = getIntent().getBooleanExtra("show_sucsess", false);
            final boolean isPhoneIntent = getIntent().getBooleanExtra("Intent_flag", false);
            final boolean IS_ACCOUNT_CREATED = getIntent().getBooleanExtra("IS_ACCOUNT_CREATED", false);
            if (IS_ACCOUNT_CREATED) {
                SnackS.snackSucsess(this, getString(R.string.create_account_succses), false);
            }
            if (shouldShowSuccess) {
                showSuccessSnack(isPhoneIntent ? R.string.phone_added_successfully : R.string.phone_changed_successfully);
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The saved number must be present. requireNonNull throws otherwise, before
        // setPhoneDirection calls isEmpty on it.
        Objects.requireNonNull(savedInstanceState.getString("phone"));
        setPhoneDirection(savedInstanceState.getString("phone"));
        viewModel.form.phoneNumber.set(savedInstanceState.getString("phone"));
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("phone", viewModel.form.phoneNumber.get());
    }

    private void setupViews() {
        final InputFilter filter = (source, start, end, dest, dstart, dend) -> filterPhoneInput(source, start, end, dest, dstart, dend);
        binding.commentEditText.setFilters(new InputFilter[]{filter});
        // The initial country comes from the static LauncherActivity.countryNameCode, and its code
        // is passed to the view model as the input prefix.
        this.binding.countryCodePicker.setCountryForNameCode(LauncherActivity.countryNameCode);
        viewModel.setInputText(binding.countryCodePicker.getSelectedCountryCode());
        // Stores 130dp converted to pixels for the layout to bind.
        viewModel.maxLength.set((int) Helper.dpToPx(getContext(), 130));
        // The selected country code is always laid out left to right, even in right-to-left
        // locales.
        binding.countryCodePicker.getTextView_selectedCountry().setTextDirection(View.TEXT_DIRECTION_LTR);
        binding.countryCodePicker.getTextView_selectedCountry().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        viewModel.getMessageEvents().observe(this, this::onPhoneDirectionEvent);
        viewModel.getIntentEvents().observe(this, this::onBroadcastEvent);
    }

    /**
     * Follows the InputFilter contract: returning null accepts the source as typed, while
     * returning a sequence replaces it. Typing or pasting "+12a" into an empty field keeps '+',
     * '1' and '2', rejects 'a' and returns "+12". Pasting "1+2" rejects the '+' because sb already
     * holds '1', giving "12".
     */
    private CharSequence filterPhoneInput(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // gather valid characters
        boolean keepOriginal = true;
        StringBuilder sb = new StringBuilder(end - start);
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (isPhoneChar(c) && (c != '+' || sb.length() == 0)) sb.append(c);
            else keepOriginal = false;
        }

        // if all characters are valid, return null, otherwise a filtered copy
        if (keepOriginal) {
            return null;
        } else {
            // When the source carries spans, they are copied onto the filtered copy so that
            // styling is not dropped.
            if (source instanceof Spanned) {
                SpannableString sp = new SpannableString(sb);
                TextUtils.copySpansFrom((Spanned) source, start, sb.length(), null, sp, 0);
                return sp;
            } else {
                return sb;
            }
        }
    }

    private boolean isPhoneChar(char c) {
        // A '+' counts as valid only while the field is still empty, so it can only start the
        // number.
        return Character.isDigit(c) || (c == '+' && binding.commentEditText.getText().toString().isEmpty());
    }

    private void onPhoneDirectionEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            setPhoneDirection((String) event.peekContent());
        }
    }

    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
    }

    private void setPhoneDirection(String text) {
        // An empty field follows the locale direction, so the hint aligns naturally. Once digits
        // are present the field is forced to left to right.
        if (text.isEmpty()) {
            binding.commentEditText.setLayoutDirection(View.LAYOUT_DIRECTION_LOCALE);
            binding.commentEditText.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        } else {
            binding.commentEditText.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            binding.commentEditText.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
    }

    private void onBroadcastEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            // Delivers the same Intent twice: once through the local broadcast manager and once as
            // a normal system broadcast.
            LocalBroadcastManager.getInstance(this).sendBroadcast((Intent) event.peekContent());
            sendBroadcast((Intent) event.peekContent());

        }
    }
}
