/*
 * Backs a contact-support form. onStart creates the form state and submit action and loads the
 * support phone numbers; submitSupport validates the form and, when it passes, sends the message
 * once connectivity is confirmed. Both network paths go through checkConnectivity and open the
 * offline screen when there is no connection. Results reach the UI through LiveData:
 * contactNumbers holds the latest numbers, and errorEvent and successEvent carry one Event per
 * submit outcome. formState must exist before a submit or any text-change callback runs, and
 * onStart guarantees this.
 */
package app.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.req.ContactNumberReqModel;
import com.norretra.ios.service.repository.model.req.ContactSupportReqModel;
import com.norretra.ios.service.repository.model.resp.ContactNumberResp;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.Methods;
import com.norretra.ios.view.ui.activity.OfflineModeActivity;

import app.base.BaseViewModel;
import app.callback.ActionListener;
import app.callback.ResponseListener;
import app.callback.RetryListener;
import app.onboarding.InputFormModel;

public class ContactSupportViewModel extends BaseViewModel
{
    /**
     * Public and mutable, but also exposed read-only through getContactNumbers.
     */
    public final MutableLiveData<ContactNumberResp> contactNumbers = new MutableLiveData<>();

    public final MutableLiveData<Event<Boolean>> errorEvent = new MutableLiveData<>();

    public final MutableLiveData<Event<Boolean>> successEvent = new MutableLiveData<>();

    /**
     * Assigned in onStart to a lambda calling submitSupport, so the layout can bind a click to it.
     */
    public ActionListener submitAction;

    /**
     * Holds the message, username and title text plus the flags that validateForm raises and the
     * clear* callbacks lower.
     */
    public InputFormModel formState;

    public ContactSupportViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository)
    {
        super(repository, userSessionManager, cachingRepository);
    }

    public void submitSupport()
    {
        // Failure only posts errorEvent; success posts successEvent and then closes the screen.
        ResponseListener<Object> listener = new ResponseListener<Object>()
        {
            @Override
            public void onError(int error)
            {
                setLoading(false);
                errorEvent.setValue(new Event<>(true));
            }

            @Override
            public void onSuccess(Object data)
            {
                setLoading(false);
                successEvent.setValue(new Event<>(true));
                finish();
            }
        };

        // Invalid input stops here without a connectivity check or a request.
        if (validateForm())
        {
            checkConnectivity(connected -> sendSupportRequest(listener, connected));
        }
    }

    public LiveData<ContactNumberResp> getContactNumbers()
    {
        return contactNumbers;
    }

    public LiveData<Event<Boolean>> getErrorEvent()
    {
        return errorEvent;
    }

    public long getLanguageId()
    {
        return userSessionManager.getCurrentLanguage();
    }

    public LiveData<Event<Boolean>> getSuccessEvent()
    {
        return successEvent;
    }

    /**
     * A failed load opens a retry dialog whose retry calls this method again, so each retry starts
     * with a fresh connectivity check and listener.
     */
    private void loadContactNumbers()
    {
        ResponseListener<ContactNumberResp> listener = new ResponseListener<ContactNumberResp>()
        {

            private void retryContactNumbers()
            {
                loadContactNumbers();
            }

            @Override
            public void onError(int error)
            {
                formState.isLoading.set(false);
                showRetryDialog(error, () -> retryContactNumbers());
            }

            @Override
            public void onSuccess(ContactNumberResp data)
            {
                contactNumbers.setValue(data);
                // The flag is set when the global number is non-empty or at least one local number
                // exists; for example, a global "" with one local number still sets it.
                if (!data.getGlobalPhoneNumber().equals("")||(data.getLocalPhoneNumbers()!=null&&data.getLocalPhoneNumbers().size()>0))
                {
                    formState.isLoading.set(true);

                }

            }
        };

        checkConnectivity(connected -> fetchContactNumbersOnline(listener, connected));
    }
    /**
     * Clears loading first so the dialog is not shown over a spinner, then hands the code and
     * retry action to the base error handler.
     */
    private void showRetryDialog(int error, RetryListener retryListener)
    {
        setLoading(false);
        handleError(error,false,true,retryListener);
    }
    /**
     * The request takes the language and then message, username and title from formState, in that
     * order.
     */
    private void sendSupportRequest(ResponseListener<Object> listener, boolean connected)
    {
        if (connected)
        {
            setLoading(true);
            disposables.add(repository.contactSupport
                (new ContactSupportReqModel
                (userSessionManager.getCurrentLanguage(), formState.message.get(), formState.username.get(), formState.title.get()), listener));
        }
        else
        {
            setLoading(false);
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    /**
     * Unlike sendSupportRequest, this path never touches the loading flag.
     */
    private void fetchContactNumbersOnline(ResponseListener<ContactNumberResp> listener, boolean connected)
    {

        if (connected)
        {
            disposables.add(repository.getContactSupport(new ContactNumberReqModel(userSessionManager.getCurrentLanguage()), listener));
        }
        else
        {
            navigate(OfflineModeActivity.class, true, true, null);
        }
    }

    /**
     * Matches the onTextChanged signature so it can be bound to a text field; the arguments are
     * ignored and only isError is cleared.
     */
    public void clearEmailError(CharSequence s, int start, int before, int count)
    {
        formState.isError.set(false);
    }

    /**
     * Same text-change binding; clears isVisible.
     */
    public void clearMessageError(CharSequence s, int start, int before, int count)
    {
        formState.isVisible.set(false);
    }

    /**
     * Same text-change binding; clears isSuccess.
     */
    public void clearNameError(CharSequence s, int start, int before, int count)
    {
        formState.isSuccess.set(false);
    }

    /**
     * Checks run in order and stop at the first failure, each posting one string resource through
     * setErrorParams and raising one flag. An empty message gives name_field and isSuccess, and an
     * empty username gives email_field and isError. Otherwise, when Methods.isValidEmail rejects
     * the username, a non-empty title clears every flag and returns true, while an empty title
     * gives message_field and isVisible. When isValidEmail accepts the username, the result is
     * error_invalid_email and isError.
     */
    public boolean validateForm()
    {
        if (formState == null)
        {
            return false;
        }

        if (TextUtils.isEmpty(formState.message.get()))
        {
            setErrorParams(R.string.name_field, false, false);
            formState.isSuccess.set(true);

            return false;
        }

        if (TextUtils.isEmpty(formState.username.get()))
        {
            setErrorParams(R.string.email_field, false, false);
            formState.isError.set(true);

            return false;
        }

        if (!Methods.isValidEmail(formState.username.get().replace(" ", "")))
        {
            if (!TextUtils.isEmpty(formState.title.get()))
            {
                formState.isError.set(false);
                formState.isSuccess.set(false);
                formState.isVisible.set(false);
                return true;
            }
            setErrorParams(R.string.message_field, false, false);
            formState.isVisible.set(true);

            return false;
        }
        else
        {
            setErrorParams(R.string.error_invalid_email, false, false);
            formState.isError.set(true);
            return false;
        }
    }

    /**
     * Each start creates a new form state, discarding any earlier input and flags.
     */
    @Override public void onStart()
    {
        submitAction = () -> submitSupport();
        formState = new InputFormModel();
        loadContactNumbers();
    }

}
