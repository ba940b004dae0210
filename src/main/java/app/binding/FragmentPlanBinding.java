/*
 * Holds the avatar, name and subtitle views of a subscription plan layout plus three bindable
 * inputs: a FinishListener for clicks, a badge count and a SubscriptionItemViewModel with the
 * display state. Subclasses implement the setters and the code that writes the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.callback.FinishListener;
import app.viewmodel2.SubscriptionItemViewModel;

public abstract class FragmentPlanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected FinishListener profile;

  /**
   * FragmentPlanBindingImpl only hands this to profile.onMessage on a click; no view shows it.
   */
  @Bindable
  protected Integer badgeCount;

  @Bindable
  protected SubscriptionItemViewModel details;

  protected FragmentPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView nameText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
  }

  public abstract void setProfile(@Nullable FinishListener profile);

  public abstract void setBadgeCount(@Nullable Integer badgeCount);

  public abstract void setDetails(@Nullable SubscriptionItemViewModel details);
}
