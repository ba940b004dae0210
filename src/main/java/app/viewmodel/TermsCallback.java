/*
 * Routes the terms response back into PrivacyTermsViewModel. A success goes to handleSuccess. An
 * error goes to handleError with a retry that calls checkTermsConditions, so each retry checks
 * connectivity again before the terms request is resent.
 */
package app.viewmodel;

import com.norretra.ios.service.repository.model.resp.TermsConditionsRespModel;

import app.callback.ResponseListener;

class TermsCallback implements ResponseListener<TermsConditionsRespModel> {
    final PrivacyTermsViewModel viewModel;

    TermsCallback(PrivacyTermsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(int errorCode) {
        viewModel.handleError(errorCode, this::retryTerms);
    }

    private void retryTerms(){
        viewModel.checkTermsConditions();
    }

    @Override
    public void onSuccess(TermsConditionsRespModel data) {
        viewModel.handleSuccess(data);
    }
}
