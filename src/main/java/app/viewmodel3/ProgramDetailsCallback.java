/*
 * Receives program details requested by ProgramViewModel.loadDetails. A 404 opens the not-found
 * screen with no retry, while other errors go to the view model's error handling with a retry for
 * the same program id. Success runs the details through the rail and channel path before the
 * response itself is posted.
 */
package app.viewmodel3;

import com.norretra.ios.service.repository.model.req.GetLiveStreamDetailsResp;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;

import app.callback.ResponseListener;

import java.util.ArrayList;
import java.util.List;

final class ProgramDetailsCallback implements ResponseListener<GetLiveStreamDetailsResp> {
    final ProgramViewModel programViewModel;
    final long programId;

    ProgramDetailsCallback(ProgramViewModel programViewModel, long programId) {
        this.programViewModel = programViewModel;
        this.programId = programId;
    }

    private void reloadDetails(long programId) {
        programViewModel.requestDetails(programId);
    }

    @Override
    public void onError(int errorCode) {
        // A 404 skips delegateError, so no retry is offered; both error branches collapse the full
        // text.
        if (errorCode == 404) {
            programViewModel.showNotFound(programViewModel);
            programViewModel.state.showFullText.set(Boolean.FALSE);
            return;
        }
        programViewModel.state.showFullText.set(Boolean.FALSE);
        programViewModel.delegateError(programViewModel, errorCode, () -> reloadDetails(programId));
    }

    @Override
    public void onSuccess(GetLiveStreamDetailsResp response) {
        List<ListRailsModel> list = new ArrayList<>();
        // The details become the only rail, so findRailIndex returns 0 whatever state.timestamp
        // holds, and row 0 goes to channelsData; the current language is passed in the startMillis
        // position.
        list.add(response.getDetails());
        programViewModel.publishRails(programViewModel, list, programViewModel.getLanguage(), programViewModel.state.timestamp);
        // Posted after publishRails; liveStreamDetailsData must have been created by
        // getDetailsData before this runs.
        programViewModel.getLiveStreamDetailsData(programViewModel).setValue(response);
    }
}
