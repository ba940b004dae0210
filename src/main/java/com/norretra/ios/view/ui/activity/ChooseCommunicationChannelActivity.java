/*
 * Lets the user pick email, SMS or WhatsApp as a communication channel using three radio-style
 * rows, storing the choice in viewModel.channel as 0 for email, 1 for SMS and 2 for WhatsApp. Each
 * click method redraws all three rows so exactly one is selected and then sets that code. On
 * creation the first enabled of email and then WhatsApp is preselected, with SMS otherwise; the
 * code is saved in the instance state and replayed through the same click methods on restore. A
 * RESULT_OK from a launched activity closes this screen as well.
 */
package com.norretra.ios.view.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norretra.ios.R;
import com.norretra.ios.utils.FireBaseEventUtils;

import app.base.BaseActivity;

import app.binding.ComunicateChannelBinding;

import app.viewmodel.ChooseCommunicationChannelViewModel;

public class ChooseCommunicationChannelActivity extends BaseActivity<ChooseCommunicationChannelViewModel, ComunicateChannelBinding> {


    @Override
    public int getLayoutId() {
        return R.layout.comunicate_channel;
    }

    @Override
    protected Class<ChooseCommunicationChannelViewModel>getViewModelClass(){
        return ChooseCommunicationChannelViewModel.class;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupChannelSelection();
    }

    private void setupChannelSelection(){
        FireBaseEventUtils.fireScreenEvent(getActivity(), "Choose Communication Channel");
         // Boolean.TRUE.equals treats a null flag as disabled, so when both flags are null or
         // false the selection falls through to SMS.
         if(Boolean.TRUE.equals(viewModel.emailEnabled.get())){
             clickEmail(null);
        }
        else if(Boolean.TRUE.equals(viewModel.whatsappEnabled.get())){
             clickWhatsApp(null);
        }
        else {
             clickSms(null);
        }
    }

    @Override
    protected void initViews() {
        binding.setViewModel(viewModel);
    }

    /**
     * Option one is email, option two is SMS and option three is WhatsApp; the chosen row gets
     * radio_selected and a white label, the others grey. The view argument is not read, which is
     * why the code passes null.
     */
    public void clickSms(View view){

        binding.optionOneRow.setBackgroundResource(R.drawable.radio_un_selected);
        binding.optionThreeRow.setBackgroundResource(R.drawable.radio_un_selected);
        binding.optionTwoRow.setBackgroundResource(R.drawable.radio_selected);
        binding.optionOneRadio.setChecked(false);
        binding.optionThreeRadio.setChecked(false);
        binding.optionTwoRadio.setChecked(true);
        binding.optionOneLabel.setTextColor(getColor(R.color.transaction_grey));
        binding.optionThreeLabel.setTextColor(getColor(R.color.transaction_grey));
        binding.optionTwoLabel.setTextColor(getColor(R.color.white));
        viewModel.channel = 1;
    }

    public void clickBack(View view){
        onBackPressed();
    }

    public void clickWhatsApp(View view){

        binding.optionOneRow.setBackgroundResource(R.drawable.radio_un_selected);
        binding.optionThreeRow.setBackgroundResource(R.drawable.radio_selected);
        binding.optionTwoRow.setBackgroundResource(R.drawable.radio_un_selected);
        binding.optionOneRadio.setChecked(false);
        binding.optionThreeRadio.setChecked(true);
        binding.optionTwoRadio.setChecked(false);
        binding.optionOneLabel.setTextColor(getColor(R.color.transaction_grey));
        binding.optionThreeLabel.setTextColor(getColor(R.color.white));
        binding.optionTwoLabel.setTextColor(getColor(R.color.transaction_grey));
        // Channel code 2 is what onRestoreInstanceState maps back to clickWhatsApp.
        viewModel.channel = 2;
    }

    public void clickEmail(View view){

        binding.optionOneRow.setBackgroundResource(R.drawable.radio_selected);
        binding.optionThreeRow.setBackgroundResource(R.drawable.radio_un_selected);
        binding.optionTwoRow.setBackgroundResource(R.drawable.radio_un_selected);
        binding.optionOneRadio.setChecked(true);
        binding.optionThreeRadio.setChecked(false);
        binding.optionTwoRadio.setChecked(false);
        binding.optionOneLabel.setTextColor(getColor(R.color.white));
        binding.optionThreeLabel.setTextColor(getColor(R.color.transaction_grey));
        binding.optionTwoLabel.setTextColor(getColor(R.color.transaction_grey));
        // Channel code 0 is also what getInt yields for a missing key, so a restore without a
        // saved value selects email.
        viewModel.channel = 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes leave this screen open.
        if(resultCode == Activity.RESULT_OK){
            finishActivity();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a recreated activity keeps the user's choice instead of the default picked in
        // onCreate.
        outState.putInt("channel", viewModel.channel);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restoration runs after onCreate and so overrides its default; values outside 0 to 2
        // leave the onCreate selection in place.
        int chnl = savedInstanceState.getInt("channel");
        if(chnl == 0){
            clickEmail(null);
        }
        else if(chnl == 1){
            clickSms(null);
        }
        else if(chnl == 2){
            clickWhatsApp(null);
        }
    }

            /**
             * Adds nothing beyond the inherited back behaviour.
             */
            @Override
            public void onBackPressed() {
                super.onBackPressed();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The keyboard is hidden every time the screen returns to the foreground.
        hideKeyboard();
    }

}
