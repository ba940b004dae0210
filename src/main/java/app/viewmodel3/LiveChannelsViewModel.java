/*
 * Holds the program guide for a live channels screen. loadPrograms reads a cached JSON list of
 * programs, stores it in a ProgramTabsModel and publishes the rails of the current tab. The
 * constructor registers a refresh listener with NavigationBridge that calls loadPrograms again.
 * The tab navigation methods move the tab state and then post the selected program's rails
 * together with its index. A Timer re-posts a carousel adapter on a fixed schedule until onCleared
 * cancels it.
 */
package app.viewmodel3;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.resp.Rail;
import com.norretra.ios.service.repository.model.resp.program.ProgramRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.room.roomModel.CachingModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.EventTwoParameter;

import app.callback.RefreshListener;

import app.onboarding.ProgramTabsModel;

import app.base.BaseViewModel;

import app.manager.NavigationBridge;

import app.rails.RailCarouselAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LiveChannelsViewModel extends BaseViewModel {
    public ProgramTabsModel programState;
    /**
     * Shared by every scheduleProgramUpdates call and cancelled in onCleared; once cancelled,
     * scheduling another task on it throws IllegalStateException.
     */
    private final Timer timer;
    /**
     * Created lazily by getProgramLiveData; postProgram needs that getter to have been called
     * first.
     */
    private MutableLiveData<RailCarouselAdapter> programLiveData;
    /**
     * Created lazily by getTabRailsEvent; postRails and the tab navigation methods need that
     * getter to have been called first.
     */
    private MutableLiveData<EventTwoParameter<List<Rail>, Integer>> railsEvent;
    private final MutableLiveData<List<Rail>> railsData = new MutableLiveData<>();

    public LiveChannelsViewModel(Repository repository,
                             UserSessionManager sessionManager,
                             CachingRepository cachingRepository) {
        super(repository, sessionManager, cachingRepository);
        timer = new Timer();
        if (programState == null) programState = new ProgramTabsModel();
        // The listener reloads programs whenever the bridge requests a program guide refresh;
        // reset requests are ignored.
        NavigationBridge.getInstance().requestProgramGuideRefresh(new RefreshListener() {
            @Override
            public void onRefresh() {
                loadPrograms();
            }

            @Override
            public void onRefreshReset() {

            }
        });
    }

    @Override
    public void onStart() {

    }

    public void refreshSession() {
        NavigationBridge.getInstance().onArtistBackPress();
    }

    public long getCurrentLanguage() {
        return userSessionManager.getCurrentLanguage();
    }

    public void loadPrograms() {
        try {
            // The catch covers only building and subscribing the chain; onSuccess and onError run
            // later on the main thread.
            disposables.add(getCachingSingle(-10L, -10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<CachingModel>() {
                        @Override
                        public void onSuccess(@NonNull CachingModel cachingModel) {
                            // Anonymous TypeToken subclass keeps the generic List type, so Gson
                            // builds ProgramRespModel elements instead of untyped maps.
                            final Type type = new TypeToken<List<ProgramRespModel>>() {
                            }.getType();
                            final Gson gson = new Gson();
                            final List<ProgramRespModel> programs = gson.fromJson(cachingModel.getModelValue(), type);
                            programState.showHelp.set(false);
                            programState.programs = programs;
                            // Publishes the rails at the stored tabIndex; the parsed list must
                            // contain that index.
                            railsData.setValue(programs.get(programState.tabIndex).getRails());
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {

                        }
                    }));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public LiveData<RailCarouselAdapter> getProgramLiveData() {
        if (programLiveData == null)
            programLiveData = new MutableLiveData<>();
        return programLiveData;
    }

    public LiveData<EventTwoParameter<List<Rail>, Integer>> getTabRailsEvent() {
        if (railsEvent == null)
            railsEvent = new MutableLiveData<>();

        return railsEvent;
    }

    public LiveData<List<Rail>> getRailsData() {
        return railsData;
    }

    public void nextProgram() {
        programState.resetState();
        // Posts the rails of whatever tab resetState leaves selected. programs must already be set
        // by loadPrograms.
        postRails(programState.programs.get(programState.tabIndex).getRails(), programState.tabIndex);
    }

    public void previousProgram() {
        programState.goToStepThree();
        postRails(programState.programs.get(programState.tabIndex).getRails(), programState.tabIndex);
    }

    public void nextRandomProgram() {
        programState.goToStepTwo();
        postRails(programState.programs.get(programState.tabIndex).getRails(), programState.tabIndex);
    }

    public void postProgram(RailCarouselAdapter railCarouselAdapter) {
        // Uses postValue because the Timer calls this from its own background thread.
        if (railCarouselAdapter != null) programLiveData.postValue(railCarouselAdapter);
    }

    // Re-posts the adapter once a minute
    public void scheduleProgramUpdates(RailCarouselAdapter railCarouselAdapter) {
        // Runs the first post immediately, then every 60000 ms. Each call adds another task to the
        // same timer.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                postProgram(railCarouselAdapter);
            }
        }, 0L, 60000L);
    }

    public void postRails(List<Rail> railList, Integer program) {
        // Uses setValue, so this must run on the main thread.
        railsEvent.setValue(new EventTwoParameter<>(railList, program));
    }

    @Override
    protected void onCleared() {
        // Stops all scheduled posts before the base class releases its resources.
        timer.cancel();
        super.onCleared();
    }
}
