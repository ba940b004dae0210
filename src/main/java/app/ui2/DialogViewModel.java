/*
 * Holds the state of a popup with a title, optional subtitle and up to two buttons, bound through
 * observable fields. Each constructor and the bind and setButtons methods store the button labels
 * and then recompute showError from their lengths. The callback is only stored for the caller's
 * use; this class never invokes it.
 */
package app.ui2;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.callback.ChoiceListener;

import com.norretra.ios.service.repository.model.DialogModel;
import com.norretra.ios.view.ui.activity.LauncherActivity;

import java.util.Objects;

public class DialogViewModel {
    public final ObservableField<String> title;

    // Set when a button label is longer than 12 characters.
    public ObservableField<Boolean> showError = new ObservableField<>(false);
    public ObservableField<Boolean> dismissible = new ObservableField<>(false);
    public final ObservableField<Boolean> premium;
    public final ObservableBoolean hasSubtitle;
    public final ObservableField<Boolean> hasTitle;
    public final ObservableField<String> subtitle;
    public final ObservableField<String> leftButton;
    public final ObservableField<String> rightButton;
    public final ChoiceListener callback;
    public final ObservableField<Boolean> leftButtonVisible;
    /** The popup layout's name for leftButtonVisible (shows the left button). */
    public final ObservableField<Boolean> loading;

    /**
     * Has no left button: the label is empty and its visibility false, so only the right label can
     * raise showError. hasSubtitle is true even when subtitle is null or empty, and a null
     * rightButton throws NullPointerException in the length check.
     */
    public DialogViewModel(String title, String subtitle,

                           String rightButton, boolean isDismissible, ChoiceListener callback) {
        this.title = new ObservableField<>(title);
        this.premium = new ObservableField<>(LauncherActivity.userType > 1);
        this.hasSubtitle = new ObservableBoolean(true);
        this.hasTitle = new ObservableField<>(title != null && !title.isEmpty());
        this.subtitle = new ObservableField<>(subtitle);
        this.leftButtonVisible = new ObservableField<>(false);
        this.loading = this.leftButtonVisible;
        this.leftButton = new ObservableField<>("");

        this.rightButton = new ObservableField<>(rightButton);

        this.callback = callback;


        this.dismissible.set(isDismissible);


        // The left label is checked first: if it is longer than 12 characters the error is set and
        // the right label is skipped. Otherwise the error is set only when the right label is
        // longer than 12, e.g. left "OK" with a 19-character right label sets it.
        if (!Objects.requireNonNull(leftButton.get()).isEmpty() && Objects.requireNonNull(leftButton.get()).length() > 12) {
            showError.set(true);
            return;
        }
        if (Objects.requireNonNull(this.rightButton.get()).isEmpty()) return;
        if (Objects.requireNonNull(this.rightButton.get()).length() <= 12) return;
        showError.set(true);


    }

    public DialogViewModel(ChoiceListener callback, String title, String leftButton,
                           String rightButton, Boolean dismissibleDialog) {

        // Passes an empty subtitle, so hasSubtitle starts false.
        this(callback, title, "", leftButton, rightButton, dismissibleDialog);
    }

    /**
     * leftButton must not be null, since isEmpty is called on it; an empty label hides the left
     * button by clearing the visibility that starts true.
     */
    public DialogViewModel(ChoiceListener callback, String title, String subtitle, String leftButton,
                           String rightButton
            , Boolean isDismissible) {
        this.title = new ObservableField<>(title);
        this.premium = new ObservableField<>(LauncherActivity.userType > 1);
        this.hasSubtitle = new ObservableBoolean(subtitle != null && !subtitle.isEmpty());
        this.hasTitle = new ObservableField<>(title != null && !title.isEmpty());
        this.subtitle = new ObservableField<>(subtitle);
        this.leftButtonVisible = new ObservableField<>(true);
        this.loading = this.leftButtonVisible;
        if (leftButton.isEmpty())
            this.leftButtonVisible.set(false);
        this.leftButton = new ObservableField<>(leftButton);

        this.rightButton = new ObservableField<>(rightButton);

        this.callback = callback;

        this.dismissible.set(isDismissible);

        if (!Objects.requireNonNull(this.leftButton.get()).isEmpty() && Objects.requireNonNull(this.leftButton.get()).length() > 12) {
            showError.set(true);
            return;
        }
        if (Objects.requireNonNull(this.rightButton.get()).isEmpty()) return;
        if (Objects.requireNonNull(this.rightButton.get()).length() <= 12) return;
        showError.set(true);

    }

    public void bind(DialogModel dialogModel) {
        final String title = dialogModel.getTitle();
        final String subtitle = dialogModel.getSubtitle();
        final String leftButton = dialogModel.getLeftButton();
        final String rightButton = dialogModel.getRightButton();


        // A null title keeps the old text but still sets hasTitle to false.
        hasTitle.set(title != null && !title.isEmpty());


        if (title != null)
            this.title.set(title);
        // Any non-null subtitle, including an empty one, turns hasSubtitle on; a null subtitle
        // leaves both subtitle fields unchanged.
        if (subtitle != null) {
            hasSubtitle.set(true);

            this.subtitle.set(subtitle);
        }
        // Visibility is only switched on here, never off, so binding a model with no left label
        // keeps whatever visibility was set before.
        if (leftButton != null && !leftButton.isEmpty()) {
            this.leftButtonVisible.set(true);
        }

        // A null label is no button: it is stored as empty.
        this.leftButton.set(leftButton == null ? "" : leftButton);
        this.rightButton.set(rightButton == null ? "" : rightButton);
        // Reset first so an error from earlier labels does not persist when the new ones fit.
        showError.set(false);
        if (!Objects.requireNonNull(this.leftButton.get()).isEmpty() && Objects.requireNonNull(this.leftButton.get()).length() > 12) {
            showError.set(true);
            return;
        }
        if (Objects.requireNonNull(this.rightButton.get()).isEmpty()) return;
        if (Objects.requireNonNull(this.rightButton.get()).length() <= 12) return;
        showError.set(true);

    }

    /**
     * Unlike bind, null labels are stored as given and then make the length check throw
     * NullPointerException; leftButtonVisible is not updated.
     */
    public void setButtons(String leftButton, String rightButton) {
        this.leftButton.set(leftButton);
        this.rightButton.set(rightButton);
        showError.set(false);
        if (!Objects.requireNonNull(this.leftButton.get()).isEmpty() && Objects.requireNonNull(this.leftButton.get()).length() > 12) {
            showError.set(true);
            return;
        }
        if (Objects.requireNonNull(this.rightButton.get()).isEmpty()) return;
        if (Objects.requireNonNull(this.rightButton.get()).length() <= 12) return;
        showError.set(true);
    }

    /**
     * Marks the subtitle present whatever msg is, including null or empty.
     */
    public void setSubtitle(String msg) {
        subtitle.set(msg);
        hasSubtitle.set(true);
    }

    /**
     * hasTitle is not recomputed, so an empty title keeps its previous flag.
     */
    public void setTitle(String title) {
        this.title.set(title);
    }


}
