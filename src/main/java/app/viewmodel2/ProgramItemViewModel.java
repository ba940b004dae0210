/*
 * Prepares the thumbnail, title and time-range text for one row of a schedule list, and forwards
 * two button taps to a PageListener along with the row position. The data comes either from an
 * advertisement config list or from a day's program list. A non-null advertisementConfigList wins
 * for every field, and dayWiseProgramResponse is read only when that list is null.
 */
package app.viewmodel2;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.program.Program;
import com.norretra.ios.utils.Converters;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.ui.activity.LauncherActivity;

import app.callback.PageListener;
import app.model.AdvertisementConfig;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ProgramItemViewModel {
    private final int position;
    private final PageListener listener;
    public final ObservableInt imageResId = new ObservableInt(R.drawable.default_16_9);
    public final ObservableField<String> thumbnail = new ObservableField<>();
    public final ObservableField<String> timeRange = new ObservableField<>();
    public final ObservableField<String> title = new ObservableField<>();

    public ProgramItemViewModel(List<AdvertisementConfig> advertisementConfigList, int position, PageListener listener, List<Program> dayWiseProgramResponse) {
        this.position = position;
        this.listener = listener;

        // The placeholder stays at the 16:9 default whichever source supplies the thumbnail.
        imageResId.set(R.drawable.default_16_9);
        thumbnail.set(advertisementConfigList != null ? advertisementConfigList.get(position).getLabel() : dayWiseProgramResponse.get(position).getDefaultThumbnail());
        title.set(advertisementConfigList != null ? advertisementConfigList.get(position).getTitle() :  dayWiseProgramResponse.get(position).getName());
        // Both sources format two times with Helper.getTodayTime12H, using an ar-SA locale when
        // LauncherActivity.languageId is above 1 and Locale.US otherwise, then pass each through
        // Helper.convertNumberToEnglish. The config branch uses getEndTime and getDuration as the
        // two Date values, while program start and end dates are scaled by 1000 before
        // Converters.fromTimestamp, so 3600 becomes 3600000.
        timeRange.set(advertisementConfigList != null ? Helper.convertNumberToEnglish(Helper.getTodayTime12H(new Date(advertisementConfigList.get(position).getEndTime()), LauncherActivity.languageId > 1 ? new Locale("ar", "SA") : Locale.US)) + " - " + Helper.convertNumberToEnglish(Helper.getTodayTime12H(new Date(advertisementConfigList.get(position).getDuration()), LauncherActivity.languageId > 1 ? new Locale("ar", "SA") : Locale.US)) : (Helper.convertNumberToEnglish(Helper.getTodayTime12H(Converters.fromTimestamp(dayWiseProgramResponse.get(position).getStartDate()*1000), LauncherActivity.languageId > 1 ? new Locale("ar", "SA") : Locale.US)) + " - " + Helper.convertNumberToEnglish(Helper.getTodayTime12H(Converters.fromTimestamp(dayWiseProgramResponse.get(position).getEndDate()*1000), LauncherActivity.languageId > 1 ? new Locale("ar", "SA") : Locale.US))));
    }

    /**
     * Reports the row position through onPageChanged, while the second button uses onPageSelected
     * instead.
     */
    public void onFirstButtonClick(View view) {
        this.listener.onPageChanged(this.position);
    }

    public void onSecondButtonClick(View view) {
        this.listener.onPageSelected(this.position);
    }

}
