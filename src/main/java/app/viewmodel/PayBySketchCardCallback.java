/*
 * Receives the reply to the scratch-card payment request and writes it into the owning
 * ScratchCardPaymentViewModel. It clears loading, updates paymentState and the stored result,
 * posts progress or success events and logs a payment event.
 */
package app.viewmodel;

import com.norretra.ios.service.repository.model.resp.CheckPaymentRspModel;

import app.callback.ResponseListener;

class PayBySketchCardCallback implements ResponseListener<CheckPaymentRspModel> {
    final ScratchCardPaymentViewModel viewModel;

    PayBySketchCardCallback(ScratchCardPaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(int textId) {
        viewModel.setLoading(false);

        // Codes 488 and 489 are treated like a completed payment. Only a success event is posted,
        // and paymentState is left as it was.
        if(textId==488 || textId==489)
        {
            viewModel.onPaymentSuccess( );
        }
        else {
            viewModel.paymentState = 2;
            viewModel.postProgress(false);

        }

        viewModel.logPaymentEvent((viewModel.userSessionManager.getCurrentSubscription()>0 ? "upgrade" : "first"),  "" + textId, "");
}

    @Override
    public void onSuccess(CheckPaymentRspModel r) {
        viewModel.setLoading(false);
        // A null response changes nothing and logs nothing, although loading has already been
        // cleared.
        if(r!=null){
            viewModel.isPaymentVerified=true;
            viewModel.paymentState=1;
            viewModel.paymentResult=r;
            viewModel.logPaymentEvent((viewModel.userSessionManager.getCurrentSubscription()>0 ? "upgrade" : "first"), "Successful", r.getPlan());
            viewModel.postProgress(true);
        }
    }
}
