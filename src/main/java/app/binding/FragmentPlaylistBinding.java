/*
 * Declares the abstract binding for the playlist screen, with eleven public final view references
 * and a bindable viewModel. The constructor fixes the views once from the inflated layout. A
 * subclass supplies setViewModel and reads viewModel when it pushes values into those views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pl.droidsonroids.gif.GifImageView;

import app.viewmodel3.PlaylistDetailViewModel;

/**
 * Final view references for this layout, bound from PlaylistDetailViewModel by a subclass.
 */
public abstract class FragmentPlaylistBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null, assigned only in the constructor. The subclass shown
   * binds values or listeners to each of them except replyLayout.
   */
  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final RelativeLayout bubbleLayout;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final GifImageView gifView;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView nameText;

  /**
   * The subclass reads this in executeBindings and in its click callbacks, and it reports a
   * replacement through notifyPropertyChanged(26).
   */
  @Bindable
  protected PlaylistDetailViewModel viewModel;

  /**
   * Arguments are positional. avatarImage and badgeImage, statusLayout and footerLayout, and
   * timeText and nameText each share a type. A swapped pair still compiles and binds the wrong
   * view.
   */
  protected FragmentPlaylistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatarImage, AppCompatImageView badgeImage, RelativeLayout bubbleLayout,
      ImageButton menuButton, LinearLayout replyLayout, RecyclerView messageList, GifImageView gifView,
      LinearLayout statusLayout, LinearLayout footerLayout, TextView timeText, TextView nameText) {
    // _localFieldCount sizes the base class's table of observable registrations. The subclass
    // passes 10, one slot per uiState field it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.bubbleLayout = bubbleLayout;
    this.menuButton = menuButton;
    this.replyLayout = replyLayout;
    this.messageList = messageList;
    this.gifView = gifView;
    this.statusLayout = statusLayout;
    this.footerLayout = footerLayout;
    this.timeText = timeText;
    this.nameText = nameText;
  }

  /**
   * The implementation stores the model, sets its dirty bit and requests a rebind. Null is
   * accepted: the views then fall back to null, false or 0 values and clicks do nothing.
   */
  public abstract void setViewModel(@Nullable PlaylistDetailViewModel viewModel);

}
