/*
 * Fills the thumbnail, title and time range of one schedule row from the list element at a
 * position, and plays it through the NavigationBridge singleton. Start and end times are UTC
 * seconds, converted to milliseconds and formatted as 12-hour clock times.
 */
package app.viewmodel2;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.Converters;
import com.norretra.ios.utils.Helper;
import com.norretra.ios.view.ui.activity.LauncherActivity;

import app.manager.NavigationBridge;

import java.util.List;
import java.util.Locale;

public class ScheduleItemViewModel {
    public final ObservableInt placeholderRes = new ObservableInt(R.drawable.default_16_9);
    public final ObservableField<String> thumbnail = new ObservableField<>();
    public final ObservableField<String> timeRange = new ObservableField<>();

    public final ObservableField<String> title = new ObservableField<>();
    private final List<ListRailsModel> rails;
    private final int position;

    public ScheduleItemViewModel(List<ListRailsModel> rails,  int position) {
        this.rails = rails;
        this.position = position;
        placeholderRes.set(R.drawable.default_16_9);
        thumbnail.set(rails.get(position).getDefaultThumbnail());
        title.set(rails.get(position).getName());
        // Seconds are multiplied by 1000L so the product is computed as a long and does not
        // overflow int; 3600 becomes 3,600,000 ms. The text is formatted in the ar-SA locale when
        // language is above 1, otherwise US, and its digits are then converted to English ones.
        String start = Helper.convertNumberToEnglish(Helper.getTodayTime12H(Converters.fromTimestamp((rails.get(position).getStartDateUtc()*1000L)), LauncherActivity.language > 1? new Locale("ar", "SA") : Locale.US ));
        String end = Helper.convertNumberToEnglish(Helper.getTodayTime12H(Converters.fromTimestamp((rails.get(position).getEndDateUtc()*1000L)), LauncherActivity.language > 1? new Locale("ar", "SA") : Locale.US ));

        timeRange.set(start + " - " + end);
    }

    public void release() {
    }

    public void play() {
        // The whole list and the position are handed over, not just the stream id, so the receiver
        // can see the neighbouring schedule entries.
        NavigationBridge.getInstance().openLiveStream(rails.get(position).getLiveStreamingId(), rails, position);
    }
}
