/*
 * Declares the typed view fields and a bindable ConcertDetailViewModel for a details section
 * layout. The dirty-flag logic and setSectionModel are left to a subclass.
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

import app.viewmodel.ConcertDetailViewModel;

public abstract class BillDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout sectionRoot;

  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final LinearLayout rightColumn;

  @NonNull
  public final TextView sectionTitle;

  /**
   * Written by setSectionModel in BillDetailsBindingImpl.
   */
  @Bindable
  protected ConcertDetailViewModel sectionModel;

  /**
   * The view arguments arrive already cast from the subclass's slot array and are stored without
   * change.
   */
  protected BillDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout sectionRoot, LinearLayout leftColumn, LinearLayout rightColumn,
      TextView sectionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionRoot = sectionRoot;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.sectionTitle = sectionTitle;
  }

  /**
   * BillDetailsBindingImpl stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setSectionModel(@Nullable ConcertDetailViewModel sectionModel);
}
