/*
 * Declares the abstract binding for a text-input dialog: a LinearLayout and an EditText arrive
 * through the constructor and become public final fields, and a TitleEditViewModel is held as the
 * bindable variable that subclasses receive through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui2.TitleEditViewModel;

public abstract class DialogInputBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final EditText searchInput;

  @Bindable
  protected TitleEditViewModel viewModel;

  protected DialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout searchLayout, EditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchLayout = searchLayout;
    this.searchInput = searchInput;
  }

  public abstract void setViewModel(@Nullable TitleEditViewModel viewModel);

}
