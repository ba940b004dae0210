/*
 * Holds a search screen's text in one observable field that is exposed under two names, inputText
 * and title; onStart() has no work to do.
 */
package app.viewmodel;

import androidx.databinding.ObservableField;

import app.base.BaseViewModel;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;

public class SearchViewModel extends BaseViewModel {
    public final ObservableField<String> inputText = new ObservableField<>();
    /** The same title, under the name the episode list's binding reads. */
    public final ObservableField<String> title = inputText;

    public SearchViewModel(Repository repository, UserSessionManager manager, CachingRepository cachingRepository) {
        super(repository, manager, cachingRepository);
    }

    @Override
    public void onStart() {

    }

    public void setInputText(String inputText) {
        // Because both names refer to one object, setting it here notifies observers bound to
        // either name.
        this.inputText.set(inputText);
    }
}
