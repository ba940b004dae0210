/*
 * Binds a RestrictedContentItemViewModel to a card by registering the item's observable fields in
 * slots 0 to 7. A change on a slot sets one bit of dirtyFlags, and executeBindings later reads and
 * clears those bits under the object lock and updates only the views whose mask matches. setItem
 * and invalidateAll set the two high bits, and every mask contains both, so either one rebinds
 * everything. One ClickHandler is built in the constructor and attached to layoutBorder on a full
 * rebind; it reaches onClick, which reads the current item at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import app.viewmodel2.RestrictedContentItemViewModel;
import app.handlers.ClickHandler;

/**
 * Card for a RestrictedContentItemViewModel: eight observable fields drive its images and visibility, and
 * clicks on layoutBorder go to item.onClick.
 */
public class RestrictedContentItemBindingImpl extends RestrictedContentItemBinding implements ClickHandler.Listener {
  @Nullable
  private static final IncludedLayouts includedLayouts = null;

  /**
   * With both this and includedLayouts null, mapBindings finds every view through its binding tag
   * rather than by id.
   */
  @Nullable
  private static final SparseIntArray viewIds = null;

  /**
   * bindings[0], the layout root; apart from clearing its tag, nothing updates it.
   */
  @NonNull
  private final CardView cardView;

  /**
   * bindings[5]; its visibility follows slot 6, which executeBindings registers to item.isLocked.
   */
  @NonNull
  private final AppCompatImageView primaryImage;

  /**
   * bindings[6]; its visibility follows slot 7, registered to item.isRestricted.
   */
  @NonNull
  private final AppCompatImageView secondaryImage;

  /**
   * Built with this as its listener and source id 1; onClick ignores the id.
   */
  @Nullable
  private final View.OnClickListener onClickListener;

  /**
   * Pending-rebind bits: 1 through 128 for slots 0 to 7, 256 for a new item and 512 for a full
   * invalidation. Example: a change in slot 3 sets 8, so only a mask containing 8, here 778, is
   * rebound.
   */
  private long dirtyFlags;

  public RestrictedContentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the size of the bindings array, indices 0 to 6, which the private constructor casts by
    // position.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
  }

  private RestrictedContentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 8 matches the eight slots that onFieldChange dispatches.
    super(bindingComponent, root, 8, (ImageView)bindings[1], (ImageView)bindings[2], (LinearLayout)bindings[3], (ProgressBar)bindings[4]);
    // Every bit is set only briefly: invalidateAll at the end replaces this with 512, which every
    // apply mask in executeBindings includes.
    this.dirtyFlags = -1L;
    // Clear the binding tags mapBindings used to find each view, now that the references are held
    // in fields.
    this.firstImage.setTag((Object)null);
    this.secondImage.setTag((Object)null);
    this.layoutBorder.setTag((Object)null);
    this.loadingProgress.setTag((Object)null);
    this.cardView = (CardView)bindings[0];
    this.cardView.setTag((Object)null);
    this.primaryImage = (AppCompatImageView)bindings[5];
    this.primaryImage.setTag((Object)null);
    this.secondaryImage = (AppCompatImageView)bindings[6];
    this.secondaryImage.setTag((Object)null);
    // Stores this binding on the root view so it can be looked up from that view later.
    this.setRootTag(root);
    this.onClickListener = new ClickHandler(this, 1);
    // Must come last: it marks a full rebind and requests one, and executeBindings dereferences
    // every view field assigned above.
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that every writer of dirtyFlags holds.
    synchronized(this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment, not OR: 512 alone is in every apply mask, so older pending bits would add
      // nothing.
      this.dirtyFlags = 512L;
    }

    this.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings, so the handler
    // names below do not tell which item field a slot holds; those registration calls do. A true
    // result means a dirty bit was set.
    switch(localFieldId) {
      case 0:
        return this.onColorChanged((ObservableField)object, fieldId);
      case 1:
        return this.onEnabledChanged((ObservableField)object, fieldId);
      case 2:
        return this.onPlayingChanged((ObservableField)object, fieldId);
      case 3:
        return this.onSubtitleChanged((ObservableField)object, fieldId);
      case 4:
        return this.onDescriptionChanged((ObservableField)object, fieldId);
      case 5:
        return this.onLoadingChanged((ObservableField)object, fieldId);
      case 6:
        return this.onImageVisibleChanged((ObservableField)object, fieldId);
      case 7:
        return this.onOverlayVisibleChanged((ObservableField)object, fieldId);
      default:
        return false;
    }
  }

  /**
   * Slot 0, registered to item.placeholder. Only fieldId 0, a notification for the whole field,
   * marks bit 1; any other property id returns false and leaves dirtyFlags alone.
   */
  private boolean onColorChanged(ObservableField<Integer> fieldObject, int fieldId) {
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
   * Slot 1, item.isPortrait, sets bit 2; the thumbnail block rereads isPortrait and thumbnail
   * together for it.
   */
  private boolean onEnabledChanged(ObservableField<Boolean> fieldObject, int fieldId) {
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

  /**
   * Slot 2, item.isSelected, sets bit 4, which reapplies the loadingProgress visibility.
   */
  private boolean onPlayingChanged(ObservableField<Boolean> fieldObject, int fieldId) {
    switch(fieldId) {
      case 0:
        synchronized(this) {
          this.dirtyFlags |= 4L;
        }

        return true;
      default:
        return false;
    }
  }

  /**
   * Slot 3, item.thumbnail, sets bit 8 and shares mask 778 with slot 1.
   */
  private boolean onSubtitleChanged(ObservableField<String> fieldObject, int fieldId) {
    switch(fieldId) {
      case 0:
        synchronized(this) {
          this.dirtyFlags |= 8L;
        }

        return true;
      default:
        return false;
    }
  }

  /**
   * Slot 4, item.labelThumbnail, sets bit 16 to reload secondImage.
   */
  private boolean onDescriptionChanged(ObservableField<String> fieldObject, int fieldId) {
    switch(fieldId) {
      case 0:
        synchronized(this) {
          this.dirtyFlags |= 16L;
        }

        return true;
      default:
        return false;
    }
  }

  /**
   * Slot 5, item.hasLabel, sets bit 32 for the secondImage visibility.
   */
  private boolean onLoadingChanged(ObservableField<Boolean> fieldObject, int fieldId) {
    switch(fieldId) {
      case 0:
        synchronized(this) {
          this.dirtyFlags |= 32L;
        }

        return true;
      default:
        return false;
    }
  }

  /**
   * Slot 6, item.isLocked, sets bit 64 for the primaryImage visibility.
   */
  private boolean onImageVisibleChanged(ObservableField<Boolean> fieldObject, int fieldId) {
    switch(fieldId) {
      case 0:
        synchronized(this) {
          this.dirtyFlags |= 64L;
        }

        return true;
      default:
        return false;
    }
  }

  /**
   * Slot 7, item.isRestricted, sets bit 128 for the secondaryImage visibility.
   */
  private boolean onOverlayVisibleChanged(ObservableField<Boolean> fieldObject, int fieldId) {
    switch(fieldId) {
      case 0:
        synchronized(this) {
          this.dirtyFlags |= 128L;
        }

        return true;
      default:
        return false;
    }
  }

  /**
   * The model is stored before bit 256 is set, so the pass that requestRebind triggers reads the
   * new item; 256 is in every field mask, so all eight slots are re-registered to the new item's
   * fields. The id 26 given to notifyPropertyChanged is the same one setVariable accepts.
   */
  @Override
  public void setItem(@Nullable RestrictedContentItemViewModel item) {
    this.item = item;
    synchronized(this) {
      this.dirtyFlags |= 256L;
    }

    this.notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Snapshot and clear under the lock: a field change that arrives during this pass sets fresh
    // bits for the next pass instead of being wiped at the end.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    // Each bit of dirtyFlags marks an observable field or variable whose views need rebinding.
    boolean isPortraitVmIsPortrait = false;
    Boolean isLockedVmIsLocked = null;
    String labelThumbnailVmLabelThumbnail = null;
    String thumbnailVmThumbnail = null;
    int isPortraitVmIsPortraitGetIsPortrait = 0;
    Boolean hasLabelVmHasLabel = null;
    Boolean isRestrictedVmIsRestricted = null;
    Boolean isSelectedVmIsSelected = null;
    RestrictedContentItemViewModel item = this.item;
    int placeholder = 0;
    // 0x3ff covers all ten bits. Each inner block reads its slot only when its own bit, 256 or 512
    // is set; otherwise its local keeps the default above.
    if ((0x3ffL & dirtyFlags) != 0L) {
      // 769 = 512 + 256 + 1: full rebind, new item, or slot 0. A null item or a null field value
      // unboxes to 0.
      if ((dirtyFlags & 769L) != 0L) {
        ObservableField placeholderVmPlaceholder = null;
        if (item != null) {
          placeholderVmPlaceholder = item.placeholder;
        }

        // Points slot 0 at the current item's placeholder field, or at nothing when item is null,
        // so later changes to that field arrive through onFieldChange with id 0.
        this.updateRegistration(0, placeholderVmPlaceholder);
        placeholder = ViewDataBinding.safeUnbox(placeholderVmPlaceholder != null?(Integer)placeholderVmPlaceholder.get():null);
      }

      // 778 = 512 + 256 + 8 + 2: slots 1 and 3 are read together because loadImage below takes the
      // thumbnail and both orientation flags.
      if ((dirtyFlags & 778L) != 0L) {
        ObservableField<Boolean> isPortraitVmIsPortraitvmThumbnailvmThumbnailVmgetThumbnail = null;
        ObservableField<String> thumbnailVmThumbnailVmgetThumbnail = null;
        if (item != null) {
          isPortraitVmIsPortraitvmThumbnailvmThumbnailVmgetThumbnail = item.isPortrait;
          thumbnailVmThumbnailVmgetThumbnail = item.thumbnail;
        }

        Boolean vmGetThumbnail;
        this.updateRegistration(1, isPortraitVmIsPortraitvmThumbnailvmThumbnailVmgetThumbnail);
        this.updateRegistration(3, thumbnailVmThumbnailVmgetThumbnail);
        vmGetThumbnail = isPortraitVmIsPortraitvmThumbnailvmThumbnailVmgetThumbnail != null?(Boolean)isPortraitVmIsPortraitvmThumbnailvmThumbnailVmgetThumbnail.get():null;
        isPortraitVmIsPortrait = ViewDataBinding.safeUnbox(vmGetThumbnail);
        // Inverted flag for loadImage: isPortrait true gives 0. A null field unboxes to false and
        // gives 1, so the call below receives true and then false.
        isPortraitVmIsPortraitGetIsPortrait = ViewDataBinding.safeUnbox(Boolean.valueOf(!isPortraitVmIsPortrait)) ? 1 : 0;
        thumbnailVmThumbnail = thumbnailVmThumbnailVmgetThumbnail != null?(String)thumbnailVmThumbnailVmgetThumbnail.get():null;
      }

      // 772 = 512 + 256 + 4: slot 2, left boxed so that a null value reaches setVisibilityBinding
      // as null.
      if ((dirtyFlags & 772L) != 0L) {
        ObservableField<Boolean> isSelectedVmIsSelected1 = null;
        if (item != null) {
          isSelectedVmIsSelected1 = item.isSelected;
        }

        this.updateRegistration(2, isSelectedVmIsSelected1);
        isSelectedVmIsSelected = isSelectedVmIsSelected1 != null?(Boolean)isSelectedVmIsSelected1.get():null;
      }

      // 784 = 512 + 256 + 16: slot 4.
      if ((dirtyFlags & 784L) != 0L) {
        ObservableField<String> labelThumbnailVmLabelThumbnail1 = null;
        if (item != null) {
          labelThumbnailVmLabelThumbnail1 = item.labelThumbnail;
        }

        this.updateRegistration(4, labelThumbnailVmLabelThumbnail1);
        labelThumbnailVmLabelThumbnail = labelThumbnailVmLabelThumbnail1 != null?(String)labelThumbnailVmLabelThumbnail1.get():null;
      }

      // 800 = 512 + 256 + 32: slot 5.
      if ((dirtyFlags & 800L) != 0L) {
        ObservableField<Boolean> hasLabelVmHasLabel1 = null;
        if (item != null) {
          hasLabelVmHasLabel1 = item.hasLabel;
        }

        this.updateRegistration(5, hasLabelVmHasLabel1);
        hasLabelVmHasLabel = hasLabelVmHasLabel1 != null?(Boolean)hasLabelVmHasLabel1.get():null;
      }

      // 832 = 512 + 256 + 64: slot 6.
      if ((dirtyFlags & 832L) != 0L) {
        ObservableField<Boolean> isLockedVmIsLocked1 = null;
        if (item != null) {
          isLockedVmIsLocked1 = item.isLocked;
        }

        this.updateRegistration(6, isLockedVmIsLocked1);
        isLockedVmIsLocked = isLockedVmIsLocked1 != null?(Boolean)isLockedVmIsLocked1.get():null;
      }

      // 896 = 512 + 256 + 128: slot 7.
      if ((dirtyFlags & 896L) != 0L) {
        ObservableField<Boolean> isRestrictedVmIsRestricted1 = null;
        if (item != null) {
          isRestrictedVmIsRestricted1 = item.isRestricted;
        }

        this.updateRegistration(7, isRestrictedVmIsRestricted1);
        isRestrictedVmIsRestricted = isRestrictedVmIsRestricted1 != null?(Boolean)isRestrictedVmIsRestricted1.get():null;
      }
    }

    // Comes before the loadImage call below, and both masks match in every full or new-item pass,
    // so firstImage gets a ColorDrawable of the placeholder colour first.
    if ((dirtyFlags & 769L) != 0L) {
      ImageViewBindingAdapter.setImageDrawable(this.firstImage, Converters.convertColorToDrawable(placeholder));
    }

    if ((dirtyFlags & 778L) != 0L) {
      // The two orientation flags are always opposite: !isPortrait, then isPortrait.
      BindingAdapters.loadImage(this.firstImage, (String)thumbnailVmThumbnail, isPortraitVmIsPortraitGetIsPortrait != 0, isPortraitVmIsPortrait, this.loadingProgress, 0, null, false, false, 0);
    }

    // The secondImage visibility follows slot 5 and its image follows slot 4; each has its own
    // bit, so one can change without redoing the other.
    if ((dirtyFlags & 800L) != 0L) {
      BindingAdapters.setVisibleOrGone(this.secondImage, hasLabelVmHasLabel);
    }

    if ((dirtyFlags & 784L) != 0L) {
      // Fixed true and false orientation flags and no progress bar, unlike the firstImage call.
      BindingAdapters.loadImage(this.secondImage, (String)labelThumbnailVmLabelThumbnail, true, false, null, 0, null, false, false, 0);
    }

    if ((dirtyFlags & 512L) != 0L) {
      // Runs only on bit 512, which the constructor's invalidateAll sets. A new item needs no new
      // listener because onClick reads this.item when clicked.
      this.layoutBorder.setOnClickListener(this.onClickListener);
    }

    if ((dirtyFlags & 772L) != 0L) {
      // The loadingProgress visibility follows slot 2, while the same bar is also handed to
      // loadImage above.
      BindingAdapters.setVisibilityBinding(this.loadingProgress, isSelectedVmIsSelected);
    }

    if ((dirtyFlags & 832L) != 0L) {
      BindingAdapters.setVisibilityBinding(this.primaryImage, isLockedVmIsLocked);
    }

    if ((dirtyFlags & 896L) != 0L) {
      BindingAdapters.setVisibilityBinding(this.secondaryImage, isRestrictedVmIsRestricted);
    }

  }

  /**
   * sourceId is ignored because this binding has only the one handler; a click while item is null
   * does nothing.
   */
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    RestrictedContentItemViewModel item = this.item;
    if (item != null) {
      item.onClick();
    }

  }

  /**
   * Only id 26 is accepted; any other id returns false to show the variable is not part of this
   * layout. A value of another type at id 26 fails the cast with a ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (26 == variableId) {
      this.setItem((RestrictedContentItemViewModel)variable);
    } else {
      variableSet = false;
    }

    return variableSet;
  }
}
