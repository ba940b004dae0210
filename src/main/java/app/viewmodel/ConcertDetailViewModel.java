/*
 * Fills a concert detail screen from a ListRailsModel passed in the bundle under "INTENT_CONCERT".
 * onStart formats the model's start date, its start-to-end time range, its name and its price into
 * observable fields that the layout binds. The close action ends the screen through the base
 * class's finish().
 */
package app.viewmodel;

import androidx.databinding.ObservableField;

import com.norretra.ios.service.repository.Repository;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.room.CachingRepository;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.ui.activity.LauncherActivity;

import app.base.BaseViewModel;

public class ConcertDetailViewModel extends BaseViewModel {

    /**
     * These stay unset until onStart runs with a non-null bundle, and nothing else in this class
     * writes them.
     */
    public final ObservableField<String> date = new ObservableField<>();
    public final ObservableField<String> time = new ObservableField<>();
    public final ObservableField<String> price = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    // The bill details layout (bill_details) reads the fields above under these names.
    public final ObservableField<String> title = name;
    public final ObservableField<String> subtitle = date;
    public final ObservableField<String> description = price;

    public ConcertDetailViewModel(Repository repository, UserSessionManager userSessionManager, CachingRepository cachingRepository) {
        super(repository, userSessionManager, cachingRepository);
    }

    @Override
    public void onStart() {
        // Without a bundle, no field is set.
        if (bundle != null) {
            ListRailsModel model =( ListRailsModel) bundle.getSerializable("INTENT_CONCERT");

            date.set(Helper.getConcertDate(model.getLiveConcertStartDateTimeStamp()));
            // Both ends go through the same helper and are joined with " - ", giving text of the
            // form "start - end".
            time.set(Helper.getConcertTime(model.getLiveConcertStartDateTimeStamp()) + " - " + Helper.getConcertTime(model.getLiveConcertEndDateTimeStamp()));
            name.set(model.getName());
            // Whole prices are shown without decimals; the symbol side depends on LauncherActivity.languageId
            if (model.getPrice() % 1 == 0) {
                // For example, 25.0 with languageId 2 yields "25 $ " and with languageId 1 yields
                // " $ 25", while 12.5 with languageId 2 takes the else branch and yields " 12.5 $
                // ".
                if (LauncherActivity.languageId > 1) {
                    price.set((int) model.getPrice() + " $ ");
                }else{
                    price.set(" $ "+(int) model.getPrice());
                }
            } else {
                if (LauncherActivity.languageId > 1) {
                    price.set(" " + model.getPrice() + " $ ");
                }else{
                    price.set(" $ "+model.getPrice() );
                }
            }
        }
    }

    public void onViewReady() {

    }

    /** The layout's action button. */
    public void onActionButtonClick() {
        onViewReady();
    }

    public void closeScreen() {
        finish();
    }


}
