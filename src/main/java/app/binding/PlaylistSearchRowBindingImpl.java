/*
 * Binds one PlaylistSearchItemViewModel to a row made of two containers, a GIF view, an icon view
 * and two text views. setItem and the six field-change handlers do not touch views. They only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes those bits, reads only the
 * observables whose bits are set, moves the change listeners onto them and pushes the values into
 * the matching views. Clicks on leftContainer go through one ClickHandler to handleClick, which
 * calls onClick on whatever item is current at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.hbb20.R;

import app.viewmodel2.PlaylistSearchItemViewModel;
import app.handlers.ClickHandler;
import pl.droidsonroids.gif.GifImageView;

/**
 * Binds a rail item that shows either a GIF or a clickable icon row. Six observables of
 * PlaylistSearchItemViewModel are tracked as local fields 0 to 5.
 */
public class PlaylistSearchRowBindingImpl extends PlaylistSearchRowBinding implements ClickHandler.Listener {

  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the content id to slot 6, so mapBindings finds that view by its id and stores it at
   * bindings[6].
   */
  @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.content, 6);
  }

  /**
   * Pending-change bits. Bits 0x1 to 0x20 stand for local fields 0 to 5, 0x40 for a new item and
   * 0x80 for a full invalidate. Each read mask in executeBindings contains 0xc0, so a new item or
   * invalidateAll refreshes every view.
   */
  private long mDirtyFlags;

  @Nullable private final View.OnClickListener clickListener;

  public PlaylistSearchRowBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of seven views, slots 0 to 6, which the private constructor casts
    // into the typed fields.
    this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private PlaylistSearchRowBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 6 is the number of local observable slots. It matches the ids used in onFieldChange and
    // updateRegistration.
    super(
        bindingComponent,
        root,
        6,
        (LinearLayout) bindings[1],
        (LinearLayout) bindings[6],
        (LinearLayout) bindings[0],
        (GifImageView) bindings[5],
        (AppCompatImageView) bindings[2],
        (TextView) bindings[4],
        (TextView) bindings[3]);
    this.leftContainer.setTag(null);
    this.rightContainer.setTag(null);
    this.gifImage.setTag(null);
    // This all-ones value does not last: invalidateAll at the end of the constructor replaces it
    // with 0x80 alone.
    this.mDirtyFlags = -1L;
    this.checkIcon.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns instead of ORing, because bit 0x80 on its own already matches every mask tested in
      // executeBindings.
      mDirtyFlags = 128;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Stays true from the moment any bit is set until executeBindings takes and clears the bits.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 26 is accepted. Any other id returns false and leaves the binding
    // unchanged.
    if (26 == variableId) {
      setItem((PlaylistSearchItemViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable PlaylistSearchItemViewModel item) {
    this.item = item;
    synchronized (this) {
      // Bit 0x40 is in every read mask, so the next pass re-reads all six observables from the new
      // item, even when it is null.
      mDirtyFlags |= 64;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings. Each cast matches
    // the observable type registered in that slot. Unknown slots return false, so no rebind
    // follows.
    switch (localFieldId) {
      case 0:
        return onFlagChanged((ObservableBoolean) object, fieldId);
      case 1:
        return onSubtitleChanged((ObservableField<java.lang.String>) object, fieldId);
      case 2:
        return onIconChanged((ObservableField<java.lang.Integer>) object, fieldId);
      case 3:
        return onEnabledChanged((ObservableBoolean) object, fieldId);
      case 4:
        return onLabelChanged((ObservableField<java.lang.String>) object, fieldId);
      case 5:
        return onTitleChanged((ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }

  private boolean onFlagChanged(ObservableBoolean Flag, int fieldId) {
    // Only field id 0, the whole-value change that set() on an observable reports, marks the bit.
    // Returning true tells the caller a rebind is needed, and any other id returns false.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  private boolean onSubtitleChanged(ObservableField<String> Subtitle, int fieldId) {
    // Sets bit 0x2, which makes executeBindings re-read item.name into titleText.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 2;
      }
      return true;
    }
    return false;
  }

  private boolean onIconChanged(ObservableField<Integer> Icon, int fieldId) {
    // Sets bit 0x4, which re-reads item.placeholder as checkIcon's image resource.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 4;
      }
      return true;
    }
    return false;
  }

  private boolean onEnabledChanged(ObservableBoolean Enabled, int fieldId) {
    // Sets bit 0x8, which re-reads item.isAvailable for the two visibility bindings.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 8;
      }
      return true;
    }
    return false;
  }

  private boolean onLabelChanged(ObservableField<String> Label, int fieldId) {
    // Sets bit 0x10, which loads item.thumbnail into checkIcon again.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 16;
      }
      return true;
    }
    return false;
  }

  private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
    // Sets bit 0x20, which re-reads item.singers into subtitleText.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 32;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the bits under the lock. A change that arrives during this pass then sets
    // fresh bits and schedules another pass, so it is not lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean enabledInverseFlag = false;
    boolean enabledFlag = false;
    int androidXDatabindingViewDataBindingSafeUnboxIconGet = 0;
    java.lang.String titleGet = null;
    boolean flagGet = false;
    PlaylistSearchItemViewModel item = this.item;
    java.lang.String subtitleGet = null;
    java.lang.String labelGet = null;
    Integer iconGet = null;
    ObservableField<String> Subtitle = null;
    ObservableField<String> Label = null;
    ObservableBoolean Flag = null;
    ObservableField<String> Title = null;
    ObservableField<Integer> Icon = null;
    ObservableBoolean Enabled = null;

    // 0xff covers the six field bits plus the item and invalidate bits. Each inner mask is one
    // field bit ORed with 0xc0.
    if ((dirtyFlags & 0xffL) != 0) {

      if ((dirtyFlags & 0xc1L) != 0) {

        // With a null item the observable stays null, so the view gets a default value: false,
        // null text or 0.
        if (item != null) {
          // read item.clickable
          Flag = item.hasRail;
        }
        // Points slot 0's listener at the current observable and drops it when that is null.
        // Fields of a replaced item therefore stop dirtying this row.
        updateRegistration(0, Flag);

        if (Flag != null) {
          // read item.clickable.get()
          flagGet = Flag.get();
        }
      }
      if ((dirtyFlags & 0xc2L) != 0) {

        if (item != null) {
          // read item.title
          Title = item.name;
        }
        updateRegistration(1, Title);

        if (Title != null) {
          // read item.title.get()
          titleGet = Title.get();
        }
      }
      if ((dirtyFlags & 0xc4L) != 0) {

        if (item != null) {
          // read item.iconRes
          Icon = item.placeholder;
        }
        updateRegistration(2, Icon);
        if (Icon != null) {
          // read item.iconRes.get()
          iconGet = Icon.get();
        }

        // safeUnbox turns a missing Integer into 0, so a null placeholder passes resource 0 to
        // setSrcCompat.
        androidXDatabindingViewDataBindingSafeUnboxIconGet =
            ViewDataBinding.safeUnbox(iconGet);
      }
      if ((dirtyFlags & 0xc8L) != 0) {

        if (item != null) {
          // read item.showGif
          Enabled = item.isAvailable;
        }
        updateRegistration(3, Enabled);

        if (Enabled != null) {
          // read item.showGif.get()
          enabledFlag = Enabled.get();
        }
        // leftContainer and gifImage always receive opposite values. For example, isAvailable true
        // gives leftContainer false and gifImage true, while a null item gives leftContainer true
        // and gifImage false.
        enabledInverseFlag = !enabledFlag;
      }
      if ((dirtyFlags & 0xd0L) != 0) {

        if (item != null) {
          // read item.imageUrl
          Label = item.thumbnail;
        }
        updateRegistration(4, Label);

        if (Label != null) {
          // read item.imageUrl.get()
          labelGet = Label.get();
        }
      }
      if ((dirtyFlags & 0xe0L) != 0) {

        if (item != null) {
          // read item.subtitle
          Subtitle = item.singers;
        }
        updateRegistration(5, Subtitle);

        if (Subtitle != null) {
          // read item.subtitle.get()
          subtitleGet = Subtitle.get();
        }
      }
    }
    if ((dirtyFlags & 0xc8L) != 0) {

      BindingAdapters.setVisibilityBinding(this.leftContainer, enabledInverseFlag);
      BindingAdapters.setVisibilityBinding(this.gifImage, enabledFlag);
    }
    if ((dirtyFlags & 0xc1L) != 0) {

      // Attaches clickListener and sets clickability from item.hasRail. With no item, flagGet is
      // false.
      ViewBindingAdapter.setOnClick(this.leftContainer, clickListener, flagGet);
    }
    if ((dirtyFlags & 0xc4L) != 0) {

      BindingAdapters.setSrcCompat(
          this.checkIcon, androidXDatabindingViewDataBindingSafeUnboxIconGet);
    }
    // checkIcon receives both the placeholder resource and the thumbnail load. When both bits are
    // dirty, as on a full rebind, setSrcCompat runs first and loadImage after it.
    if ((dirtyFlags & 0xd0L) != 0) {

      BindingAdapters.loadImage(this.checkIcon, labelGet, false, false, null, 20, null, false, false, 0);
    }
    if ((dirtyFlags & 0xc2L) != 0) {

      TextViewBindingAdapter.setText(this.titleText, titleGet);
    }
    if ((dirtyFlags & 0xe0L) != 0) {

      TextViewBindingAdapter.setText(this.subtitleText, subtitleGet);
    }
  }

  @Override
  public final void handleClick(int sourceId, View callbackArg_0) {
    boolean itemJavaLangObjectNull = false;

    // The item is read when the click happens, so after setItem the next click reaches the new
    // item. With no item, the click does nothing.
    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {

      item.onClick();
    }
  }
}
