/*
 * Binds a two-row menu layout to a ShareOptionsViewModel and an OpenCloseListener. The first
 * TextView shows the view model's shareLabel and the second shows its cancelLabel. Setters and
 * field-change callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later
 * copies and clears those bits under the lock and refreshes just the views they select. Clicks on
 * the two TextViews reach onClick as source ids 1 and 2, and onClick reads settingsItem at click
 * time, so changing the listener needs no view rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.OpenCloseListener;
import app.ui2.ShareOptionsViewModel;
import app.handlers.ClickHandler;

public class MenuLiveStreamBindingImpl extends MenuLiveStreamBinding implements ClickHandler.Listener {
  /**
   * There are no included layouts and no id map, so mapBindings only collects the three tagged
   * views.
   */
  @Nullable
  private static final IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIds = null;

  @NonNull
  private final LinearLayout container;

  @NonNull
  private final TextView titleView;

  @NonNull
  private final TextView subtitleView;

  @Nullable
  private final View.OnClickListener onSecondClickListener;

  @Nullable
  private final View.OnClickListener onFirstClickListener;

  /**
   * Bit 1 means the shareLabel field changed, 2 the cancelLabel field changed, 4 settingsItem was
   * set, 8 settingsViewModel was set and 16 a full invalidation; zero means nothing is pending.
   */
  private long dirtyFlags;

  public MenuLiveStreamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three is the size of the bindings array; indices 0 to 2 are cast below to the container and
    // the two TextViews.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
  }

  private MenuLiveStreamBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local observable fields are tracked, matching registration slots 0 and 1 used in
    // executeBindings and dispatched by onFieldChange.
    super(bindingComponent, root, 2);
    // -1 keeps everything dirty until invalidateAll, at the end of the constructor, narrows it to
    // the full-rebind bit 16.
    this.dirtyFlags = -1L;
    this.container = (LinearLayout)bindings[0];
    this.container.setTag((Object)null);
    this.titleView = (TextView)bindings[1];
    this.titleView.setTag((Object)null);
    this.subtitleView = (TextView)bindings[2];
    this.subtitleView.setTag((Object)null);
    this.setRootTag(root);
    // The numbers given to each ClickHandler are the source ids onClick distinguishes: 2 for the
    // subtitle and 1 for the title.
    this.onSecondClickListener = new ClickHandler(this, 2);
    this.onFirstClickListener = new ClickHandler(this, 1);
    // This sets only bit 16, so the first executeBindings attaches the click listeners and reads
    // both labels.
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs; bit 16 is in every view mask in executeBindings, so it alone
      // forces every view to refresh.
      this.dirtyFlags = 16L;
    }

    this.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration: 0 holds the shareLabel field and 1
    // the cancelLabel field.
    switch(localFieldId) {
      case 0:
        return this.onTitleFieldChanged((ObservableField)object, fieldId);
      case 1:
        return this.onSubtitleFieldChanged((ObservableField)object, fieldId);
      default:
        return false;
    }
  }

  private boolean onTitleFieldChanged(ObservableField<String> fieldObject, int fieldId) {
    // ObservableField reports a value change with field id 0; any other id is ignored, and
    // returning false asks for no rebind.
    switch(fieldId) {
      case 0:
        synchronized(this) {
          this.dirtyFlags |= 1L;
        }

        return true;
      default:
        return false;
    }
  }

  /**
   * Same as the title handler, but for slot 1, setting bit 2.
   */
  private boolean onSubtitleFieldChanged(ObservableField<String> fieldObject, int fieldId) {
    switch(fieldId) {
      case 0:
        synchronized(this) {
          this.dirtyFlags |= 2L;
        }

        return true;
      default:
        return false;
    }
  }

  @Override
  public void setSettingsItem(@Nullable OpenCloseListener settingsItem) {
    this.settingsItem = settingsItem;
    synchronized(this) {
      // Bit 4 appears in none of executeBindings' masks, so a new listener refreshes no view;
      // onClick reads the field directly.
      this.dirtyFlags |= 4L;
    }

    // 13 is the same variable id that setVariable routes to this setter.
    this.notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public void setSettingsViewModel(@Nullable ShareOptionsViewModel settingsViewModel) {
    this.settingsViewModel = settingsViewModel;
    synchronized(this) {
      // Bit 8 falls in masks 25 and 26, so a new view model rereads both labels and moves both
      // field registrations to it.
      this.dirtyFlags |= 8L;
    }

    this.notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and clearing under the lock means setters that run during binding set fresh bits
      // for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    // Each bit of dirtyFlags marks an observable field or variable whose views need rebinding.
    String shareLabelVmGetShareLabel = null;
    String cancelLabelVmGetCancelLabel = null;
    ShareOptionsViewModel settingsViewModel = this.settingsViewModel;
    // 27 is 16 | 8 | 2 | 1, so any label change or a full invalidation enters here. For example, a
    // shareLabel change sets only bit 1, which passes 27 and 25 but not 26, so only the title is
    // reread and reset.
    if ((27L & dirtyFlags) != 0L) {
      Object shareLabel = null;
      if ((dirtyFlags & 25L) != 0L) {
        ObservableField shareLabelVmShareLabel = null;
        if (settingsViewModel != null) {
          shareLabelVmShareLabel = settingsViewModel.shareLabel;
        }

        // Registering slot 0 with the current field makes later changes to that field call
        // onFieldChange with localFieldId 0.
        this.updateRegistration(0, shareLabelVmShareLabel);
        if (shareLabelVmShareLabel != null) {
          shareLabel = (String)shareLabelVmShareLabel.get();
        }
      }

      if ((dirtyFlags & 26L) != 0L) {
        ObservableField<String> cancelLabelVmCancelLabel = null;
        if (settingsViewModel != null) {
          cancelLabelVmCancelLabel = settingsViewModel.cancelLabel;
        }

        // Slot 1 works the same way for cancelLabel, so its changes set bit 2.
        this.updateRegistration(1, cancelLabelVmCancelLabel);
        if (cancelLabelVmCancelLabel != null) {
          cancelLabelVmGetCancelLabel = (String)cancelLabelVmCancelLabel.get();
        }
      }

      shareLabelVmGetShareLabel = (String)shareLabel;
    }

    // Only a full invalidation reattaches the click listeners; both listener fields are final and
    // never change after construction.
    if ((dirtyFlags & 16L) != 0L) {
      this.titleView.setOnClickListener(this.onFirstClickListener);
      this.subtitleView.setOnClickListener(this.onSecondClickListener);
    }

    if ((dirtyFlags & 25L) != 0L) {
      // shareLabelVmGetShareLabel stays null when the view model or its field is null, and that
      // null is still passed on.
      TextViewBindingAdapter.setText(this.titleView, (CharSequence)shareLabelVmGetShareLabel);
    }

    if ((dirtyFlags & 26L) != 0L) {
      TextViewBindingAdapter.setText(this.subtitleView, (CharSequence)cancelLabelVmGetCancelLabel);
    }

  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    OpenCloseListener settingsItem;
    switch(sourceId) {
      // Source 1, the title's handler, calls onClose; source 2, the subtitle's, calls onOpen. A
      // null settingsItem makes the click do nothing.
      case 1:
        settingsItem = this.settingsItem;
        if (settingsItem != null) {
          settingsItem.onClose();
        }
        break;
      case 2:
        settingsItem = this.settingsItem;
        if (settingsItem != null) {
          settingsItem.onOpen();
        }
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids this binding does not own return false so the caller can tell the variable was not
    // accepted.
    if (13 == variableId) {
      this.setSettingsItem((OpenCloseListener)variable);
    } else if (26 == variableId) {
      this.setSettingsViewModel((ShareOptionsViewModel)variable);
    } else {
      variableSet = false;
    }

    return variableSet;
  }
}
