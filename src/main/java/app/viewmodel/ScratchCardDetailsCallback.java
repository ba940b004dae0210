/*
 * Handles the reply to the scratch-card details request. Errors follow the same 488/489 rule as
 * the payment callback. A successful list of strings is joined into the form's error message.
 */
package app.viewmodel;

import app.callback.ResponseListener;

import java.util.List;

class ScratchCardDetailsCallback implements ResponseListener<List<String>> {
    final ScratchCardPaymentViewModel viewModel;

    ScratchCardDetailsCallback(ScratchCardPaymentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(int textId) {
        viewModel.setLoading(false);

        if(textId==488 || textId==489)
        {
            viewModel.onPaymentSuccess( );
        }
        else {
            viewModel.paymentState = 2;
            viewModel.postProgress(false);
        }
    }

    @Override
    public void onSuccess(List<String> r) {
        StringBuilder erroneousFields= new StringBuilder();
        // Each entry is followed by a newline, so ["a","b"] becomes "a\nb\n". An empty list clears
        // the message.
        for (int i = 0; i < r.size(); i++) {

            erroneousFields.append(r.get(i));
            erroneousFields.append("\n");
        }
        viewModel.form.errorMessage.set(erroneousFields.toString());
    }
}
