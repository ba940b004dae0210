/*
 * Receives the reply to MusicDetailViewModel.fetchArtistId. It either routes an error or publishes
 * the artist id paired with the music id that was asked for.
 */
package app.viewmodel;

import android.os.Bundle;

import com.norretra.ios.utils.EventTwoParameter;
import com.norretra.ios.view.ui.activity.RestrictedContentActivity;

import app.callback.ResponseListener;

class ArtistIdCallback implements ResponseListener<Object> {
    final MusicDetailViewModel viewModel;
    final long artistId;

    ArtistIdCallback(MusicDetailViewModel viewModel, long id) {
        this.viewModel = viewModel;
        this.artistId = id;
    }

    @Override
    public void onError(int errorCode) {
        // 404 opens the offline screen with an is404 flag, 497 opens the restricted-content screen
        // for songs, and any other code goes to the error path without a retry.
        if (errorCode == 404) {
            viewModel.openOfflineModeWithCode(errorCode);
        } else if (errorCode == 497) {
            Bundle bundle = new Bundle();
            bundle.putString("RESTRICTED_TYPE", "songs");
            viewModel.navigate(RestrictedContentActivity.class, false, false, bundle);
        } else {
            viewModel.handleError(errorCode, false, false);
        }
    }

    @Override
    public void onSuccess(Object response) {
        // The response is read through toString and parsed as a long, so a value that is not a
        // number throws NumberFormatException here. The event holds the artist id first and the
        // requested music id second.
        this.viewModel.artistIdLiveData.setValue(new EventTwoParameter<>(Long.parseLong(response.toString()), this.artistId));
    }
}
