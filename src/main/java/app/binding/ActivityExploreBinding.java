/*
 * Declares each view of the explore screen that has an id, so activity code can reach the drawer,
 * sliding panel, player controls, lists and labels by field instead of by lookup. Two of the
 * fields, headerContent and playerInclude, are bindings of included layouts rather than views. Two
 * bindable slots are declared here, a MusicDetailViewModel and a ControlState, and a subclass
 * supplies their setters and the bind pass. The constructor only passes the root and the
 * observed-field count to ViewDataBinding, then stores each argument in its field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ControlState;
import app.viewmodel.MusicDetailViewModel;

import com.google.android.material.navigation.NavigationView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.norretra.ios.view.custom.DownloadButtonProgress;

public abstract class ActivityExploreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoImage;

  /**
   * This is the binding of an included layout, so its own views are reached through it.
   */
  @NonNull
  public final AudioFullScreenPlayerBinding headerContent;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout bottomSheetContainer;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final DownloadButtonProgress downloadButton;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout miniPlayerContainer;

  @NonNull
  public final FrameLayout overlayContainer;

  /**
   * Also a nested binding, of type FragmentPlayBinding. Its views are reached through it, not
   * through this class.
   */
  @NonNull
  public final FragmentPlayBinding playerInclude;

  @NonNull
  public final ImageView nowPlayingImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final RelativeLayout emptyStateLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final LinearLayout panelLayout;

  @NonNull
  public final ProgressBar pageLoadingBar;

  @NonNull
  public final RecyclerView episodesList;

  /**
   * This is the panel widget from the sliding-up-panel library that the layout uses.
   */
  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleLabel;

  /**
   * Typed as AppCompatTextView, unlike the other labels, so callers get that subtype without a
   * cast.
   */
  @NonNull
  public final AppCompatTextView subtitleLabel;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView statusLabel;

  /**
   * Protected so the subclass setter can write it and its bind pass can read it; null is allowed.
   */
  @Bindable
  protected MusicDetailViewModel drawerModel;

  /**
   * Holds the menu state in the same way, written by setMenuModel.
   */
  @Bindable
  protected ControlState menuModel;

  /**
   * The parameters must arrive in exactly this order. Swapping two arguments of the same type,
   * such as two of the FrameLayouts or two ImageViews, would still compile but would store the
   * wrong view in each field.
   */
  protected ActivityExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, AudioFullScreenPlayerBinding headerContent, FrameLayout fragmentContainer,
      FrameLayout bottomSheetContainer, FrameLayout adContainer, LinearLayout contentLayout,
      FrameLayout progressContainer, DownloadButtonProgress downloadButton,
      LinearLayout bottomBar, DrawerLayout drawerLayout, FrameLayout miniPlayerContainer,
      FrameLayout overlayContainer, FragmentPlayBinding playerInclude, ImageView nowPlayingImage,
      ImageView shareImage, ImageView closeImage, ImageButton playButton, ImageView coverImage,
      LinearLayout controlsLayout, RelativeLayout emptyStateLayout, NavigationView navigationView,
      ProgressBar loadingBar, LinearLayout panelLayout, ProgressBar pageLoadingBar,
      RecyclerView episodesList, SlidingUpPanelLayout slidingPanel, Toolbar toolbar,
      TextView titleLabel, AppCompatTextView subtitleLabel, TextView durationLabel,
      TextView timeLabel, TextView statusLabel) {
    // The base class is set up before any field is assigned. The @NonNull marks state a contract
    // only; nothing here checks for null.
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.headerContent = headerContent;
    this.fragmentContainer = fragmentContainer;
    this.bottomSheetContainer = bottomSheetContainer;
    this.adContainer = adContainer;
    this.contentLayout = contentLayout;
    this.progressContainer = progressContainer;
    this.downloadButton = downloadButton;
    this.bottomBar = bottomBar;
    this.drawerLayout = drawerLayout;
    this.miniPlayerContainer = miniPlayerContainer;
    this.overlayContainer = overlayContainer;
    this.playerInclude = playerInclude;
    this.nowPlayingImage = nowPlayingImage;
    this.shareImage = shareImage;
    this.closeImage = closeImage;
    this.playButton = playButton;
    this.coverImage = coverImage;
    this.controlsLayout = controlsLayout;
    this.emptyStateLayout = emptyStateLayout;
    this.navigationView = navigationView;
    this.loadingBar = loadingBar;
    this.panelLayout = panelLayout;
    this.pageLoadingBar = pageLoadingBar;
    this.episodesList = episodesList;
    this.slidingPanel = slidingPanel;
    this.toolbar = toolbar;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.durationLabel = durationLabel;
    this.timeLabel = timeLabel;
    this.statusLabel = statusLabel;
  }

  /**
   * The subclass implements this and decides how a new value reaches the views.
   */
  public abstract void setMenuModel(@Nullable ControlState menuModel);

  /**
   * The subclass implements the setter for the drawer slot; null is accepted.
   */
  public abstract void setDrawerModel(@Nullable MusicDetailViewModel drawerModel);
}
