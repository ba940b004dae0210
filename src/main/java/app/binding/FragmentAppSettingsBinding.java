/*
 * Declares typed references to the settings screen's images, switch rows and header views, plus
 * the bindable settings model that the concrete binding reads. The concrete class finds every view
 * in the inflated tree and passes it through the constructor once, so each field is final and
 * non-null for the life of the binding. Only the two switches, their rows and the root header
 * carry bound behaviour here; the image views and the other layouts are exposed as plain
 * references.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel3.SettingsViewModel;

public abstract class FragmentAppSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView accountImage;

  @NonNull
  public final AppCompatImageView privacyImage;

  @NonNull
  public final AppCompatImageView languageImage;

  @NonNull
  public final AppCompatImageView notificationImage;

  @NonNull
  public final AppCompatImageView helpImage;

  @NonNull
  public final AppCompatImageView aboutImage;

  @NonNull
  public final AppCompatImageView logoutImage;

  @NonNull
  public final AppCompatImageView editImage;

  @NonNull
  public final AppCompatImageView searchImage;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatImageView infoImage;

  @NonNull
  public final ConstraintLayout profileRoot;

  @NonNull
  public final LinearLayout toggleLayout;

  @NonNull
  public final Switch darkModeSwitch;

  @NonNull
  public final RelativeLayout darkModeRow;

  @NonNull
  public final Switch notifySwitch;

  @NonNull
  public final RelativeLayout notifyRow;

  @NonNull
  public final ConstraintLayout headerRoot;

  @NonNull
  public final TextView versionText;

  /**
   * Last value passed to setSettingsModel. It may be null; the concrete binding then reads default
   * values and ignores taps and toggles.
   */
  @Bindable
  protected SettingsViewModel mSettingsModel;

  /**
   * The local field count tells the base class how many observable slots the subclass will
   * register. The twenty view arguments are assigned in order to the fields of the same names.
   */
  protected FragmentAppSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImage, AppCompatImageView accountImage,
      AppCompatImageView privacyImage, AppCompatImageView languageImage,
      AppCompatImageView notificationImage, AppCompatImageView helpImage,
      AppCompatImageView aboutImage, AppCompatImageView logoutImage,
      AppCompatImageView editImage, AppCompatImageView searchImage,
      AppCompatImageView arrowImage, AppCompatImageView infoImage,
      ConstraintLayout profileRoot, LinearLayout toggleLayout, Switch darkModeSwitch,
      RelativeLayout darkModeRow, Switch notifySwitch, RelativeLayout notifyRow,
      ConstraintLayout headerRoot, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.accountImage = accountImage;
    this.privacyImage = privacyImage;
    this.languageImage = languageImage;
    this.notificationImage = notificationImage;
    this.helpImage = helpImage;
    this.aboutImage = aboutImage;
    this.logoutImage = logoutImage;
    this.editImage = editImage;
    this.searchImage = searchImage;
    this.arrowImage = arrowImage;
    this.infoImage = infoImage;
    this.profileRoot = profileRoot;
    this.toggleLayout = toggleLayout;
    this.darkModeSwitch = darkModeSwitch;
    this.darkModeRow = darkModeRow;
    this.notifySwitch = notifySwitch;
    this.notifyRow = notifyRow;
    this.headerRoot = headerRoot;
    this.versionText = versionText;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind instead of touching the
   * views directly.
   */
  public abstract void setSettingsModel(@Nullable SettingsViewModel settingsModel);
}
