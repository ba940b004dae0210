/*
 * Handles the reply to an add, change or delete WhatsApp number request sent by
 * WhatsAppNumberViewModel. In the delete flow, success clears the stored number and verified flag,
 * finishes the screen and posts an update intent through the view model. In other flows it opens
 * the confirmation screen with the submitted phone. Errors go to the view model's retry handling,
 * which resubmits the same phone.
 */
package app.viewmodel;

import android.content.Intent;
import android.os.Bundle;

import com.norretra.ios.service.repository.model.resp.AddWhatsAppNumberRespModel;
import com.norretra.ios.view.ui.activity.WhatsAppConfirmationActivity;

import app.callback.ResponseListener;

class WhatsAppNumberCallback implements ResponseListener<AddWhatsAppNumberRespModel> {
    final WhatsAppNumberViewModel viewModel;
    final String phone;

    WhatsAppNumberCallback(WhatsAppNumberViewModel viewModel, String phone) {
        this.viewModel = viewModel;
        this.phone = phone;
    }

    private void retryWithNumber(String phone) {
        viewModel.setLoading(true);
        viewModel.checkNumber(phone);
    }

    @Override
    public void onError(int textId) {
        viewModel.retryOnError(textId, () -> retryWithNumber(phone));
    }

    @Override
    public void onSuccess(AddWhatsAppNumberRespModel r) {
        viewModel.setLoading(false);
        if(Boolean.TRUE.equals(viewModel.isDeleteFlow.get()))
        {
            viewModel.userSessionManager.setWhatsAppNumber("");
            viewModel.userSessionManager.setIsWhatsAppVerified(false);
            Intent intent = new Intent("RECEIVER_UPDATE_EMAIL_PHONE");
            // This extra carries the "PHONE" value from the screen's bundle, not the phone held by
            // this callback.
            intent.putExtra("WHATSAPPNUMBER", viewModel.bundle.getString("PHONE"));
            intent.putExtra("SNACK_BAR_SUCSESS", 1);
            viewModel.finish();
            viewModel.postIntent(intent);
        }
        else {
            Bundle bundle = new Bundle();
            bundle.putString("PHONE", phone);
            viewModel.navigate(WhatsAppConfirmationActivity.class, false, false, bundle, 5);
        }
    }
}
