/*
 * Abstract data-binding holder for a rating form. It keeps final references to an edit text, a
 * rating bar and two text views, plus the bound view model, and leaves the actual binding work to
 * a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.RateConcertViewModel;

public abstract class IncludeRatingBinding extends ViewDataBinding {

  @NonNull
  public final EditText editText;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The subclass reads this view model when binding and when its inverse listeners fire. It may be
   * null, and the subclass skips model reads and writes in that case.
   */
  @Bindable
  protected RateConcertViewModel data;

  protected IncludeRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, RatingBar ratingBar, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.ratingBar = ratingBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable RateConcertViewModel data);


}
