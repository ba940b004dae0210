/*
 * Keeps one row of the watch-delete list in step with a WatchDeleteItemViewModel. A new item
 * arrives through setCheckItem, and each of its ObservableFields reports changes through
 * onFieldChange, whose per-field handlers only set a dirty bit; neither path touches views.
 * executeBindings later takes and clears the bits under the lock and re-reads only the fields
 * whose bits are set. It then re-registers listeners with updateRegistration and passes the values
 * to BindingAdapters and CompoundButtonBindingAdapter for the views that depend on them.
 * mDirtyFlags is the state these paths share, guarded by synchronizing on the binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.norretra.ios.R;

import app.viewmodel2.WatchDeleteItemViewModel;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds one WatchDeleteItemViewModel to a card row. mDirtyFlags bits 0x1 to 0x1000 stand for the 13
 * observed fields (slots 0 to 12), 0x2000 for the checkItem variable, and 0x4000 for a full
 * invalidation.
 */
public class DeleteWatchItemBindingImpl extends DeleteWatchItemBinding {

  /**
   * No included layouts in this row.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Only the views with no binding expression need an id entry: loading lands in slot 9 (passed on
   * as progress) and itemView in slot 10 (passed on as row). mapBindings finds slots 0 to 8 from
   * the layout's binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.loading, 9);
    sViewsWithIds.put(R.id.itemView, 10);
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4000 before
   * any binding runs.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final RelativeLayout containerLayout;
  /**
   * Slot 5, bound only to isLoaded through setShown.
   */
  @NonNull
  private final AppCompatImageView thumbnailImage;
  /**
   * Slot 6, bound only to isError through setShown.
   */
  @NonNull
  private final AppCompatImageView statusImage;

  /**
   * 11 slots cover indices 0 to 10: the root in slot 0, eight bound views in 1 to 8, and the two
   * id-only views.
   */
  public DeleteWatchItemBindingImpl(
          @Nullable DataBindingComponent bindingComponent,
          @NonNull View root
  ) {
    this(bindingComponent, root, ViewDataBinding
            .mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private DeleteWatchItemBindingImpl(
          DataBindingComponent bindingComponent,
          View root,
          Object[] bindings
  ) {
    // 13 local fields give updateRegistration slots 0 to 12, one for each observed field of the
    // item. Views go in the superclass parameter order, not slot order: progress (slot 9) and
    // gifView (slot 7) come before frame (slot 3) and divider (slot 4).
    super(
            bindingComponent,
            root,
            13,
            ((AppCompatCheckBox) bindings[8]),
            ((ImageView) bindings[1]),
            ((LinearLayout) bindings[10]),
            ((ImageView) bindings[2]),
            ((ProgressBar) bindings[9]),
            ((GifImageView) bindings[7]),
            ((FrameLayout) bindings[3]),
            ((View) bindings[4])
    );
  // initialize fields
  this.checkBox.setTag(null);
    // Clears binding tags on each view that carried one; row and progress came through id lookup
    // and are left alone.
    this.icon.setTag(null);
    this.arrow.setTag(null);
    this.gifView.setTag(null);
    // The root, thumbnailImage and statusImage have no superclass field, so they are kept
    // privately here.
    this.containerLayout = ((RelativeLayout) bindings[0]);
    this.containerLayout.setTag(null);
    this.thumbnailImage = ((AppCompatImageView) bindings[5]);
    this.thumbnailImage.setTag(null);
    this.statusImage = ((AppCompatImageView) bindings[6]);
    this.statusImage.setTag(null);
    this.frame.setTag(null);
    this.divider.setTag(null);
  // set root
  setRootTag(root);
  // initialize set value
  invalidateAll();
  }

  /**
   * Sets the flags to exactly 0x4000. Every mask tested in executeBindings includes that bit
   * (0x6xxx or 0x7000), so a full invalidation re-reads every field and rewrites every view.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 0x4000;
                                }
                                requestRebind();
  }

  /**
   * True whenever any bit is set, including a field bit that arrived after the last
   * executeBindings.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (mDirtyFlags != 0);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    boolean variableSet = true;
    if (26==variableId) {
      setCheckItem((WatchDeleteItemViewModel) value);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  /**
   * Bit 0x2000 is in every mask in executeBindings, so a new item causes all 13 fields to be
   * re-read and their listeners moved from the old item's fields to the new one's. A null item
   * leaves every value at its default of 0, false or null.
   */
  @Override
  public void setCheckItem(@Nullable WatchDeleteItemViewModel checkItem) {
    this.checkItem = checkItem;
    synchronized (this) {
      this.mDirtyFlags|= 0x2000;
                            }
                            notifyPropertyChanged(26);
      super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeProgressField(((ObservableField<Integer>) object), fieldId);
      case 1 :
        return onChangeIsEnabledField(((ObservableField<Boolean>) object), fieldId);
      case 2 :
        return onChangeCountField(((ObservableField<Integer>) object), fieldId);
      case 3 :
        return onChangeIsPlayingField(((ObservableField<Boolean>) object), fieldId);
      case 4 :
        return onChangeIsVisibleField(((ObservableField<Boolean>) object), fieldId);
      case 5 :
        return onChangeSubtitleField(((ObservableField<String>) object), fieldId);
      case 6 :
        return onChangeIsFavoriteField(((ObservableField<Boolean>) object), fieldId);
      case 7 :
        return onChangeIsHiddenField(((ObservableField<Boolean>) object), fieldId);
      case 8 :
        return onChangeIsSelectedField(((ObservableField<Boolean>) object), fieldId);
      case 9 :
        return onChangeIsCheckedField(((ObservableField<Boolean>) object), fieldId);
      case 10 :
        return onChangeTitleField(((ObservableField<String>) object), fieldId);
      case 11 :
        return onChangeIsLoadedField(((ObservableField<Boolean>) object), fieldId);
      case 12 :
        return onChangeIsErrorField(((ObservableField<Boolean>) object), fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 is the id ObservableField.set reports for a whole-value change, and only that sets
   * the bit. The twelve handlers below follow the same pattern with bits 0x2 up to 0x1000.
   * Returning true tells the base class to schedule a rebind.
   */
  private boolean onChangeProgressField(ObservableField<Integer> ProgressField, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags|= 0x1;
                                }
                          return true;
    }
    return false;
  }
  /**
   * Bit 0x2 is also in the subtitle and title masks, since both image loads take isEnabled;
   * toggling it reloads both images.
   */
  private boolean onChangeIsEnabledField(ObservableField<Boolean> IsEnabledField, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags|= 0x2;
                                }
                          return true;
    }
    return false;
  }
  private boolean onChangeCountField(ObservableField<Integer> CountField, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags|= 0x4;
                                }
                          return true;
    }
    return false;
  }
  private boolean onChangeIsPlayingField(ObservableField<Boolean> IsPlayingField, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags|= 0x8;
                                }
                          return true;
    }
    return false;
  }
  private boolean onChangeIsVisibleField(ObservableField<Boolean> IsVisibleField, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags|= 0x10;
                                }
                          return true;
    }
    return false;
  }
  /**
   * Bit 0x20 drives the icon's image load.
   */
  private boolean onChangeSubtitleField(ObservableField<String> SubtitleField, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags|= 0x20;
                                }
                          return true;
    }
    return false;
  }
  private boolean onChangeIsFavoriteField(ObservableField<Boolean> IsFavoriteField, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags|= 0x40;
                                }
                          return true;
    }
    return false;
  }
  private boolean onChangeIsHiddenField(ObservableField<Boolean> IsHiddenField, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags|= 0x80;
                                }
                          return true;
    }
    return false;
  }
  private boolean onChangeIsSelectedField(ObservableField<Boolean> IsSelectedField, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags|= 0x100;
                                }
                          return true;
    }
    return false;
  }
  private boolean onChangeIsCheckedField(ObservableField<Boolean> IsCheckedField, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags|= 0x200;
                                }
                          return true;
    }
    return false;
  }
  /**
   * Bit 0x400 drives the arrow's image load.
   */
  private boolean onChangeTitleField(ObservableField<String> TitleField, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags|= 0x400;
                                }
                          return true;
    }
    return false;
  }
  private boolean onChangeIsLoadedField(ObservableField<Boolean> IsLoadedField, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags|= 0x800;
                                }
                          return true;
    }
    return false;
  }
  private boolean onChangeIsErrorField(ObservableField<Boolean> IsErrorField, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags|= 0x1000;
                                }
                          return true;
    }
    return false;
  }

  /**
   * Snapshotting and clearing the flags under the lock means a field change during this pass sets
   * fresh bits and triggers another pass instead of being wiped.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
                }
    // variables
    WatchDeleteItemViewModel checkItem = this.checkItem;
    // values
    int checkItemProgressGet = 0;
    // Primitive values default to 0 or false and object values to null. A read block that does not
    // run leaves its default, but its view is then not written either, since each view update
    // tests the same mask as its read.
    boolean checkItemIsEnabledNot = false;
    int checkItemCountGet = 0;
    Boolean checkItemIsVisibleGet = null;
    Boolean checkItemIsFavoriteGet = null;
    Boolean checkItemIsHiddenGet = null;
    Boolean checkItemIsSelectedGet = null;
    Boolean checkItemIsLoadedGet = null;
    String checkItemTitleGet = null;
    String checkItemSubtitleGet = null;
    Boolean checkItemIsErrorGet = null;
    Boolean checkItemIsCheckedGet = null;
    boolean checkItemIsEnabledGet = false;
    boolean checkItemIsPlayingGet = false;


    // 0x7fff covers bits 0x1 to 0x4000; with none set, nothing is read.
    if ((dirtyFlags & 0x7fff) != 0) {


      // 0x6001 is the progress bit 0x1 plus the checkItem bit 0x2000 and the full-invalidation bit
      // 0x4000.
      if ((dirtyFlags & 0x6001) != 0) {
            ObservableField<Integer> checkItemProgress = null;
            if (checkItem != null) {
              checkItemProgress = checkItem.progress;
            }
            // Moves the slot-0 listener to the current progress field, or drops it when there is
            // none, so later set() calls on that field reach case 0 of onFieldChange.
            updateRegistration(0, checkItemProgress);

            // safeUnbox turns a missing field or a null value into 0.
            checkItemProgressGet = ViewDataBinding.safeUnbox(checkItemProgress != null ? checkItemProgress.get() : null);
      }
      // 0x6422 also holds 0x20 and 0x400. A subtitle change sets 0x20, and 0x20 & 0x6422 is
      // non-zero, so isEnabled is re-read for the icon's image load even though it did not change.
      if ((dirtyFlags & 0x6422) != 0) {
            ObservableField<Boolean> checkItemIsEnabled = null;
            if (checkItem != null) {
              checkItemIsEnabled = checkItem.isEnabled;
            }
            updateRegistration(1, checkItemIsEnabled);

            checkItemIsEnabledGet = ViewDataBinding.safeUnbox(checkItemIsEnabled != null ? checkItemIsEnabled.get() : null);
            // Holds the negation: isEnabled true gives false here, and a missing field gives true,
            // since the unboxed value is then false.
            checkItemIsEnabledNot = ViewDataBinding.safeUnbox(Boolean.valueOf(!checkItemIsEnabledGet));
      }
      if ((dirtyFlags & 0x6004) != 0) {
            ObservableField<Integer> checkItemCount = null;
            if (checkItem != null) {
              checkItemCount = checkItem.count;
            }
            updateRegistration(2, checkItemCount);

            // A null count unboxes to 0.
            checkItemCountGet = ViewDataBinding.safeUnbox(checkItemCount != null ? checkItemCount.get() : null);
      }
      if ((dirtyFlags & 0x6008) != 0) {
            ObservableField<Boolean> checkItemIsPlaying = null;
            if (checkItem != null) {
              checkItemIsPlaying = checkItem.isPlaying;
            }
            updateRegistration(3, checkItemIsPlaying);

            checkItemIsPlayingGet = ViewDataBinding.safeUnbox(checkItemIsPlaying != null ? checkItemIsPlaying.get() : null);
      }
      if ((dirtyFlags & 0x6010) != 0) {
            ObservableField<Boolean> checkItemIsVisible = null;
            if (checkItem != null) {
              checkItemIsVisible = checkItem.isVisible;
            }
            updateRegistration(4, checkItemIsVisible);

            // The Boolean fields stay null when absent and reach BindingAdapters as null, not
            // false.
            if (checkItemIsVisible != null) {
              checkItemIsVisibleGet = checkItemIsVisible.get();
            }
      }
      // 0x6022 includes 0x2, so an isEnabled change also re-reads subtitle and reloads the icon.
      if ((dirtyFlags & 0x6022) != 0) {
            ObservableField<String> checkItemSubtitle = null;
            if (checkItem != null) {
              checkItemSubtitle = checkItem.subtitle;
            }
            updateRegistration(5, checkItemSubtitle);

            if (checkItemSubtitle != null) {
              checkItemSubtitleGet = checkItemSubtitle.get();
            }
      }
      if ((dirtyFlags & 0x6040) != 0) {
            ObservableField<Boolean> checkItemIsFavorite = null;
            if (checkItem != null) {
              checkItemIsFavorite = checkItem.isFavorite;
            }
            updateRegistration(6, checkItemIsFavorite);

            if (checkItemIsFavorite != null) {
              checkItemIsFavoriteGet = checkItemIsFavorite.get();
            }
      }
      if ((dirtyFlags & 0x6080) != 0) {
            ObservableField<Boolean> checkItemIsHidden = null;
            if (checkItem != null) {
              checkItemIsHidden = checkItem.isHidden;
            }
            updateRegistration(7, checkItemIsHidden);

            if (checkItemIsHidden != null) {
              checkItemIsHiddenGet = checkItemIsHidden.get();
            }
      }
      if ((dirtyFlags & 0x6100) != 0) {
            ObservableField<Boolean> checkItemIsSelected = null;
            if (checkItem != null) {
              checkItemIsSelected = checkItem.isSelected;
            }
            updateRegistration(8, checkItemIsSelected);

            if (checkItemIsSelected != null) {
              checkItemIsSelectedGet = checkItemIsSelected.get();
            }
      }
      if ((dirtyFlags & 0x6200) != 0) {
            ObservableField<Boolean> checkItemIsChecked = null;
            if (checkItem != null) {
              checkItemIsChecked = checkItem.isChecked;
            }
            updateRegistration(9, checkItemIsChecked);

            if (checkItemIsChecked != null) {
              checkItemIsCheckedGet = checkItemIsChecked.get();
            }
      }
      // Likewise 0x6402 includes 0x2, so the title is re-read on isEnabled changes.
      if ((dirtyFlags & 0x6402) != 0) {
            ObservableField<String> checkItemTitle = null;
            if (checkItem != null) {
              checkItemTitle = checkItem.title;
            }
            updateRegistration(10, checkItemTitle);

            if (checkItemTitle != null) {
              checkItemTitleGet = checkItemTitle.get();
            }
      }
      if ((dirtyFlags & 0x6800) != 0) {
            ObservableField<Boolean> checkItemIsLoaded = null;
            if (checkItem != null) {
              checkItemIsLoaded = checkItem.isLoaded;
            }
            updateRegistration(11, checkItemIsLoaded);

            if (checkItemIsLoaded != null) {
              checkItemIsLoadedGet = checkItemIsLoaded.get();
            }
      }
      // 0x7000 is the isError bit 0x1000 together with the two whole-item bits.
      if ((dirtyFlags & 0x7000) != 0) {
            ObservableField<Boolean> checkItemIsError = null;
            if (checkItem != null) {
              checkItemIsError = checkItem.isError;
            }
            updateRegistration(12, checkItemIsError);

            if (checkItemIsError != null) {
              checkItemIsErrorGet = checkItemIsError.get();
            }
      }
    }
    // The checkbox's checked state follows isPlaying, and is false when the field is absent.
    if ((dirtyFlags & 0x6008) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.checkBox, checkItemIsPlayingGet);
      }
    if ((dirtyFlags & 0x6040) != 0) {
        // The same checkbox's visibility follows isFavorite, passed as a possibly null Boolean.
        BindingAdapters.setShown(this.checkBox, checkItemIsFavoriteGet);
      }
    if ((dirtyFlags & 0x6004) != 0) {
        // One count value is given to both icon and arrow as their image resource; an absent count
        // gives 0.
        BindingAdapters.setImageRes(this.icon, checkItemCountGet);
        BindingAdapters.setImageRes(this.arrow, checkItemCountGet);
      }
    if ((dirtyFlags & 0x6200) != 0) {
        BindingAdapters.setVisible(this.icon, checkItemIsCheckedGet);
      }
    if ((dirtyFlags & 0x6022) != 0) {
        // The icon loads from subtitle, with isEnabled, its negation and the shared progress view;
        // the trailing constants match those of the arrow's load.
        BindingAdapters.loadImage(this.icon, checkItemSubtitleGet, checkItemIsEnabledNot, checkItemIsEnabledGet, this.progress, 0, null, false, false, 0);
      }
    if ((dirtyFlags & 0x6080) != 0) {
        BindingAdapters.setVisible(this.arrow, checkItemIsHiddenGet);
      }
    if ((dirtyFlags & 0x6402) != 0) {
        // Arrow counterpart of the icon load, keyed on title instead of subtitle.
        BindingAdapters.loadImage(this.arrow, checkItemTitleGet, checkItemIsEnabledNot, checkItemIsEnabledGet, this.progress, 0, null, false, false, 0);
      }
    if ((dirtyFlags & 0x6010) != 0) {
        BindingAdapters.setVisible(this.gifView, checkItemIsVisibleGet);
      }
    if ((dirtyFlags & 0x6800) != 0) {
        BindingAdapters.setShown(this.thumbnailImage, checkItemIsLoadedGet);
      }
    if ((dirtyFlags & 0x7000) != 0) {
        BindingAdapters.setShown(this.statusImage, checkItemIsErrorGet);
      }
    if ((dirtyFlags & 0x6100) != 0) {
        BindingAdapters.setVisible(this.frame, checkItemIsSelectedGet);
      }
    if ((dirtyFlags & 0x6001) != 0) {
        // The divider receives the unboxed progress, 0 when absent.
        BindingAdapters.setProgress(this.divider, checkItemProgressGet);
      }
  }
}
