/*
 * Holds the state of a rails screen: the rail list, the selected rail and index, a timestamp, and
 * bound text fields. Text follows a 200-character rule. setDescription sets shortText and
 * showMore, toggleExpanded switches between full and shortened text, and setSummary writes a
 * shortened copy into summary.
 */
package app.onboarding;

import androidx.databinding.ObservableField;

import com.norretra.ios.service.repository.model.resp.ListRailsModel;

import java.util.List;

public class RailsScreenViewModel {

    /**
     * Holds the full text from the last non-null setDescription, which toggleExpanded reads.
     */
    private String fullText = "";

    public List<ListRailsModel> rails;
    public int selectedIndex;
    public int itemCount;

    public final ObservableField<Boolean> expanded = new ObservableField<>(false);

    public ListRailsModel selectedRail;

    public long timestamp = 0;
    /**
     * Unlike the other observables this field is not final, so it can be replaced by a new
     * instance.
     */
    public ObservableField<Long> startMillis = new ObservableField<>(0L);

    public final ObservableField<Boolean> visible = new ObservableField<>(false);
    public final ObservableField<Boolean> showFullText = new ObservableField<>(true);
    public final ObservableField<Boolean> hasError = new ObservableField<>(false);
    public final ObservableField<Boolean> enabled = new ObservableField<>(false);
    public final ObservableField<Boolean> showMore = new ObservableField<>(false);


    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<String> subtitle = new ObservableField<>("");
    public final ObservableField<String> description = new ObservableField<>("");

    public final ObservableField<String> shortText = new ObservableField<>("");


    public final ObservableField<String> summary = new ObservableField<>("");

    public final ObservableField<Integer> position = new ObservableField<>(0);
    public final ObservableField<Integer> pageIndex = new ObservableField<>(0);

    public final ObservableField<String> genre = new ObservableField<>("");
    public final ObservableField<String> rating = new ObservableField<>("");

    /**
     * Order matters: expanded flips first and the text follows its new value, so going from false
     * to true shows fullText.
     */
    public void toggleExpanded() {
        expanded.set(!expanded.get());
        shortText.set(expanded.get() ? fullText : fullText.substring(0, 200) + "...");
    }

    /**
     * Over 200 characters, shortText becomes the first 200 plus "..." and showMore is true.
     * Otherwise the text is shown whole. Null only clears showMore.
     */
    public void setDescription(String value) {
        if (value != null) {
            this.fullText = value;
            if (value.length() > 200) {
                shortText.set(fullText.substring(0, 200) + "...");
                showMore.set(true);
            } else {
                shortText.set(fullText);
                showMore.set(false);
            }
        } else {
            this.showMore.set(false);
        }
    }

    /**
     * Null input leaves summary as it was.
     */
    public void setSummary(String value) {
        if (value != null) {
            // Initialize to original text
            String finalSummary = value;

            // Check if text exceeds 200 characters
            if (value.length() > 200) {
                finalSummary = value.substring(0, 200) + "...";
            }


            // Set the final result (either original or truncated+ellipsis)
            summary.set(finalSummary);
        }
    }
}
