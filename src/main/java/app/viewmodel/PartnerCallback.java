/*
 * Handles the partner reply for MusicDetailViewModel. Errors stop loading. 404 opens the offline
 * screen, 497 opens the restricted screen with type other, and any other code shows an error with
 * a retry through fetchPartners. A non-null partner is cached as JSON under id 0 and type 17, the
 * key loadCachedPartners reads, then set on DrawerMenuBuilder before a refresh event.
 */
package app.viewmodel;

import android.os.Bundle;

import com.google.gson.Gson;
import com.norretra.ios.service.repository.model.resp.PartnerRespModel;
import com.norretra.ios.view.ui.activity.RestrictedContentActivity;

import app.callback.ResponseListener;
import app.config.DrawerMenuBuilder;

import java.util.Date;

class PartnerCallback implements ResponseListener<PartnerRespModel> {
    final MusicDetailViewModel viewModel;

    PartnerCallback(MusicDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(int errorCode) {
        this.viewModel.setLoading(false);
        if (errorCode == 404) {
            this.viewModel.openOfflineModeWithCode(errorCode);
        } else if (errorCode == 497) {
            Bundle bundle = new Bundle();
            bundle.putString("RESTRICTED_TYPE", "other");
            this.viewModel.navigate(RestrictedContentActivity.class, false, false, bundle);
        } else {
            this.viewModel.showErrorWithRetry(errorCode, this::retryFetchPartners);
        }
    }

    private void retryFetchPartners() {
        this.viewModel.fetchPartners();
    }

    @Override
    public void onSuccess(PartnerRespModel partner) {
        if (partner != null) {
            // partnerCached is true only after loadCachedPartners found a row; then that row is
            // updated, and otherwise a new one is inserted.
            if (this.viewModel.partnerCached) {
                this.viewModel.updateCaching(new Gson().toJson(partner),
                        new Date(), 0L, 17);
            } else
                this.viewModel.insertCaching(0L, new Gson()
                        .toJson(partner), new Date(), 17);
            DrawerMenuBuilder.partner = partner;
            this.viewModel.postRefreshEvent();
        }
    }
}
