/*
 * Holds the observable state of a scratch card result screen and routes its buttons to subclass
 * hooks. setResult stores the caller's message and picks a fixed result text and optional reminder
 * note; the toolbar button from addButton calls onDone after success and onCancel otherwise, while
 * back always cancels.
 */
package app.ui2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;

import com.norretra.ios.R;

import java.util.Objects;

public abstract class ScratchCardResultViewModel {

  private final Context context;


  public final ObservableField<Boolean> success;
  public final ObservableField<String> message;
  public final ObservableField<String> note;
  public final ObservableField<String> resultText;

  public ScratchCardResultViewModel(final Context context) {
    this.context = context;
    success = new ObservableField<>(false);
    message = new ObservableField<>("");
    note = new ObservableField<>("");
    resultText = new ObservableField<>("");
  }

  protected abstract void onDone();

  private void onAction() {
    // Throws NullPointerException if success was set to null through the public field.
    if (Objects.requireNonNull(success.get())) {
      onDone();
    } else {
      onCancel();
    }
  }

  private void onButtonClick(final View view) {
    onAction();
  }

  public void back(final View view) {
    onCancel();
  }

  protected abstract void onCancel();

  public void setResult(final boolean isSuccessful, String msg, final boolean withNote) {
    success.set(isSuccessful);
    message.set(msg);

    // For example setResult(true, m, false) stores m and the success result text and leaves note
    // as it was.
    if (isSuccessful) {
      resultText.set(context.getString(R.string.your_payment_has_been_processed_successfully));

    }
    else {
      resultText.set(context.getString(R.string.the_scratch_card_is_invalid_please_check_data));
    }


    // The note is never cleared, so once a call with withNote true has set it, later calls without
    // a note still show it.
    if (withNote) note.set(context.getString(R.string.please_dont_forget));
  }

  public void addButton(final LinearLayout toolbar) {
    final ImageView b = new ImageView(context);
    b.setBackground(context.getDrawable(R.drawable.btn_action_bg_selector));
    b.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    b.setImageResource(R.drawable.ic_action_next);

    final LinearLayout.LayoutParams l =
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    b.setLayoutParams(l);

    b.setOnClickListener(this::onButtonClick);


    final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    params.setMargins(20, 0, 0, 0);
    toolbar.addView(b, params);
  }
}
