/*
 * Declares the fields a playlist row binding exposes: six views that the generated subclass's
 * constructor hands over once, plus two bindable variables, rails and visible, whose setters the
 * subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.service.repository.model.resp.ListRailsModel;

import pl.droidsonroids.gif.GifImageView;

public abstract class CurrentPlaylistRowBinding extends ViewDataBinding {
  /**
   * Protected so the subclass can read the model while binding and while writing edited text back
   * into it.
   */
  @Bindable
  protected ListRailsModel rails;

  @Bindable
  protected Boolean visible;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView footerView;

  /**
   * Assigns the views in parameter order, so the caller's argument order alone decides which view
   * each field gets. _localFieldCount goes to ViewDataBinding as the number of observed fields.
   */
  protected CurrentPlaylistRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ConstraintLayout contentLayout, TextView titleView,
      GifImageView gifView, TextView subtitleView, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.gifView = gifView;
    this.subtitleView = subtitleView;
    this.footerView = footerView;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setRails(@Nullable ListRailsModel rails);
}
