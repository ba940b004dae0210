/*
 * Base for a dialog whose subclasses supply the confirm and cancel behaviour, while this class
 * holds three observable text fields for data binding and builds the toolbar action button.
 * Clicking that button runs onConfirm, and dismiss runs onCancel, so closing the dialog goes
 * through the same cancel path a subclass defines.
 */
package app.ui2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;

import com.norretra.ios.R;

public abstract class ActionDialogBase {

  /**
   * Used only by addButton, to create the button view and load its drawables.
   */
  private final Context context;


  public final ObservableField<String> title;
  public final ObservableField<String> subtitle;
  public final ObservableField<String> note;

  public ActionDialogBase(final Context context) {
    this.context = context;
    // Each text field starts as an empty string rather than null, so bound views show nothing
    // until setContent is called.
    title = new ObservableField<>("");
    subtitle = new ObservableField<>("");
    note = new ObservableField<>("");
  }

  protected abstract void onConfirm();

  private void onButtonClick(final View view) {
    onConfirm();
  }

  protected abstract void onCancel();


  public void dismiss() {
    onCancel();
  }

  public void setContent(final String title, final String subtitle, final String note) {
    this.title.set(title);
    this.subtitle.set(subtitle);
    this.note.set(note);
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
