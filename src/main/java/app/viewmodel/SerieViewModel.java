/*
 * Holds state for a series screen: label ids parsed from a stored preference on start, the cached
 * episodes of a series for the current profile, and selection flags bound to the view.
 * fetchSerieIfOnline checks connectivity first. Online, it fetches the series and, when downloads
 * are allowed, hands the result to the download repository. Offline, it opens the offline-mode
 * screen and finishes. Failed fetches get a retry that calls fetchSerieIfOnline with the original
 * arguments. The request reads its id from the serie field, so that field must be set before
 * fetching.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.SerieReqModel;
import com.norretra.ios.service.repository.model.resp.SerieRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.room.roomModel.CachingEpisodeDownloadModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.view.ui.activity.LauncherActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.base.BaseViewModel;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.config2.DownloadUtil;
import app.onboarding.SelectionModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SerieViewModel extends BaseViewModel {

    public long serieId;

    public SerieRespModel serie;

    public boolean showEpisodes;

    private final MutableLiveData<List<CachingEpisodeDownloadModel>> episodes = new MutableLiveData<>();

    /**
     * Rebuilt as a new list on every onStart.
     */
    public ArrayList<Long> labelIds;

    /**
     * Must be set before loadEpisodes delivers a result, since the callbacks write its isEmpty
     * flag.
     */
    public SelectionModel episodeState;

    public final ObservableField<Boolean> allSelected = new ObservableField<>(false);

    public final ObservableField<Boolean> editMode = new ObservableField<>(false);

    public SerieViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    /**
     * Receives the two fetch arguments already exchanged by fetchSerieIfOnline, so first holds the
     * caller's second value and second holds the caller's first.
     */
    class SerieFetchCallback implements ResponseListener<SerieRespModel> {

        final SerieViewModel viewModel;

        final int first;

        final int second;


        SerieFetchCallback(SerieViewModel viewModel, int first, int second) {
            this.viewModel = viewModel;
            this.first = first;
            this.second = second;
        }

        @Override
        public void onError(int statusCode) {
            // the arguments go back in the order fetchSerieIfOnline received them
            handleError(statusCode,()-> retryFetch(second, first));
        }

        @Override
        public void onSuccess(SerieRespModel serie) {
            // Worked through: fetchSerieIfOnline(3, 5) stores first 5 and second 3, so
            // downloadSerie receives 5 and 4.
            setLoading(false);
            if (!LauncherActivity.downloadsDisabled){
                DownloadUtil.getInstance().getDownloadRepository().downloadSerie(serie,first,second+1);
            }
        }

        private void retryFetch(int israel, int usa) {
            viewModel.fetchSerieIfOnline(israel, usa);
        }
    }

    @Override
    public void onStart() {
        loadLabels();
    }

    void loadLabels(){
        String contentLabels = userSessionManager.getPref("LABELS");
        // Any non-digit text acts as a separator, e.g. "[12, 7]" yields 12 and 7; an empty value
        // yields an empty list.
        Pattern pattern = Pattern.compile("\\d+");
        Matcher matcher = pattern.matcher(contentLabels);
        labelIds = new ArrayList<>();
        while (matcher.find()) {
            labelIds.add(Long.parseLong(matcher.group()));
        }
    }

    private void handleError(int code, RetryListener listener) {
        handleError(code, false, true, listener);
    }

    /**
     * first and second go only to the callback. The request itself uses the serie details id, the
     * flag false and the current language.
     */
    private void fetchSerie(int first, int second, boolean isConnected) {
        if (isConnected) {
            setLoading(true);
            SerieFetchCallback serieFetchCallback = new SerieFetchCallback(this, first, second);
            disposables.add(repository.getSerie(new SerieReqModel(serie.getDetails().getId(), false, userSessionManager.getCurrentLanguage()), serieFetchCallback));
        } else {
            setLoading(false);
            // With no network the offline-mode screen is opened and this one finished, with no
            // retry.
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    public void loadEpisodes(long serieId, boolean showEpisodes) {
        this.showEpisodes = showEpisodes;
        // Skipped entirely when disposables is null, leaving episodes unchanged. The query runs on
        // the io scheduler and results arrive on the main thread, where setValue is allowed.
        if (disposables != null)
            disposables.add(cachingRepository.findAllEpisodeOfSerie(serieId, userSessionManager.getProfile().getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<List<CachingEpisodeDownloadModel>>() {
                        @Override
                        public void onSuccess(@NonNull List<CachingEpisodeDownloadModel> historyModels) {
                            // An empty result publishes a fresh empty list, replacing earlier
                            // items, and marks the state empty. An error only marks it not empty
                            // and publishes nothing.
                            if (historyModels.size() > 0) {
                                episodes.setValue(historyModels);
                                episodeState.isEmpty.set(false);
                            } else {
                                episodes.setValue(new ArrayList<>());
                                episodeState.isEmpty.set(true);
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            episodeState.isEmpty.set(false);
                        }
                    }));
    }

    public LiveData<List<CachingEpisodeDownloadModel>> getEpisodes() {
        return episodes;
    }

    public void fetchSerieIfOnline(int first, int second) {
        // The arguments reach fetchSerie swapped; SerieFetchCallback's retry swaps them back.
        checkConnectivity(isNetwork -> fetchSerie(second, first, isNetwork));
    }

    public void setAllSelected(boolean selected) {
        allSelected.set(selected);
    }

}
