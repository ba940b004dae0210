/*
 * Holds the observable state of a bill payment result screen and routes its buttons to subclass
 * hooks. setResult fills the fields and picks the status message from the success flag. The
 * toolbar button added by addButton then calls onDone after a success and onCancel otherwise,
 * while back always cancels. openBillDetails opens a detail screen for the model passed to
 * setResult and then calls onDone.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;

import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.view.ui.activity.BillDetailsActivity;

import java.util.Objects;

public abstract class BillPaymentViewModel {

  private final Context context;


  public final ObservableField<Boolean> success;

  public final ObservableField<String> title;

  /**
   * Null until setResult runs; openBillDetails forwards whatever value it holds.
   */
  private ListRailsModel railsModel;
  /**
   * Driven by the withNote argument of setResult, not by isMonthly.
   */
  public final ObservableField<Boolean> visible;
  public final ObservableField<String> message;
  public final ObservableField<String> subtitle;
  public final ObservableField<String> detail;
  public final ObservableField<String> note;
  public final ObservableField<String> extra;

  public BillPaymentViewModel(final Context context) {
    this.context = context;
    success = new ObservableField<>(false);
    title = new ObservableField<>("");
    visible = new ObservableField<>(false);
    message = new ObservableField<>("");
    subtitle = new ObservableField<>("");
    detail = new ObservableField<>("");
    note = new ObservableField<>("");
    extra = new ObservableField<>("");
  }


  private void onAction() {
    // requireNonNull makes a null success value throw NullPointerException instead of cancelling;
    // the field starts false, so this needs null to be set through the public field.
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

  public void setResult(final boolean isSuccessful, String title, String details, String subtitle, boolean isMonthly, final boolean withNote ,ListRailsModel listRailsModel ,String extra) {
    success.set(isSuccessful);
    visible.set(withNote);
    this.title.set(title);

    railsModel = listRailsModel;

    this.detail.set(details);
    this.subtitle.set(subtitle);
    this.extra.set(extra);


    // The message is a fixed resource string chosen by the flag, not one of the arguments, so
    // setResult(false, ...) always shows the same failure text.
    if (isSuccessful) {
      message.set(context.getString(R.string.your_payment_has_been_processed_successfully));

    }
    else {
      message.set(context.getString(R.string.the_scratch_card_is_invalid_please_check_data));
    }


    // The note is only ever set, never cleared, so a later call with isMonthly false keeps the
    // note from an earlier monthly result.
    if (isMonthly) note.set(context.getString(R.string.please_dont_forget));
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

  public void openBillDetails() {

    Intent intent = new Intent(ApplicationContext.getAppContext(), BillDetailsActivity.class);
    intent.putExtra("INTENT_CONCERT", railsModel);

    // The activity is started from the application context rather than an Activity, which Android
    // only allows with FLAG_ACTIVITY_NEW_TASK.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    ApplicationContext.getAppContext().startActivity(intent);

    // onDone is called right after the launch request, without waiting for the details screen.
    onDone();
  }
}
