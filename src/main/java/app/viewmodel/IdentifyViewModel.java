/*
 * Drives an identify dialog. onStart reads a MyProfilesRespModel from the bundle. onIdentifyClick
 * checks connectivity, then either sends an identify request or opens the offline screen; on
 * success it forwards the profile and the response to ChooseCommunicationChannelActivity. The
 * setters write the observable fields the layout binds, and loading stays on while a request runs.
 */
package app.viewmodel;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.resp.IdentifyRespModel;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.view.ui.activity.ChooseCommunicationChannelActivity;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.base.BaseViewModel;
import app.callback.ResponseListener;
import app.callback.RetryListener;

public class IdentifyViewModel extends BaseViewModel {

    /**
     * Text starts empty, both options start visible and loading starts off. The names are the
     * ones the dialog layout binds: description is the title line, title the line under it,
     * subtitle the button's text, logo the small top icon (shown while loading is on), enabled the
     * button and visible the second option.
     */
    public final ObservableField<String> description = new ObservableField<>("");
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<String> subtitle = new ObservableField<>("");
    public final ObservableField<Drawable> icon = new ObservableField<>();
    public final ObservableField<Drawable> logo = new ObservableField<>();
    public final ObservableField<Boolean> enabled = new ObservableField<>(true);
    public final ObservableField<Boolean> visible = new ObservableField<>(true);
    public final ObservableField<Boolean> loading = new ObservableField<>(false);
    /**
     * Set in onStart and read in the success callback, so onStart must run before a successful
     * identify response arrives.
     */
    private MyProfilesRespModel profile;

    public IdentifyViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    /**
     * hasNetwork comes from checkConnectivity. With a network, the request's disposable is kept in
     * disposables; without one, loading is cleared and the offline screen opens instead.
     */
    private void identify(ResponseListener<IdentifyRespModel> responseListener, boolean hasNetwork) {
        if (hasNetwork) {
            setLoading(true);
            disposables.add(repository.identifyPassCode(new Object(), responseListener));
        } else {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    private void showError(int errorCode, RetryListener retryListener) {
        // Forwards to the base four-argument handleError with the flags false and true, passing
        // retryListener along unchanged.
        handleError(errorCode, false, true, retryListener);
    }

    public void onIdentifyClick() {
        ResponseListener<IdentifyRespModel> responseListener = new ResponseListener<IdentifyRespModel>() {
            @Override
            public void onError(int errorCode) {
                setLoading(false);
                // The retry re-runs onIdentifyClick, so each retry checks connectivity again and
                // builds a fresh listener.
                showError(errorCode, this::retry);
            }

            @Override
            public void onSuccess(IdentifyRespModel data) {
                setLoading(false);
                Bundle bundle = new Bundle();
                // The extras ID, NAME and URL come from the profile read in onStart, and DATA
                // carries the whole response.
                bundle.putLong("ID", profile.getId());
                bundle.putString("NAME", profile.getName());
                bundle.putString("URL", profile.getAvatar());
                bundle.putSerializable("DATA", data);

                navigate(ChooseCommunicationChannelActivity.class, false, true, bundle);
                // finish() runs after navigate, so this screen is closed once the next one has
                // been started.
                finish();
            }

            private void retry() {
                onIdentifyClick();
            }
        };
        // The listener is built before the connectivity check, so identify can hand it to the
        // repository only when a network is found.
        checkConnectivity(hasNetwork -> identify(responseListener, hasNetwork));
    }

    /**
     * Each setter writes exactly one field, using the layout's naming, so setTitle lands in
     * description, setSubtitle in title and setMessage in subtitle.
     */
    public void setTitle(String value) {
        description.set(value);
    }


    public void setSubtitle(String value) {
        title.set(value);
    }

    public void setMessage(String value) {
        subtitle.set(value);
    }

    public void setIcon(Drawable value) {
        icon.set(value);
    }

    public void setAvatar(Drawable value) {
        logo.set(value);
    }

    public void setShowFirstOption(Boolean value) {
        enabled.set(value);
    }

    public void setShowSecondOption(Boolean value) {
        visible.set(value);
    }

    public void setLoading(Boolean value) {
        loading.set(value);
    }

    @Override
    public void onStart() {
        profile = (MyProfilesRespModel) bundle.getSerializable("Profile_serializable");
    }


}
