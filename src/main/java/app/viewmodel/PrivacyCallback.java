/*
 * Routes the privacy policy response back into PrivacyTermsViewModel. A success goes to
 * handleSuccess. An error goes to handleError with a retry that calls checkPrivacyPolicy, so a
 * retry checks connectivity again before the request is resent.
 */
package app.viewmodel;

import com.norretra.ios.service.repository.model.resp.TermsConditionsRespModel;

import app.callback.ResponseListener;

class PrivacyCallback implements ResponseListener<TermsConditionsRespModel> {
    final PrivacyTermsViewModel viewModel;

    PrivacyCallback(PrivacyTermsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(int errorCode) {
        viewModel.handleError(errorCode, this::retryPrivacy);
    }

    private void retryPrivacy(){
        viewModel.checkPrivacyPolicy();
    }

    @Override
    public void onSuccess(TermsConditionsRespModel data) {
        viewModel.handleSuccess(data);
    }
}
