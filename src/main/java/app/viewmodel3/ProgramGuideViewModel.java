/*
 * Drives the program guide. onStart() creates the tab state, and selectDate() remembers a date and
 * requests that day's programs when the network is available; ProgramCallback then hands the
 * result to the ProgramListener set through setGuide(). The day methods change the tab state and
 * ask the listener to load for the selected date, or for viewState.startedAt when none was chosen.
 * viewState and programGuide are used without null checks, so onStart() and setGuide() must run
 * before these calls.
 */
package app.viewmodel3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import app.callback.ProgramListener;
import app.callback.RetryListener;

import app.logging.Logger;

import app.manager.NavigationBridge;

import app.onboarding.ProgramGuideTabState;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.ProgramReqModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Helper;

import java.util.Date;

public class ProgramGuideViewModel extends BaseViewModel {

    private final boolean arabic;
    public ProgramGuideTabState viewState;
    ProgramListener programGuide;
    private MutableLiveData<Boolean> loading;

    private Date selectedDate;

    public ProgramGuideViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
        // Fixed at construction: language id 2 maps to Arabic and every other id to English, so a
        // later language change does not affect this instance.
        String locale = userSessionManager.getCurrentLanguage() == 2 ? "ar" : "en";
        this.arabic = locale.equals("ar");
    }

    private void fetchProgramGuide(Date date, boolean isNetworkAvailable) {

        // When offline, no request or callback is made, so viewState is not advanced and no error
        // dialog appears.
        if (isNetworkAvailable) {
            ProgramCallback callback = new ProgramCallback(this, date);
            ProgramReqModel reqModel = new ProgramReqModel(Helper.getDateAPIFormat(date),
                    userSessionManager.getCurrentLanguage());

            disposables.add(repository.getProgramGuide(reqModel, callback));
        }
    }

    public void goBack() {
        NavigationBridge.getInstance().onArtistBackPress();
    }

    public LiveData<Boolean> getLoading() {
        // Created on the first call. showLoading() uses the field directly, so getLoading() must
        // have been called before it.
        if (loading == null)
            loading = new MutableLiveData<>();
        return loading;
    }

    /**
     * The date is stored before the request, so the day methods use it afterwards. Exceptions
     * thrown while starting the connectivity check are logged and not rethrown.
     */
    public void selectDate(Date date) {
        this.selectedDate = date;
        viewState.stop();
        try {
            checkConnectivity(isNetworkAvailable -> fetchProgramGuide(date, isNetworkAvailable));
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    public void showProgramError(int errorCode, RetryListener retryListener) {

        handleError(errorCode, false, true, retryListener);
    }

    public void loadNextDay() {

        // Each day method changes the tab state first, because the listener receives
        // viewState.state after that change.
        viewState.reset();

        programGuide.onProgramLoaded(
                viewState.state,
                selectedDate == null ? viewState.startedAt : selectedDate
        );
    }

    public void loadPreviousDay() {
        viewState.markCompleted();

        programGuide.onProgramLoaded(
                viewState.state,
                selectedDate == null ? viewState.startedAt : selectedDate
        );
    }

    public void loadToday() {

        viewState.markInProgress();

        programGuide.onProgramLoaded(
                viewState.state,
                selectedDate == null ? viewState.startedAt : selectedDate
        );
    }

    public void showLoading() {
        loading.setValue(true);
    }

    public void setGuide(ProgramListener programGuide) {
        this.programGuide = programGuide;
    }

    /**
     * The tab state is created only once, so it survives repeated starts.
     */
    @Override
    public void onStart() {
        if (viewState == null)
            viewState = new ProgramGuideTabState(arabic);
    }
}
