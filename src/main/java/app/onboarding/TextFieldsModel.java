/*
 * Holds three optional texts, each with a bound flag telling whether it is non-null and non-empty.
 * The constructor sets both from its arguments. update recomputes the flags and replaces the texts
 * inside the existing instances, so bound views see the change. The second group of fields are the
 * same instances under the names the account layout reads.
 */
package app.onboarding;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class TextFieldsModel {

    public final ObservableField<String> title;
    public final ObservableField<String> subtitle;
    public final ObservableField<String> extra;

    public final ObservableBoolean hasTitle;
    public final ObservableBoolean hasSubtitle;
    public final ObservableBoolean hasExtra;

    /**
     * The names the account layout reads: the title row (phone) as title/titleVisible, the
     * subtitle (e-mail) as label/labelVisible, and the extra (WhatsApp number) as
     * summary/toggleFlag.
     */
    public final ObservableBoolean titleVisible;
    public final ObservableField<String> label;
    public final ObservableBoolean labelVisible;
    public final ObservableField<String> summary;
    public final ObservableBoolean toggleFlag;

    /**
     * A flag is true only for non-null, non-empty text: null and "" give false, but " " gives
     * true.
     */
    public TextFieldsModel(String titleText, String subtitleText, String extraText) {
        hasTitle = (titleText != null && !titleText.isEmpty())
                ? new ObservableBoolean(true)
                : new ObservableBoolean(false);

        hasSubtitle = (subtitleText != null && !subtitleText.isEmpty())
                ? new ObservableBoolean(true)
                : new ObservableBoolean(false);

        hasExtra = (extraText != null && !extraText.isEmpty())
                ? new ObservableBoolean(true)
                : new ObservableBoolean(false);

        title = new ObservableField<>(titleText);
        subtitle = new ObservableField<>(subtitleText);
        extra = new ObservableField<>(extraText);
        // The aliases share the instances, so update reaches views bound through either name.
        titleVisible = hasTitle;
        label = subtitle;
        labelVisible = hasSubtitle;
        summary = extra;
        toggleFlag = hasExtra;
    }

    /**
     * Flags are set before texts. Updating the existing instances, instead of assigning new ones,
     * keeps the aliases in step.
     */
    public void update(String titleText, String subtitleText, String extraText) {
        hasTitle.set(titleText != null && !titleText.isEmpty());
        hasSubtitle.set(subtitleText != null && !subtitleText.isEmpty());
        hasExtra.set(extraText != null && !extraText.isEmpty());
        title.set(titleText);
        subtitle.set(subtitleText);
        extra.set(extraText);
    }
}
