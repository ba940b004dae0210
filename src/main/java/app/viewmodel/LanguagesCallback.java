/*
 * Handles the language-list response for ProfileSettingsViewModel. A success publishes the list
 * through the view model and stores it as JSON in cache entry -9, and an error opens the view
 * model's retry dialog, whose retry fetches languages online again.
 */
package app.viewmodel;

import com.google.gson.Gson;
import com.norretra.ios.service.repository.model.resp.LanguagesRespModel;

import app.callback.ResponseListener;

import java.util.Date;
import java.util.List;

class LanguagesCallback implements ResponseListener<List<LanguagesRespModel>>
{
    final ProfileSettingsViewModel viewModel;

    LanguagesCallback(ProfileSettingsViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    private void retryLanguages()
    {
        viewModel.loadLanguagesOnline();
    }

    @Override
    public void onError(int error)
    {
        viewModel.showRetryDialog(error, () -> retryLanguages());
    }

    @Override
    public void onSuccess(List<LanguagesRespModel> data)
    {
          viewModel.setLanguages(data);

        String langModel = new Gson().toJson(data);
        // busy is set when a cached language list was read, so the existing entry is updated
        // instead of a second one being inserted.
        if (viewModel.state.busy)
        {
            viewModel.updateCaching(langModel, new Date(), -9L, -9);

        }
        else
        {
            viewModel.insertCaching(-9L, langModel, new Date(), -9);
        }
    }

}
