/*
 * Handles the account verification response for VerifyCodeViewModel. On success it marks the
 * session verified, reopens the launcher and logs the outcome. On failure it signals the view,
 * offers a retry with the same code and counts the failed attempt.
 */
package app.viewmodel;

import android.os.Bundle;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.utils.Event;
import com.norretra.ios.view.ui.activity.LauncherActivity;

import app.callback.ResponseListener;

class VerifyCodeCallback implements ResponseListener<Object>
{
    final VerifyCodeViewModel viewModel;
    final CharSequence submittedCode;

    VerifyCodeCallback(VerifyCodeViewModel viewModel, CharSequence submittedCode)
    {
        this.viewModel = viewModel;
        this.submittedCode = submittedCode;
    }

    @Override
    public void onSuccess(Object result)
    {
        viewModel.setLoading(false);
        viewModel.userSessionManager.setIsVerified(true);
        ApplicationContext.instance.onAccountVerified();

        Bundle bundle = new Bundle();
        bundle.putBoolean("closeExploreActvity", true);
        bundle.putBoolean("IS_ACCOUNT_CREATED", true);
        viewModel.navigate(LauncherActivity.class, true, false, bundle);
        viewModel.finish();

        // With 0 earlier failures this logs Successful_first_try; with 1 or more it logs
        // Successful_next_try.
        viewModel.trackVerification(viewModel.getFailedAttempts() >= 1 ? "Successful_next_try" : "Successful_first_try");
        viewModel.verified = true;
    }

    @Override
    public void onError(int code)
    {
        viewModel.getResultLiveData().setValue(new Event<>(true));
        viewModel.postTrue();
        // The retry uses the captured submittedCode, so clearing the form below does not change
        // what is resubmitted.
        viewModel.handleRequestError(code, () -> retrySubmit(submittedCode));
        viewModel.form.showError();
        viewModel.setFailedAttempts(viewModel.getFailedAttempts()+1);
        viewModel.form.clearCode();
    }

    private void retrySubmit(CharSequence submittedCode)
    {
        viewModel.submitCode(submittedCode);
    }
}
