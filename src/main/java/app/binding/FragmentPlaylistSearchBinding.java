/*
 * Declares the view fields of a search layout and one bindable SearchViewModel slot. A generated
 * subclass finds the views, passes them to the protected constructor, and implements setViewModel
 * to store the model and bind it to the views. The loading indicator is a GifImageView from the
 * pl.droidsonroids.gif library, not a platform view.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel3.SearchViewModel;
import pl.droidsonroids.gif.GifImageView;

public abstract class FragmentPlaylistSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final GifImageView loadingGif;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final AppCompatTextView cancelText;

  /**
   * The setter for this field is named setViewModel even though the field is mSearchModel.
   * Subclasses read the field when binding.
   */
  @Bindable
  protected SearchViewModel mSearchModel;

  /**
   * Passes the binding component, root and observer slot count straight to ViewDataBinding, then
   * keeps each view reference as given.
   */
  protected FragmentPlaylistSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView searchIcon, EditText searchInput, RelativeLayout searchBar,
      ImageButton clearButton, LinearLayout emptyState, RecyclerView resultList,
      GifImageView loadingGif, TextView titleText, TextView countText,
      AppCompatTextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
    this.searchBar = searchBar;
    this.clearButton = clearButton;
    this.emptyState = emptyState;
    this.resultList = resultList;
    this.loadingGif = loadingGif;
    this.titleText = titleText;
    this.countText = countText;
    this.cancelText = cancelText;
  }

  /**
   * Null is accepted. The implementation then reads no model fields and clears its observer
   * registrations.
   */
  public abstract void setViewModel(@Nullable SearchViewModel searchModel);
}
