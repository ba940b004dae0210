/*
 * Holds the state of a title input dialog: resource ids for its labels, the typed text and an
 * error message. onSave checks the trimmed text and either shows the length error or hands the
 * text to the listener; cancel goes to the listener's notConfirm.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import androidx.databinding.ObservableField;

import com.norretra.ios.R;

import app.callback.ConfirmationListener;

import java.util.Objects;

public class TitleEditViewModel {
  public final ObservableField<Integer> titleLabel;
  public final ObservableField<Integer> saveLabel;
  public final ObservableField<Integer> cancelLabel;
  public final ObservableField<Integer> hintLabel;
  public final ConfirmationListener listener;

  public final ObservableField<String> input;
  public final ObservableField<String> errorText;
  public final ObservableField<Boolean> showError;

  private final Context context;

  public TitleEditViewModel(final Context context, final Integer title, final Integer hint,
                            final ConfirmationListener listener) {
    this.context = context;
    this.listener = listener;
    titleLabel = new ObservableField<>(title);

    saveLabel = new ObservableField<>(R.string.save);
    cancelLabel = new ObservableField<>(R.string.cancel);

    hintLabel = new ObservableField<>(hint);

    // Starts null, so onSave before any input throws NullPointerException.
    input = new ObservableField<>();
    errorText = new ObservableField<>();
    showError = new ObservableField<>(false);
  }

  public void setInput(String value) {
    input.set(value);
  }

  public void onSave() {
    // Trimming happens before the length test, e.g. "  ab " has length 2 and fails, while " abc "
    // passes and confirm receives "abc".
    if (Objects.requireNonNull(input.get()).trim().length() < 3) {
      this.showError.set(true);
      input.set("");
      errorText.set(context.getString(R.string.titleLengthError));
    } else {
      listener.confirm(Objects.requireNonNull(input.get()).trim());
    }
  }

  public void onCancel(final View view) {
    listener.notConfirm(view);
  }
}
