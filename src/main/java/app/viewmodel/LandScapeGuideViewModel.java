/*
 * Loads a programme guide for a chosen date and tracks a day-step state object, calendar, that the
 * view shares. selectDate stores the date, locks the state and, after a connectivity check,
 * requests the guide for that date in the current language. On success, the result goes to the
 * guide listener with the current step, and then the state advances. The previous, next and today
 * actions set the step and publish the date and step through programsEvent. getPrograms must
 * create programsEvent before any of those actions runs.
 */
package app.viewmodel;

import android.app.DatePickerDialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.ProgramReqModel;
import com.norretra.ios.service.repository.model.resp.program.ProgramRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.EventTwoParameter;
import com.norretra.ios.utils.Helper;

import app.base.BaseViewModel;
import app.callback.ProgramListener;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.onboarding.LandScapeGuideDayState;

import java.util.Date;
import java.util.List;

import app.logging.Logger;

public class LandScapeGuideViewModel extends BaseViewModel {

    private Date selectedDate;
    private ProgramListener guideAdapter;
    private MutableLiveData<EventTwoParameter<Date,Integer>> programsEvent;
    public DatePickerDialog datePicker;
    public LandScapeGuideDayState calendar;

    public LandScapeGuideViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    @Override
    public void onStart() {
        // Created only once, so the day state survives later starts of the same view model.
        if (calendar == null){
            calendar = new LandScapeGuideDayState();
        }
    }

    public void selectDate(Date date) {
        selectedDate = date;
        calendar.lock();
        try {
            // Exceptions thrown while checking connectivity are logged and not rethrown.
            checkConnectivity(isNetwork -> fetchPrograms(date,isNetwork));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public LiveData<EventTwoParameter<Date,Integer>> getPrograms() {
        if (programsEvent==null)
            programsEvent = new MutableLiveData<>();
        return programsEvent;
    }

    public void showPreviousDay(){
        calendar.resetStep();
        publishDate();
    }

    public void showNextDay(){
        calendar.setStepTwo();
        publishDate();
    }

    public void showToday(){
        calendar.setStepOne();
        publishDate();
    }

    public void publishDate(){
        // Falls back to calendar.createdAt until a date has been selected.
        programsEvent.setValue(new EventTwoParameter<>(selectedDate == null ? calendar.createdAt : selectedDate,calendar.step));
    }

    public void handleError(int code, RetryListener listener) {
        handleError(code,false,true,listener);
    }

    /** The screen that shows the loaded programmes; set before a date is selected. */
    public void setGuide(ProgramListener guideAdapter) {
        this.guideAdapter = guideAdapter;
    }

    public void hideProgress(){
        setLoading(false);
    }

    private void fetchPrograms(Date initialDate, boolean networkConnected) {
        // When offline, nothing is requested and no error is reported.
        if (networkConnected){
            ResponseListener<List<ProgramRespModel>> fetchProgramsListener = new ResponseListener<List<ProgramRespModel>>() {
                @Override
                public void onSuccess(List<ProgramRespModel> response) {
                    // The listener gets the step before advance() changes it.
                    guideAdapter.onProgramsLoaded(calendar.step,response,initialDate);
                    calendar.advance();
                }

                @Override
                public void onError(int statusCode) {
                    // The retry goes through selectDate, so it locks the state and checks
                    // connectivity again before refetching.
                    handleError(statusCode,()-> selectDate(initialDate));
                    hideProgress();
                }
            };
            disposables.add(repository.getProgramGuide(
                    new ProgramReqModel(Helper.getDateAPIFormat(initialDate),userSessionManager.getCurrentLanguage()),
                    fetchProgramsListener));
        }
    }
}
