/*
 * Declares the views of a search rail item, a header with title and cover image above a recycler,
 * and a bindable SearchRailViewModel. The constructor stores views found by the subclass in final
 * fields, and getModel returns whatever setModel last stored, or null before the first call.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.SearchRailViewModel;

import com.norretra.ios.view.custom.OrientationAwareRecyclerView;

/**
 * Abstract binding for a section made of a header and a recycler. The concrete subclass stores the
 * model and implements setModel.
 */
public abstract class ItemRailsSearchBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout container;
  @NonNull
  public final OrientationAwareRecyclerView recyclerView;
  /**
   * Receives the model title on each pass where the model was replaced or notified a change.
   */
  @NonNull
  public final AppCompatTextView titleText;
  @NonNull
  public final RelativeLayout headerLayout;
  @NonNull
  public final AppCompatImageView coverImage;

  @Bindable
  protected SearchRailViewModel model;

  /**
   * i is the observable slot count; ItemRailsSearchBindingImpl passes 2, slot 0 for hasRemaining
   * and slot 1 for the model itself.
   */
  protected ItemRailsSearchBinding(Object obj, View view, int i, LinearLayout container,
      OrientationAwareRecyclerView recyclerView, AppCompatTextView titleText,
      RelativeLayout headerLayout, AppCompatImageView coverImage) {
    super(obj, view, i);
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.coverImage = coverImage;
  }

  @Nullable
  public SearchRailViewModel getModel() {
    return model;
  }

  public abstract void setModel(@Nullable SearchRailViewModel vm);

}
