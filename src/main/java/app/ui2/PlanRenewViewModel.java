/*
 * Holds the observable state of a plan renewal result dialog and routes its buttons to three
 * subclass hooks. setResult stores the caller's title and message and picks a fixed result text
 * from the success flag. The toolbar button from addButton calls onDone after success and onCancel
 * otherwise; back cancels and onHomepageClick calls onGoHomepage.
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

public abstract class PlanRenewViewModel {

  private final Context context;


  public final ObservableField<Boolean> success;
  public final ObservableField<String> title;
  public final ObservableField<String> message;
  public final ObservableField<String> homepageLabel;
  public final ObservableField<String> updateNotice;
  public final ObservableField<String> resultText;
  /** The renew dialog's name for homepageLabel (its go-to-homepage button). */
  public final ObservableField<String> name;

  public PlanRenewViewModel(final Context context) {
    this.context = context;
    success = new ObservableField<>(false);
    title = new ObservableField<>("");
    message = new ObservableField<>("");
    // Both texts are read from resources once, here, and stay fixed unless a caller sets the
    // fields.
    homepageLabel = new ObservableField<>(context.getString(R.string.go_to_homepage));
    name = homepageLabel;
    updateNotice = new ObservableField<>(context.getString(R.string.please_go_online_to_update_n_the_information));
    resultText = new ObservableField<>("");
  }

  private void onAction() {
    // A null success value throws NullPointerException here; the field starts false and setResult
    // only stores primitive values.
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

  protected abstract void onDone();


  public void onHomepageClick(final View v)
  {
    onGoHomepage();
  }


  protected abstract void onGoHomepage();


  /**
   * Unlike the result text, message holds msg exactly as given; e.g. setResult(false, t, m) shows
   * m together with the failure result text.
   */
  public void setResult(final boolean isSuccessful, String title, String msg) {
    success.set(isSuccessful);
    this.title.set(title);
    message.set(msg);


    if (isSuccessful) {
      resultText.set(context.getString(R.string.plan_renew_successfully_msg));

    }
    else {
      resultText.set(context.getString(R.string.plan_renew_expired_msg));
    }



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
    // Added with wrapped width, full toolbar height and a 20 px left margin.
    params.setMargins(20, 0, 0, 0);
    toolbar.addView(b, params);
  }
}
