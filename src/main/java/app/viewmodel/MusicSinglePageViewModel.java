/*
 * Drives a single-song page: onStart builds the bindable fields, reads the song id from the bundle
 * and starts a load that first checks connectivity. When online, the repository request reports
 * back to MusicDetailsCallback, which either fills the page through showDetails and
 * populateDetails or routes to a not-found, restricted-content or retry path. When offline, it
 * opens the offline screen and closes this one. The short field names and the layout-facing names
 * point to the same ObservableField objects, so setting one updates both.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.callback.ResponseListener;
import app.callback.RetryListener;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.MusicDetailsReq;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.MusicSingleRespModel;
import com.norretra.ios.service.repository.model.resp.SubscriptionsRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.view.ui.activity.ContactSupportActivity;
import com.norretra.ios.view.ui.activity.NewLoginActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;
import com.norretra.ios.view.ui.activity.RestrictedContentActivity;

import java.util.List;

import app.logging.Logger;

public class MusicSinglePageViewModel extends BaseViewModel {
    private MutableLiveData<List<ListRailsModel>> singers;
    public ObservableField<String> name, subtitle, thumbnail;
    private MutableLiveData<List<ListRailsModel>> moreRails;
    private MutableLiveData<List<SubscriptionsRespModel>> subscriptions;
    public ObservableField<Integer> titleRes;
    public ObservableField<Boolean> loaded;
    public ObservableField<Boolean> loading;
    /** The same fields under the names the page's layout reads them by. */
    public ObservableField<String> title, imageUrl;
    public ObservableField<Integer> count;
    public ObservableField<Boolean> contentVisible, buttonVisible;
    public long musicId;

    public MusicSinglePageViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }


    // Formats a duration in seconds as compact text such as 1h2m3s.
    private static String toSimpleDuration(int totalSecs) {
        // Splits with integer division: 3723 gives hours 1, minutes (123 / 60) 2 and seconds 3,
        // which the first branch turns into 1h2m3s.
        long hours = totalSecs / 3600;
        long minutes = (totalSecs % 3600) / 60;
        long seconds = totalSecs % 60;

        String timeString = "";

        // Each branch leaves out the parts that are zero; for example, 3605 gives 1h5s and 120
        // gives 2m.
        if (hours != 0 && minutes != 0 && seconds != 0) {
            timeString = hours + "h" + minutes + "m" + seconds + "s";
        } else if (hours != 0 && minutes != 0 && seconds == 0) {
            timeString = hours + "h" + minutes + "m";
        } else if (hours != 0 && minutes == 0 && seconds != 0) {
            timeString = hours + "h" + seconds + "s";
        } else if (hours == 0 && minutes != 0 && seconds != 0) {
            timeString = minutes + "m" + seconds + "s";
        } else if (hours == 0 && minutes != 0 && seconds == 0) {
            timeString = minutes + "m";
        } else if (hours == 0 && minutes == 0 && seconds != 0) {
            timeString = seconds + "s";
        } else {
            timeString = hours + "h" + minutes + "m";
        }

        return timeString;

    }

    private void loadMusic(long musicId) {
        titleRes.set(R.string.music);
        // The request is made only inside the connectivity callback. The id is passed along rather
        // than read from the field, which lets a retry reload the same song.
        checkConnectivity(isOnline -> fetchMusicDetails(musicId, isOnline));
    }

    /**
     * Loads the song whose id onStart read from the bundle.
     */
    private void loadCurrentMusic() {
        titleRes.set(R.string.music);
        loadMusic(musicId);
    }

    /**
     * Receives the repository's answer for one song id and keeps that id so a retry can request
     * the same song again.
     */
    private class MusicDetailsCallback implements ResponseListener<MusicSingleRespModel> {
        private final MusicSinglePageViewModel owner;
        private final long musicId;

        MusicDetailsCallback(MusicSinglePageViewModel owner, long musicId) {
            this.owner = owner;
            this.musicId = musicId;
        }

        @Override
        public void onSuccess(MusicSingleRespModel response) {
            // A response without details is treated the same as a 404 error and shows the
            // not-found screen.
            if (response != null && response.getDetails() != null) {
                owner.showDetails(response);
            } else {
                owner.showNotFound();
            }
        }

        @Override
        public void onError(int error) {
            if (error == 404) {
                owner.showNotFound();
            } else if (error == 497) {
                // Content is restricted for this user
                Bundle args = new Bundle();
                args.putString("RESTRICTED_TYPE", "songs");
                owner.navigate(
                        RestrictedContentActivity.class,
                        true,
                        false,
                        args
                );
                // After the restricted screen opens, this page is closed only when no user is
                // logged in.
                if (!owner.userSessionManager.getIsLoggedIn()) {
                    owner.finish();
                }
            } else {
                // Any other code goes to the shared error handling, with a retry that restarts the
                // whole load, including the connectivity check.
                owner.handleError(error, () -> retryLoad(musicId));
            }
            // Runs after every error branch, so the loading state clears whichever path was taken.
            owner.setLoading(false);
        }

        private void retryLoad(long musicId) {
            owner.loadMusic(musicId);
        }
    }

    /**
     * Fixes the base handler's two flags to false and true for this page, so only the code and the
     * retry differ between calls.
     */
    private void handleError(int error, RetryListener retryAction) {
        handleError(error, false, true, retryAction);
    }

    private void showDetails(MusicSingleRespModel r) {
        // Passes online as true, since this path runs only after an online request succeeded, and
        // takes the plan list from the song details.
        populateDetails(r, true, r.getDetails().getPlans());
    }

    private void fetchMusicDetails(long musicId, boolean isOnline) {
        if (isOnline) {
            // The request subscription is added to disposables, a field from the base class. The
            // request carries the current language and the song id, and the false flag is sent as
            // given.
            disposables.add(repository.getMusicDetails(
                    new MusicDetailsReq(userSessionManager.getCurrentLanguage(), false, musicId),
                    new MusicSinglePageViewModel.MusicDetailsCallback(this, musicId)
            ));
        } else {
            // When offline, nothing is fetched: loading is cleared, the offline screen opens and
            // this page closes.
            setLoading(false);
            navigate(OfflineModeActivity.class, false, true, null);
            finish();
        }
    }

    private void showNotFound() {
        Bundle args = new Bundle();
        // Opens the offline screen with is404 set to true. Unlike the offline path, this page is
        // not finished here.
        args.putBoolean("is404", true);
        navigate(OfflineModeActivity.class, false, true, args);
    }

    /**
     * Creates the LiveData on the first call and returns the same object afterwards.
     * populateDetails writes into this field directly.
     */
    public LiveData<List<ListRailsModel>> getSingers() {
        if (singers == null) {
            singers = new MutableLiveData<>();
        }
        return singers;
    }

    public LiveData<List<ListRailsModel>> getMoreRails() {
        if (moreRails == null) {
            moreRails = new MutableLiveData<>();
        }
        return moreRails;
    }

    public LiveData<List<SubscriptionsRespModel>> getSubscriptions() {
        if (subscriptions == null) {
            subscriptions = new MutableLiveData<>();
        }
        return subscriptions;
    }

    /** The page's back button. */
    public void onPrevClicked() {
        close();
    }

    /** The page's log-in button. */
    public void onNextClicked() {
        openLogin();
    }

    /** The page's contact-support button. */
    public void onSecondButtonClicked() {
        openContactSupport();
    }

    public void openContactSupport() {
        navigate(ContactSupportActivity.class, false, true, null);
    }

    public void close() {
        finish();
    }

    public void openLogin() {
        Bundle args = new Bundle();
        args.putBoolean("IS_LOGIN", true);
        navigate(
                NewLoginActivity.class,
                false,
                true,
                args
        );
    }

    public void populateDetails(MusicSingleRespModel musicDetails, boolean isOnline, List<SubscriptionsRespModel> plans) {
        // Fills the page only when the response has a more-rails list and the call is online.
        // Otherwise nothing changes and loaded stays false.
        if (musicDetails.getMore() != null && isOnline) {
            Logger.log("MusicSinglePageViewModel artist list size= " + musicDetails.getDetails());

            // Language codes above 1 format the duration as Arabic and all others as English. All
            // whitespace is then stripped, so a result such as "1h 2m" becomes "1h2m".
            String duration =
                    Methods.checkDurationAndReturnShort(
                            Methods.nf,
                            toSimpleDuration((int) musicDetails.getDetails().getDuration()),
                            userSessionManager.getCurrentLanguage() > 1 ? "ar" : "en"
                    ).replaceAll("\\s+", "");

            // The subtitle joins the compact duration and the release date with " | ", for example
            // 3m5s followed by the date text.
            String subtitle = duration + " | " +
                    musicDetails.getDetails().getReleasedDate();

            name.set(musicDetails.getDetails().getName());
            this.subtitle.set(subtitle);
            this.thumbnail.set(musicDetails.getDetails().getThumbnail());
            // These three LiveData fields exist only if their getters were called first, so those
            // getters must run before a successful response arrives.
            singers.setValue(musicDetails.getDetails().getSingers());
            moreRails.setValue(musicDetails.getMore());
            subscriptions.setValue(plans);
            // Set last, so anything shown through contentVisible appears only after all the fields
            // above are filled.
            loaded.set(true);
        }
    }
    @Override
    public void onStart() {
        // The fields are recreated on each onStart, so a binding made to an earlier object does
        // not see later updates.
        this.loaded = new ObservableField<>(false);
        this.loading = new ObservableField<>(false);
        this.name = new ObservableField<>("");
        this.thumbnail = new ObservableField<>("");
        this.titleRes = new ObservableField<>(0);
        this.subtitle = new ObservableField<>("");
        // The layout names share the same objects as the short names: setting name also updates
        // title, and loading drives buttonVisible.
        this.title = name;
        this.imageUrl = thumbnail;
        this.count = titleRes;
        this.contentVisible = loaded;
        this.buttonVisible = loading;
        // Song id from the bundle's "ID" entry; it is 0 when the key is absent.
        this.musicId = bundle.getLong("ID", 0);

        loadCurrentMusic();
    }
}
