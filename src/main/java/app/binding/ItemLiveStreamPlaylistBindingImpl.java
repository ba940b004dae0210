/*
 * Registers on six observables of a ChannelItemViewModel. Title and description go to text views,
 * and placeholderRes and thumbnail go to the icon. isPlaying drives the progress bar, and
 * isCurrent adds a blue border to the frame. setViewModel and field changes only set bits;
 * executeBindings takes a snapshot of the bits, reads the affected observables and then writes the
 * views. Card clicks go through one ClickHandler back into _internalCallbackOnClick, which reads
 * the model at click time.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norretra.ios.R;
import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;

import app.handlers.ClickHandler;
import app.viewmodel2.ChannelItemViewModel;

/**
 * Binds ChannelItemViewModel to a row. Each observable has its own dirty bit, and executeBindings
 * only touches views whose inputs changed.
 */
public class ItemLiveStreamPlaylistBindingImpl extends ItemLiveStreamPlaylistBinding implements ClickHandler.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id-mapped views, mapBindings locates all seven slots by tag.
    sViewsWithIds = null;
  }

  /**
   * Bits: 0x1 title, 0x2 description, 0x4 isCurrent, 0x8 isPlaying, 0x10 thumbnail, 0x20
   * placeholderRes, 0x40 new model, 0x80 full invalidate. The constructor's call to invalidateAll
   * narrows the value to 0x80.
   */
  private long mDirtyFlags = -1L;

  @Nullable
  private final View.OnClickListener mCallback1;

  @NonNull
  private final CardView mboundView1;

  @NonNull
  private final FrameLayout mboundView2;

  public ItemLiveStreamPlaylistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ItemLiveStreamPlaylistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 6 is the number of observable slots. The container is the root at slot 0, titleText is
    // slot 6 and descriptionText is slot 5.
    super(bindingComponent, root, 6, (ImageView) bindings[3], (ProgressBar) bindings[4], (LinearLayout) bindings[0], (TextView) bindings[6], (ReadMoreThreeDotsTextView) bindings[5]);

    this.icon.setTag(null);
    this.progressBar.setTag(null);
    this.container.setTag(null);

    this.mboundView1 = (CardView) bindings[1];
    this.mboundView1.setTag(null);

    this.mboundView2 = (FrameLayout) bindings[2];
    this.mboundView2.setTag(null);

    this.titleText.setTag(null);
    this.descriptionText.setTag(null);

    setRootTag(root);

    // ClickHandler receives this object as its listener together with source id 1.
    // _internalCallbackOnClick does not read the id.
    this.mCallback1 = new ClickHandler(this, 1);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 128 is 0x80, which every mask below contains. The first pass therefore writes every view
      // and attaches the click listener.
      mDirtyFlags = 128L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 26 is the id that setViewModel reports. Any other id returns false.
    if(26 == variableId) {
      setViewModel((ChannelItemViewModel) variable);

    }

    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ChannelItemViewModel viewModel) {
    this.mViewModel = viewModel;

    synchronized(this) {
      // 0x40 appears in every mask except the 0x80-only listener step. A new model refreshes all
      // six values but leaves mCallback1 as it is.
      mDirtyFlags |= 64L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots: 0 title, 1 description, 2 isCurrent, 3 isPlaying, 4 thumbnail, 5 placeholderRes. Each
    // handler sets its own bit, and only for fieldId 0, the whole-value change.
    switch(localFieldId) {
      case 0:
      return onTitleChanged((ObservableField<String>) object, fieldId);
      case 1:
      return onDescriptionChanged((ObservableField<String>) object, fieldId);
      case 2:
      return onIsCurrentChanged((ObservableField<Boolean>) object, fieldId);
      case 3:
      return onIsPlayingChanged((ObservableField<Boolean>) object, fieldId);
      case 4:
      return onThumbnailChanged((ObservableField<String>) object, fieldId);
      case 5:
      return onPlaceholderResChanged((ObservableInt) object, fieldId);
    }
    return false;
  }

  private boolean onTitleChanged(ObservableField<String> mViewModelTitle, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }

      }
    return false;
  }

  private boolean onDescriptionChanged(ObservableField<String> mViewModelDescription, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }

      }
    return false;
  }

  private boolean onIsCurrentChanged(ObservableField<Boolean> mViewModelIsCurrent, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }

      }
    return false;
  }

  private boolean onIsPlayingChanged(ObservableField<Boolean> mViewModelIsPlaying, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }

      }
    return false;
  }

  private boolean onThumbnailChanged(ObservableField<String> mViewModelThumbnail, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }

      }
    return false;
  }

  private boolean onPlaceholderResChanged(ObservableInt mViewModelPlaceholderRes, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      }

      }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the bits under the lock means a change made while views are being
      // written schedules another pass.
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTitleGet = null;
    int viewModelPlaceholderResGet = 0;
    java.lang.String viewModelDescriptionGet = null;
    java.lang.String viewModelThumbnailGet = null;
    boolean viewModelIsCurrentGet = false;
    java.lang.Boolean viewModelIsPlayingGet = null;
    ChannelItemViewModel viewModel = mViewModel;
    Drawable currentForeground = null;

    // Example: an isPlaying change sets 0x8. Only the 0xc8 tests match, so only the progress bar's
    // visibility is rewritten.
    if ((dirtyFlags & 0xffL) != 0) {


      if ((dirtyFlags & 0xc1L) != 0) {

        ObservableField<java.lang.String> title = viewModel != null ? viewModel.title : null;
        // Re-points slot 0 at the current model's observable, or at none when there is no model,
        // so onFieldChange keeps following the bound model.
        updateRegistration(0, title);

      if (title != null) {
        // read viewModel.title.get()
        viewModelTitleGet = title.get();
      }
    }
    if ((dirtyFlags & 0xc2L) != 0) {

        ObservableField<java.lang.String> description = viewModel != null ? viewModel.description : null;
        updateRegistration(1, description);

      if (description != null) {
        // read viewModel.description.get()
        viewModelDescriptionGet = description.get();
      }
    }
    if ((dirtyFlags & 0xc4L) != 0) {

        ObservableField<java.lang.Boolean> isCurrent = viewModel != null ? viewModel.isCurrent : null;
        updateRegistration(2, isCurrent);

      if (isCurrent != null) {
        // read viewModel.isCurrent.get()
        viewModelIsCurrentGet = ViewDataBinding.safeUnbox(isCurrent.get());
      }
    if((dirtyFlags & 0xc4L) != 0) {
      if(viewModelIsCurrentGet) {
                dirtyFlags |= 0x200L;
      }
      else {
                dirtyFlags |= 0x100L;
      }
    }


        // read viewModel.isCurrent.get() ? @drawable/shape_border_blue : null
        currentForeground = ((viewModelIsCurrentGet) ? (AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.shape_border_blue)) : (null));
    }
    if ((dirtyFlags & 0xc8L) != 0) {

        ObservableField<java.lang.Boolean> isPlaying = viewModel != null ? viewModel.isPlaying : null;
        updateRegistration(3, isPlaying);

      if (isPlaying != null) {
        // read viewModel.isPlaying.get()
        viewModelIsPlayingGet = isPlaying.get();
      }
    }
    if ((dirtyFlags & 0xd0L) != 0) {

        ObservableField<java.lang.String> thumbnail = viewModel != null ? viewModel.thumbnail : null;
        updateRegistration(4, thumbnail);

      if (thumbnail != null) {
        // read viewModel.thumbnail.get()
        viewModelThumbnailGet = thumbnail.get();
      }
    }
    if ((dirtyFlags & 0xe0L) != 0) {

        ObservableInt placeholderRes = viewModel != null ? viewModel.placeholderRes : null;
        updateRegistration(5, placeholderRes);

      if (placeholderRes != null) {
        // read viewModel.placeholderRes.get()
        viewModelPlaceholderResGet = placeholderRes.get();
      }
    }
    }
    // The placeholder id is written before loadImage runs on the same icon. With no model, the id
    // is 0.
    if ((dirtyFlags & 0xe0L) != 0) {

      BindingAdapters.setImageResourceId(this.icon, viewModelPlaceholderResGet);
    }
    if ((dirtyFlags & 0xd0L) != 0) {

      BindingAdapters.loadImage(this.icon, viewModelThumbnailGet, false, true, this.progressBar, 0, null, false, false, 0);
    }
    if ((dirtyFlags & 0xc8L) != 0) {

      BindingAdapters.setVisibilityBinding(this.progressBar, viewModelIsPlayingGet);
    }
    // Only a full invalidate attaches the click listener. Because the click path reads mViewModel
    // when the click happens, a model change does not need to reattach it.
    if ((dirtyFlags & 0x80L) != 0) {

      this.mboundView1.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

      this.mboundView2.setForeground(currentForeground);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

      TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionGet);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

      TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    ChannelItemViewModel viewModel = mViewModel;


    // With no model bound, a click does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


      viewModel.onItemClick();
    }
  }

}
