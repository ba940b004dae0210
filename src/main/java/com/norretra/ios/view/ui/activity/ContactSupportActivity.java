/*
 * Loads support phone numbers from the view model, shows each with its country-code prefix in
 * bold, and sets both country pickers from the local numbers. Layout rows are shown or hidden
 * depending on whether there is a global number and how many local numbers there are, and the
 * global number can be opened in the dialer. A ticket-send success from the view model posts a
 * ticket broadcast after one second, and a failure shows an error snackbar.
 */
package com.norretra.ios.view.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ContactNumberResp;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.utils.SnackS;

import app.base.BaseActivity;

import java.util.Objects;

import app.binding.ActivityContactSupportBinding;

import app.logging.Logger;

import app.viewmodel.ContactSupportViewModel;

public class ContactSupportActivity extends BaseActivity<ContactSupportViewModel, ActivityContactSupportBinding> {

    /**
     * Holds the value returned by viewModel.getLanguageId(), set in setupToolbar.
     */
    long userId = 0;

    private void setCountryFromPhone(String phoneNumber) {
        if (phoneNumber == null || phoneNumber.isEmpty()) return;

        if (("" + phoneNumber.charAt(0)).equals("+")) {
            int countryCodeLength = 4;
            // Tries substrings of 4 down to 1 characters including the plus, which
            // Integer.parseInt accepts as a sign; for example, "+441" parses to 441. The
            // 1-character try parses "+" alone and throws, so when no prefix matches, the
            // exception is logged and both pickers are left as they were.
            for (int s = countryCodeLength; s > 0; s--) {
                try {
                    String regionCode = getRegionForCountryCode(Integer.parseInt(phoneNumber.substring(0, s)));
                    // libphonenumber returns "ZZ" for a calling code with no region, so the
                    // longest known prefix sets both pickers.
                    if (!regionCode.equals("ZZ")) {
                        binding.countryPicker.setCountryForNameCode(regionCode);
                        binding.secondCountryPicker.setCountryForNameCode(regionCode);
                        return;
                    }
                } catch (Exception e) {
                    Logger.log(e);
                    return;
                }
            }
        }
    }

    // Bolds the longest leading digits that form a known country code
    private String formatPhoneNumber(String number) {
        // Numbers that do not start with "+" are returned unchanged.
        if (("" + number.charAt(0)).equals("+")) {
            number = Helper.parseContact(number);

            int countryCodeLength = 4;
            int foundCountryCodeLength = 1;
            for (int s = countryCodeLength; s > 0; s--) {
                // Searches the string returned by Helper.parseContact, longest first from 4
                // characters. If none gives a region, the length stays 1.
                if (!getRegionForCountryCode(Integer.parseInt(number.substring(0, s))).equals("ZZ")) {
                    foundCountryCodeLength = s;
                    break;
                }
            }
            // A plus sign is added before the bolded code, and a space separates the code from the
            // rest, for Html.fromHtml.
            number = "<b>" + "+" + number.substring(0, foundCountryCodeLength) + "</b> " + number.substring(foundCountryCodeLength);
        }

        return number;
    }

    private void dialNumber(String contactNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + contactNumber));
        startActivity(intent);
    }

    private String getRegionForCountryCode(int countryCode) {
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        return phoneUtil.getRegionCodeForCountryCode(countryCode);
    }

    private void onTicketSendError(Event event) {
        if (event.getContentIfNotHandled() != null) {
            SnackS.snackError(this, R.string.ticket_sent_unsuccessfully, false);
        }
    }

    private void sendTicketBroadcast() {
        Helper.sendTicketBroadCast(getActivity());
    }

    private void onTicketSendEvent(Event event) {
        if (event.getContentIfNotHandled() != null) {
            // The ticket broadcast is sent 1000 ms after the success event.
            uiHandler.postDelayed(this::sendTicketBroadcast, 1000);
        }
    }

    private void observeViewModel() {
        viewModel.getContactNumbers().observe(this, this::showContactNumbers);
        viewModel.getErrorEvent().observe(this, this::onTicketSendError);
        viewModel.getSuccessEvent().observe(this, this::onTicketSendEvent);
    }

    private void setupToolbar() {
        userId = viewModel.getLanguageId();

        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_auto_mirror);

        // The input gets one minimum line on landscape tablets and three everywhere else.
        if (Helper.getIsTablet() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.codeInput.setMinLines(1);
        } else {
            binding.codeInput.setMinLines(3);
        }
    }

    private void showContactNumbers(ContactNumberResp resp) {
        StringBuilder builder = new StringBuilder();

        if (resp.getGlobalPhoneNumber() != null && !resp.getGlobalPhoneNumber().isEmpty()) {
            // Without a global number, its whole row is hidden.
            binding.firstLabel.setText(Html.fromHtml(formatPhoneNumber(resp.getGlobalPhoneNumber())));
        } else {
            binding.firstRow.setVisibility(View.GONE);
        }

        if (resp.getLocalPhoneNumbers() != null && resp.getLocalPhoneNumbers().size() > 0) {
            int localPhoneNumberSize = resp.getLocalPhoneNumbers().size();
            for (int i = 0; i < resp.getLocalPhoneNumbers().size(); i++) {
                // Each non-null number updates the pickers, so the last number that matches
                // decides the country shown.
                if (resp.getLocalPhoneNumbers().get(i) != null) {
                    setCountryFromPhone(resp.getLocalPhoneNumbers().get(i));

                    builder.append(formatPhoneNumber(resp.getLocalPhoneNumbers().get(i)));
                }
                // The spacing follows entry 0 even when that entry is null, so only the first and
                // second numbers are separated.
                if (i == 0) {
                    builder.append("&nbsp;&nbsp;&nbsp;&nbsp;");
                }
            }

            // Two or more numbers fill secondLabel and return early, which leaves eighthRow
            // visible. One number fills thirdLabel instead, and eighthRow is hidden below.
            if (localPhoneNumberSize > 1) {
                binding.secondLabel.setText(Html.fromHtml(builder.toString()));
                // Makes the numbers tappable as phone links, then removes the link underline.
                Linkify.addLinks(binding.secondLabel, Linkify.PHONE_NUMBERS);
                Helper.stripUnderlines(binding.secondLabel);

                binding.seventhRow.setVisibility(View.GONE);
                binding.eighthRow.setVisibility(View.VISIBLE);
                return;
            } else if (localPhoneNumberSize == 1) {
                binding.thirdLabel.setText(Html.fromHtml(builder.toString()));
                Linkify.addLinks(binding.thirdLabel, Linkify.PHONE_NUMBERS);
                Helper.stripUnderlines(binding.thirdLabel);
                binding.seventhRow.setVisibility(View.VISIBLE);
            }
        } else {
            // With no local numbers, rows three to seven are hidden.
            binding.fifthRow.setVisibility(View.GONE);
            binding.sixthRow.setVisibility(View.GONE);
            binding.thirdRow.setVisibility(View.GONE);
            binding.fourthRow.setVisibility(View.GONE);
            binding.seventhRow.setVisibility(View.GONE);
        }

        binding.eighthRow.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_support;
    }

    @Override
    protected Class<ContactSupportViewModel> getViewModelClass() {
        return ContactSupportViewModel.class;
    }

    public void onClickDialGlobal(View v) {
        // Dials the label's text as shown; the bold markup is no longer there after Html.fromHtml,
        // but the space after the code still is.
        dialNumber(binding.firstLabel.getText().toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar();
        observeViewModel();
        hideKeyboard();

        FireBaseEventUtils.fireScreenEvent(getActivity(), "contact support");
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        // No menu items are inflated; returning true still lets the menu be displayed.
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
    }
}
