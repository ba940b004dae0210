/*
 * Returns one date's program-guide response to ProgramGuideViewModel. Success passes the current
 * tab state, the programs and the requested date to the guide listener, then advances the tab
 * state. Failure advances the state, shows an error dialog whose retry selects the same date
 * again, and navigates back.
 */
package app.viewmodel3;

import app.callback.ResponseListener;

import com.norretra.ios.service.repository.model.resp.program.ProgramRespModel;

import java.util.Date;
import java.util.List;

class ProgramCallback implements ResponseListener<List<ProgramRespModel>> {
    final ProgramGuideViewModel viewModel;
    final Date date;

    ProgramCallback(ProgramGuideViewModel viewModel, Date date) {
        this.viewModel = viewModel;
        this.date = date;
    }

    private void reselectDate(Date date) {
        viewModel.selectDate(date);
    }

    @Override
    public void onError(int errorCode) {
        viewModel.viewState.advance();
        viewModel.showProgramError(errorCode, () -> reselectDate(date));
        viewModel.goBack();
    }

    @Override
    public void onSuccess(List<ProgramRespModel> programGuide) {
        // viewState.state is read before advance(), so the listener receives the state as it was
        // before this response moves it on.
        viewModel.programGuide
                .onProgramsLoaded(
                        viewModel.viewState.state,
                        programGuide,
                        date);

        viewModel.viewState.advance();
    }
}
