/*
 * Loads one rail of a selected program and passes changes to that rail on to observers. initialize
 * picks the source: either the in-memory program list from NavigationBridge, or a cached JSON list
 * that is read on an IO thread and parsed on the main thread. Both paths end in applyPrograms,
 * which hands the rail to a lazily created RailTimelineBinder and saves its channels. The binder
 * calls back through RailsCallback. Add and remove events reach LiveData after a connectivity
 * check, and load failures show an error and navigate back.
 */
package app.viewmodel3;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.Rail;
import com.norretra.ios.service.repository.model.resp.program.Program;
import com.norretra.ios.service.repository.model.resp.program.ProgramRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.room.roomModel.CachingModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.EventThreeParameter;

import app.model.AdvertisementConfig;
import app.callback.RailsCallback;
import app.callback.DataListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import app.base.BaseViewModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.manager.NavigationBridge;

import app.onboarding.RailTimelineBinder;

public class EpgViewModel extends BaseViewModel implements RailsCallback {
    public RailTimelineBinder railTimelineBinder;
    /**
     * Starts true so the view shows content until a load finds the rail empty or the cache read
     * fails.
     */
    public final ObservableField<Boolean> hasItems;
    public Rail rail;
    private int programIndex;
    private DataListener dataListener;
    /**
     * loadingCache stays true after a successful parse, so only the first cached result is
     * applied. A parse failure resets it so that a later result can still be applied.
     */
    private boolean loadingCache, isLive;
    /**
     * Set in onStart and captured by the binder when it is first created. Reassigning it later
     * does not reach an existing binder.
     */
    private Date startDate;
    /**
     * Created lazily by the matching getters. Each getter must run before its first post, since
     * the post methods write to these fields directly.
     */
    private MutableLiveData<EventThreeParameter<ArrayList<AdvertisementConfig>, Integer, ListRailsModel>> railItemsAddedEvent, railItemsRemovedEvent;

    public EpgViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
        loadingCache = false;
        hasItems = new ObservableField<>(true);
    }

    private void fetchCachedPrograms() {
        disposables.add(getCachingSingle(-10, -10).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<CachingModel>() {
                    @Override
                    public void onSuccess(@NonNull CachingModel cachingModel) {
                        if (!loadingCache) {
                            loadingCache = true;
                            List<ProgramRespModel> programs;
                            try {
                                Gson gson = new Gson();
                                Type type = new TypeToken<List<ProgramRespModel>>() {
                                }.getType();
                                programs = gson.fromJson(cachingModel.getModelValue(), type);
                            } catch (Exception e) {
                                loadingCache = false;
                                programs = new ArrayList<>();
                            }
                            applyPrograms(programs);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // A failed cache read only clears hasItems, without the error message and
                        // back navigation used by applyPrograms.
                        hasItems.set(false);
                    }
                }));
    }

    private void handleRailItemsRemoved(ArrayList<AdvertisementConfig> adsConfig, int adsSequence, ListRailsModel rail, boolean connected) {
        postRailItemsRemoved(adsConfig, adsSequence, rail);
    }

    private void handleRailItemsAdded(ArrayList<AdvertisementConfig> adsConfig, int adsSequence, ListRailsModel rail, boolean connected) {
        postRailItemsAdded(adsConfig, adsSequence, rail);
    }

    private static void navigateBack() {
        NavigationBridge.getInstance().onArtistBackPress();
    }

    private void applyPrograms(List<ProgramRespModel> programs) {
        try {
            // Index 1 is the program's second rail. A program with fewer than two rails, or a
            // programIndex past the end of the list, throws here and is caught below.
            rail = programs.get(programIndex).getRails().get(1);
            hasItems.set(rail.getList().size() > 0);
            // Built once from the listener, live flag and start date current at that moment. Later
            // calls reuse it and only reload the rail.
            if (railTimelineBinder == null)
                railTimelineBinder = new RailTimelineBinder(userSessionManager, dataListener, this, isLive, startDate);
            railTimelineBinder.loadRail(rail);
            userSessionManager.saveListChannels(rail.getList());
        } catch (IndexOutOfBoundsException e) {
            retryAfterError();
        }
    }

    private void postRailItemsRemoved(ArrayList<AdvertisementConfig> adsConfig, Integer adsSequence, ListRailsModel rail) {
        railItemsRemovedEvent.setValue(new EventThreeParameter<>(adsConfig, adsSequence, rail));
    }

    private void postRailItemsAdded(ArrayList<AdvertisementConfig> adsConfig, Integer adsSequence, ListRailsModel rail) {
        railItemsAddedEvent.setValue(new EventThreeParameter<>(adsConfig, adsSequence, rail));
    }

    private void retryAfterError() {
        // No load is repeated here: back navigation runs one second later on the main looper,
        // while the error parameters are set immediately.
        new Handler(Looper.getMainLooper()).postDelayed(EpgViewModel::navigateBack, 1000);
        setErrorParams(com.norretra.ios.R.string.error_message_try_again, false, false);
    }

    public LiveData<EventThreeParameter<ArrayList<AdvertisementConfig>, Integer, ListRailsModel>> getRailItemsRemoved() {
        if (railItemsRemovedEvent == null) {
            railItemsRemovedEvent = new MutableLiveData<>();
        }
        return railItemsRemovedEvent;
    }

    public LiveData<EventThreeParameter<ArrayList<AdvertisementConfig>, Integer, ListRailsModel>> getRailItemsAdded() {
        if (railItemsAddedEvent == null) {
            railItemsAddedEvent = new MutableLiveData<>();
        }
        return railItemsAddedEvent;
    }

    public void initialize(int selectedProgramIndex, boolean cachingData, DataListener dataListener, boolean isLiveProg) {
        this.dataListener = dataListener;
        this.programIndex = selectedProgramIndex;
        this.isLive = isLiveProg;
        // A programIndex of -1 loads nothing and leaves hasItems as it was. The fields are
        // assigned first because applyPrograms may build the binder from them. With cachingData
        // true the list is applied synchronously; otherwise the cache is read asynchronously.
        if (selectedProgramIndex != -1) {
            if (cachingData) applyPrograms(NavigationBridge.getInstance().getPrograms());
            else fetchCachedPrograms();
        }
    }

    @Override
    public void onRailItemsAdded(ArrayList<AdvertisementConfig> adsConfig, int adsSequence, ListRailsModel rail) {
        // Posting happens inside the connectivity callback, which supplies the resolved
        // connectivity state along with the event.
        checkConnectivity(connected -> handleRailItemsAdded(adsConfig, adsSequence, rail, connected));
    }

    @Override
    public void onRailItemsRemoved(ArrayList<AdvertisementConfig> adsConfig, int adsSequence, ListRailsModel rail) {
        checkConnectivity(connected -> handleRailItemsRemoved(adsConfig, adsSequence, rail, connected));
    }

    @Override
    public void onProgramSelected(Program program) {
        // Requires initialize to have run first, because dataListener is only assigned there.
        dataListener.onProgramData(program);
    }

    @Override
    public void onStart() {
        // Uses the Date stored in the bundle under "Date" when present, otherwise the current
        // time.
        startDate = bundle.getSerializable("Date") != null ? (Date) bundle.getSerializable("Date") : new Date();
    }
}
