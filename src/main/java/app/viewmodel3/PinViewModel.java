/*
 * Holds the PIN screen's state. The screen observes the success and failure LiveData, which
 * notifySuccess() and notifyFailed() fill with a new Event(true) on each call. validatePin()
 * rebuilds passcodeState from the PIN it is given. The enabled flag starts false and is only
 * exposed for binding; nothing here changes it.
 */
package app.viewmodel3;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import app.onboarding.VisibilityModel;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;

public class PinViewModel extends BaseViewModel{

        private final MutableLiveData<Event<Boolean>> successEvent = new MutableLiveData<>();
        private final MutableLiveData<Event<Boolean>> failedEvent = new MutableLiveData<>();
        public VisibilityModel passcodeState;
        public ObservableField<Boolean> enabled = new ObservableField<>(false);

        public PinViewModel(Repository repository,
                            UserSessionManager userSessionManager,
                            CachingRepository cachingRepository) {
            super(repository,userSessionManager,cachingRepository);
        }

        public LiveData<Event<Boolean>> getSuccessEvent() {
            return successEvent;
        }

        public LiveData<Event<Boolean>> getFailedEvent() {
            return failedEvent;
        }

        /**
         * LiveData.setValue must run on the main thread, so both notify methods may only be called
         * from it.
         */
        public void notifyFailed() {
            failedEvent.setValue(new Event<>(true));
        }

        public void notifySuccess() {
            successEvent.setValue(new Event<>(true));
        }


        /**
         * A new VisibilityModel replaces passcodeState on every call, so bindings that hold the
         * old object see no change. isHidden is set true only for a non-null, non-empty PIN:
         * "1234" sets it, while null or "" leaves the new model's default.
         */
        public void validatePin(String profilePin) {
            passcodeState = new VisibilityModel();
            if (profilePin != null && profilePin.length() != 0) {
                passcodeState.isHidden.set(true);
            }
        }


        /**
         * No start-up work; passcodeState exists only after validatePin() has run.
         */
        @Override
        public void onStart() {

        }

}
