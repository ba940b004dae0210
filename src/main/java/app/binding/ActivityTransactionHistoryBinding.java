/*
 * Declares the typed handle for the transaction history screen. It holds ten non-null view
 * references, all fixed at construction, plus a bindable view-model slot. The concrete subclass
 * finds the views, passes them up through the constructor, and implements setListModel to store
 * the model and schedule a rebind. Once a model is set, the visibility and text of the bound views
 * come from the model's observable fields instead of being set by hand.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.TransactionHistoryViewModel;

import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityTransactionHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final GifImageView loadingGif;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ReadMoreThreeDotsTextView descriptionText;

  /**
   * setListModel stores this value. Until then it is null, and each binding pass falls back to
   * default values.
   */
  @Bindable
  protected TransactionHistoryViewModel listModel;

  /**
   * _localFieldCount is the number of observable-field listener slots the subclass uses. Each view
   * argument is stored as it is and must be non-null.
   */
  protected ActivityTransactionHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText, ImageView posterImage, ImageButton moreButton,
      ConstraintLayout contentRoot, LinearLayout headerLayout, GifImageView loadingGif,
      RecyclerView resultsList, FrameLayout searchContainer, SearchView searchView,
      ReadMoreThreeDotsTextView descriptionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.posterImage = posterImage;
    this.moreButton = moreButton;
    this.contentRoot = contentRoot;
    this.headerLayout = headerLayout;
    this.loadingGif = loadingGif;
    this.resultsList = resultsList;
    this.searchContainer = searchContainer;
    this.searchView = searchView;
    this.descriptionText = descriptionText;
  }

  public abstract void setListModel(@Nullable TransactionHistoryViewModel listModel);
}
