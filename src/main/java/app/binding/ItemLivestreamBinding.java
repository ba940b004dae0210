/*
 * Holds the nine views of a livestream card as public final fields, so callers reach them without
 * looking them up. A subclass finds the views and passes them in through the protected
 * constructor, which also forwards the binding component, the root view and the count of
 * observable fields to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;

public abstract class ItemLivestreamBinding extends ViewDataBinding {

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ProgressBar uploadProgress;

  @NonNull
  public final ReadMoreThreeDotsTextView descriptionText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final ReadMoreThreeDotsTextView summaryText;

  @NonNull
  public final AppCompatTextView actionText;

  /**
   * The argument order fixes which found view lands in which field, so the subclass must pass them
   * in this same order.
   */
  protected ItemLivestreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, LinearLayout container, ProgressBar loadingBar, TextView statusText,
      ProgressBar uploadProgress, ReadMoreThreeDotsTextView descriptionText,
      AppCompatTextView footerText, ReadMoreThreeDotsTextView summaryText, AppCompatTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.container = container;
    this.loadingBar = loadingBar;
    this.statusText = statusText;
    this.uploadProgress = uploadProgress;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
    this.summaryText = summaryText;
    this.actionText = actionText;
  }

}
