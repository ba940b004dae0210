/*
 * Concrete binding for a search playlist item whose root LinearLayout contains
 * view_holder_playlist_search, bound as toolbar. The visible and rails setters set dirty bits 0x8
 * and 0x4 and request a rebind. executeBindings snapshots and clears the bits and forwards visible
 * as setExpanded and rails as setModel when their bit or the full-rebind bit 0x10 is set. It then
 * runs the toolbar's pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;

public class ItemPlaylistSearchBindingImpl extends ItemPlaylistSearchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root; its include is placed in slot 1, which the constructor casts to
    // ViewHolderPlaylistSearchBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"view_holder_playlist_search"},
        new int[] {1},
        new int[] {R.layout.view_holder_playlist_search});
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout layoutPlaylist;

  /**
   * Starts as all ones, but the constructor's invalidateAll call replaces it with 0x10.
   */
  private long mDirtyFlags = -1L;
  public ItemPlaylistSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemPlaylistSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (ViewHolderPlaylistSearchBinding) bindings[1]
        );
    this.layoutPlaylist = (LinearLayout) bindings[0];
    this.layoutPlaylist.setTag(null);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-rebind bit lies inside both masks 0x18 and 0x14, so both values are forwarded;
        // the toolbar is invalidated as well so its own views refresh.
        mDirtyFlags = 0x10L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 17 only stores position, ids 16 and 4 mark a rebind, and unknown ids return false.
    if (17 == variableId) {
      setPosition((Integer) variable);
    }
    else if (16 == variableId) {
      setRails((ListRailsModel) variable);
    }
    else if (4 == variableId) {
      setVisible((Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeRailsField((ViewHolderPlaylistSearchBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeRailsField(ViewHolderPlaylistSearchBinding RailsField, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // Sets 0x1, which no mask in executeBindings tests; toolbar work still runs through
            // executeBindingsOn.
            mDirtyFlags |= 0x1L;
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
        // Clearing under the lock means a setter called during this pass adds new bits and
        // triggers another pass.
        mDirtyFlags = 0;
    }
    ListRailsModel rails = mRails;
    Boolean visible = mVisible;

    // Example: after setVisible alone the flags are 0x8, so 0x8 & 0x18 forwards setExpanded, while
    // 0x8 & 0x14 is zero and setModel is skipped.
    if ((dirtyFlags & 0x18L) != 0) {
        this.toolbar.setExpanded(visible);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        this.toolbar.setModel(rails);
    }
    executeBindingsOn(toolbar);
  }
  @Override
  public void setVisible(@Nullable Boolean Visible) {
    this.mVisible = Visible;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setRails(@Nullable ListRailsModel Rails) {
    this.mRails = Rails;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }
  @Override
  public void setPosition(@Nullable Integer Position) {
    // No dirty bit or rebind: mPosition is never read by executeBindings, so it does not affect
    // the views.
    this.mPosition = Position;
  }
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so LiveData-based expressions inside the included layout observe the same owner.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }
}
