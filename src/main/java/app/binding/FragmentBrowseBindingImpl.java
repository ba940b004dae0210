/*
 * Concrete binding that maps inflated views into the base class fields and keeps two views in step
 * with the view model's viewState: controlsLayout visibility follows isControlsShown and titleText
 * follows serie. Setters and observable callbacks only OR bits into mDirtyFlags under the object
 * lock and request a rebind. executeBindings later takes and clears those bits, re-reads only the
 * values whose bits are set, re-registers the two observable slots and writes the views. The back
 * button gets its click listener on full invalidation, and a click releases the view model's
 * session.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.vkay94.dtpv.DoubleTapPlayerView;
import com.github.vkay94.dtpv.youtube.YouTubeOverlay;
import com.norretra.ios.R;
import com.norretra.ios.view.custom.OrientationAwareRecyclerView;

import app.handlers.ClickHandler;
import app.onboarding.BrowseViewState;
import app.viewmodel3.BrowseViewModel;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds a BrowseViewModel to the player screen. Bit 0x1 is isControlsShown (slot 0), 0x2 is serie
 * (slot 1), 0x4 is viewModel, and 0x8 is full invalidation.
 */
public class FragmentBrowseBindingImpl extends FragmentBrowseBinding implements ClickHandler.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps layout ids to indices in the array that mapBindings fills; indices 0 to 3 are not listed,
   * and those are the views whose tags the constructor clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.temp, 4);
    sViewsWithIds.put(R.id.swipe_container, 5);
    sViewsWithIds.put(R.id.rvRails, 6);
    sViewsWithIds.put(R.id.player_view_full_linear, 7);
    sViewsWithIds.put(R.id.playerViewFullScreen, 8);
    sViewsWithIds.put(R.id.loader, 9);
    sViewsWithIds.put(R.id.watermark, 10);
    sViewsWithIds.put(R.id.youtube_overlay, 11);
  }
  /**
   * -1 sets every bit until the constructor's invalidateAll replaces it with 0x8; bits 0x10 and
   * 0x20 appear only in the local copy inside executeBindings.
   */
  private long mDirtyFlags = -1L;
  // listeners
  @Nullable
  private final View.OnClickListener mPlayClickListener;

  /**
   * 12 is the size of the bindings array, matching the indices 0 to 11 that the private
   * constructor reads.
   */
  public FragmentBrowseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
            .mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  /**
   * Array slots are cast in the order the base constructor takes its view parameters, so
   * controlsLayout comes from slot 1 and backButton from slot 2; the 2 passed on reserves the two
   * observable slots handled in onFieldChange.
   */
  private FragmentBrowseBindingImpl(
          DataBindingComponent bindingComponent,
          View root,
          Object[] bindings
  ) {
    super(
            bindingComponent,
            root,
            2,
            ((RelativeLayout) bindings[0]),
            ((ImageButton) bindings[2]),
            ((ConstraintLayout) bindings[1]),
            ((GifImageView) bindings[9]),
            ((FrameLayout) bindings[7]),
            ((DoubleTapPlayerView) bindings[8]),
            ((OrientationAwareRecyclerView) bindings[6]),
            ((SwipeRefreshLayout) bindings[5]),
            ((GifImageView) bindings[4]),
            ((TextView) bindings[3]),
            ((AppCompatImageView) bindings[10]),
            ((YouTubeOverlay) bindings[11])
    );
  // initialize fields
  this.container.setTag(null);
    this.backButton.setTag(null);
    this.controlsLayout.setTag(null);
    this.titleText.setTag(null);
  // set root
  setRootTag(root);
  // register listeners
  mPlayClickListener = new ClickHandler(this, 1);
  // initialize set value
  invalidateAll();
  }

  /**
   * Replaces the flags rather than ORing into them, because 0x8 alone passes every mask check in
   * executeBindings (0xf, 0xd, 0xe and 0x8).
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x8;
                                }
                                requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (mDirtyFlags != 0);
    }
  }

  /**
   * Only variable id 26, the same id raised by setViewModel, is accepted, and a value that is not
   * a BrowseViewModel fails the cast; any other id leaves state untouched and returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    boolean variableSet = true;
    if (26==variableId) {
      setViewModel((BrowseViewModel) value);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  /**
   * The field is written before the lock is taken; the 0x4 bit makes the next executeBindings
   * re-read viewState and move both observable slots to the new model's fields.
   */
  @Override
  public void setViewModel(@Nullable BrowseViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags|= 0x4;
                            }
                            notifyPropertyChanged(26);
      super.requestRebind();
  }
  /**
   * Slot 0 is registered with viewState.isControlsShown and slot 1 with viewState.serie.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelViewStateIsControlsShown(((ObservableField<Boolean>) object), fieldId);
      case 1 :
        return onChangeViewModelViewStateSerie(((ObservableField<Integer>) object), fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 is the whole-value change an ObservableField reports when set; returning true tells
   * the base class a rebind is needed, while other ids are ignored.
   */
  private boolean onChangeViewModelViewStateIsControlsShown(ObservableField<Boolean> ViewModelViewStateIsControlsShown, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags|= 0x1;
                                }
                          return true;
    }
    return false;
  }
  /**
   * Same rule as the isControlsShown handler, but it marks 0x2 so only the title is recomputed.
   */
  private boolean onChangeViewModelViewStateSerie(ObservableField<Integer> ViewModelViewStateSerie, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags|= 0x2;
                                }
                          return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and cleared together under the lock, so a change that arrives while views
    // are being written sets a fresh bit and causes another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
                }
    // variables
    BrowseViewModel viewModel = this.viewModel;
    // values
    String viewModelViewStateSerieEqualsTextStringMoviesPlaysTextStringTVShowViewModelViewStateIsControlsShownCons = null;
    boolean viewModelViewStateSerieEqualsTextStringMoviesPlaysTextStringTVShow = false;
    androidx.databinding.ObservableField<java.lang.Integer> viewModelViewStateSerie = null;
    java.lang.Boolean viewModelViewStateIsControlsShownGet = null;
    BrowseViewState viewModelViewState = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelViewStateIsControlsShown = null;
    java.lang.Integer viewModelViewStateSerieGet = null;

    // Example: after setViewModel only 0x4 is set, so viewState is read and both branches below
    // run; if only serie fires, the flags are 0x2, the 0xd branch is skipped and controlsLayout
    // keeps its last visibility.
    if ((dirtyFlags & 0xf) != 0) {

            if (viewModel != null) {
              // read viewModel.viewState
              viewModelViewState = viewModel.viewState;
            }

      // 0xd is isControlsShown (0x1) plus viewModel (0x4) plus full invalidation (0x8), and it leaves
      // out the serie bit.
      if ((dirtyFlags & 0xd) != 0) {

            if (viewModelViewState != null) {
              // read viewModel.viewState.isControlsShown
              viewModelViewStateIsControlsShown = viewModelViewState.isControlsShown;
            }
            // Moves slot 0's listener to the current isControlsShown field, or drops it when that
            // is null, so changes on a previous model no longer mark this binding dirty.
            updateRegistration(0, viewModelViewStateIsControlsShown);


            if (viewModelViewStateIsControlsShown != null) {
              // read viewModel.viewState.isControlsShown.get()
              viewModelViewStateIsControlsShownGet = viewModelViewStateIsControlsShown.get();
            }
      }
      // 0xe is serie (0x2) plus 0x4 plus 0x8. A null serie unboxes to 0, which is not 1, so the
      // title falls back to tv_show.
      if ((dirtyFlags & 0xe) != 0) {

            if (viewModelViewState != null) {
              // read viewModel.viewState.serie
              viewModelViewStateSerie = viewModelViewState.serie;
            }
            // Same re-registration for slot 1, so only the serie field of the current viewState
            // can set bit 0x2.
            updateRegistration(1, viewModelViewStateSerie);


            if (viewModelViewStateSerie != null) {
              // read viewModel.viewState.serie.get()
              viewModelViewStateSerieGet = viewModelViewStateSerie.get();
            }
            // serie 1 selects the movies title, any other value the TV show title
            viewModelViewStateSerieEqualsTextStringMoviesPlaysTextStringTVShow = ViewDataBinding.safeUnbox(viewModelViewStateSerieGet) == 1;

            if((dirtyFlags & 0xe) != 0) {
              if (viewModelViewStateSerieEqualsTextStringMoviesPlaysTextStringTVShow) {
                dirtyFlags |= 0x20L;
              }
              else {
                dirtyFlags |= 0x10L;
              }
            }
              if (viewModelViewStateSerieEqualsTextStringMoviesPlaysTextStringTVShow) {
                viewModelViewStateSerieEqualsTextStringMoviesPlaysTextStringTVShowViewModelViewStateIsControlsShownCons = titleText.getResources().getString(R.string.movies_plays);
              }
              else {
                viewModelViewStateSerieEqualsTextStringMoviesPlaysTextStringTVShowViewModelViewStateIsControlsShownCons = titleText.getResources().getString(R.string.tv_show);
              }
      }
    }
  // 0x8 is set only by invalidateAll, so the listener is attached after construction or a full
  // invalidation and not on each model change.
  if ((dirtyFlags & 0x8) != 0) {
        this.backButton.setOnClickListener(mPlayClickListener);
      }
    // isControlsShown drives whether controlsLayout is visible, and a null value is passed through as
    // null.
    if ((dirtyFlags & 0xd) != 0) {
        BindingAdapters.setVisible(this.controlsLayout, viewModelViewStateIsControlsShownGet);
      }
    if ((dirtyFlags & 0xe) != 0) {
        // Runs under the same mask that computed the string, so titleText always receives
        // movies_plays or tv_show, including when viewModel or viewState is null.
        TextViewBindingAdapter.setText(this.titleText, viewModelViewStateSerieEqualsTextStringMoviesPlaysTextStringTVShowViewModelViewStateIsControlsShownCons);
      }
  }

  /**
   * sourceId is not checked, so every click routed to this listener triggers the same action; with
   * no view model set, the click does nothing.
   */
  @Override
  public final void onClick(int sourceId, View view) {
    BrowseViewModel viewModel = this.viewModel;
    boolean viewModelNotNull = false;

    viewModelNotNull = (viewModel) != (null);
    if (viewModelNotNull) {

      viewModel.releaseSession();
    }
  }
}
