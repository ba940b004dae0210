/*
 * Declares typed view holders for a layout bound to a MusicDetailViewModel, including one nested
 * binding for an included layout. A generated subclass finds the views under the root, passes them
 * to the protected constructor, and implements setModel to store the model and schedule a rebind.
 * The fields are final and assigned only in the constructor, so each binding instance stays tied
 * to one view tree.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.MusicDetailViewModel;

/**
 * Binding for a profile card. Its header is itself a binding, IncludePlayPageControllerBinding, rather than a single
 * view, so code that touches the header goes through that object's own fields.
 */
public abstract class FragmentPlayBinding extends ViewDataBinding {
  /**
   * Nested binding object. Its lifetime and rebinding belong to IncludePlayPageControllerBinding, not to this class.
   */
  @NonNull
  public final IncludePlayPageControllerBinding header;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * The subclass reads this field while binding. It is protected, and callers write it only
   * through setModel.
   */
  @Bindable
  protected MusicDetailViewModel model;

  protected FragmentPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludePlayPageControllerBinding header, ImageView avatar, RelativeLayout topLayout, LinearLayout infoLayout,
      LinearLayout statsLayout, LinearLayout actionLayout, RelativeLayout bottomLayout,
      FrameLayout imageFrame, View separator, AppCompatTextView nameText,
      AppCompatTextView subtitleText, AppCompatImageView iconImage) {
    // The base class keeps the root view and sizes its observer slots from _localFieldCount before
    // any view field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.avatar = avatar;
    this.topLayout = topLayout;
    this.infoLayout = infoLayout;
    this.statsLayout = statsLayout;
    this.actionLayout = actionLayout;
    this.bottomLayout = bottomLayout;
    this.imageFrame = imageFrame;
    this.separator = separator;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
  }

  /**
   * Nullable, so callers may clear the model. This class only declares the setter and leaves
   * storing and rebinding to the subclass.
   */
  public abstract void setModel(@Nullable MusicDetailViewModel model);
}
