/*
 * Binds an AlbumDownloadViewModel to the album and playlist download screen. Observable fields on
 * the model and on its ChoiceFormModel state drive view visibility, a checkbox and a description
 * text, and six view clicks are routed through ClickHandler ids into handleClick. Each setter or
 * observed change ORs a bit into dirtyFlags and requests a rebind. executeBindings later takes and
 * clears the flags under the lock and touches only the views whose masks match. The checkbox is
 * two-way: checkedListener writes its state back into state.isSubmitEnabled, and a change to that
 * field rebinds the checked state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;
import com.norretra.ios.view.custom.ReadMoreThreeDotsTextView;

import app.onboarding.ChoiceFormModel;
import app.viewmodel.AlbumDownloadViewModel;
import app.handlers.ClickHandler;

public class ActivityDownloadMusicAlbumePlayListBindingImpl extends ActivityDownloadMusicAlbumePlayListBinding implements ClickHandler.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Views listed here carry no binding tag and are found by id. They fill slots 14 to 16 of the
   * 17-slot array, while slots 0 to 13 hold tagged views.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(R.id.linearLayout15, 14);
    viewIdMap.put(R.id.toolbar_title, 15);
    viewIdMap.put(R.id.recyclerView2, 16);
  }

  // views
  @NonNull
  private final ImageView closeIcon;
  @NonNull
  private final ImageButton menuButton2;
  @NonNull
  private final AppCompatCheckBox selectAllCheckBox;
  /**
   * Shown or hidden together with container, both driven by hideFormRow.
   */
  @NonNull
  private final View dividerView;
  /**
   * Inverse listener for the checkbox, attached once on a full rebind. It copies isChecked into
   * mItem.state.isSubmitEnabled and discards the value when mItem, state or the field is null.
   */
  @NonNull
  private InverseBindingListener checkedListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean selectState = selectAllCheckBox.isChecked();
      AlbumDownloadViewModel songState = mItem;
      if (songState != null) {
        ChoiceFormModel state = songState.state;
        if (state != null) {
          ObservableField<Boolean> selectAllModel = state.isSubmitEnabled;
          if (selectAllModel != null) {
            selectAllModel.set(selectState);
          }
        }
      }
    }
  };

  // state
  private long dirtyFlags = -1L;
  // listeners
  private SelectAllClickListener clickHandler;
  /**
   * Each of the six listeners is a ClickHandler whose id, 1 to 6, selects a case in handleClick.
   * They are built once in the constructor and attached only when bit 0x20 is set.
   */
  @Nullable
  private final View.OnClickListener nextListener;
  @Nullable
  private final View.OnClickListener shuffleListener;
  @Nullable
  private final View.OnClickListener selectAllListener;
  @Nullable
  private final View.OnClickListener playListener;
  @Nullable
  private final View.OnClickListener previousListener;
  @Nullable
  private final View.OnClickListener clearListener;

  public ActivityDownloadMusicAlbumePlayListBindingImpl(@Nullable DataBindingComponent bindingComponent,
                               @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17,
        includedLayouts, viewIdMap));
  }

  private ActivityDownloadMusicAlbumePlayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
    // 4 is the number of observable registrations, ids 0 to 3 in executeBindings. By position in
    // the superclass constructor, slot 14 goes to infoLayout, slot 16 to trackList and slot 15 to
    // titleText.
    super(bindingComponent, root, 4,
        (ImageView) views[3],                   // artwork
        (ConstraintLayout) views[10],           // container
        (ImageButton) views[6],                 // menuButton
        (ConstraintLayout) views[4],            // headerLayout
        (LinearLayout) views[7],                // actionsLayout
        (LinearLayout) views[14],               // linearLayout15
        (ConstraintLayout) views[0],            // playerLayout
        (RecyclerView) views[16],               // recyclerView2
        (ImageView) views[11],                  // coverImage
        (ImageView) views[13],                  // shuffleIcon
        (ReadMoreThreeDotsTextView) views[2],   // descriptionText
        (Toolbar) views[1],                     // toolbar
        (TextView) views[15]                    // toolbar_title
    );
    // The layout tags used to locate views are cleared once the views are captured.
    this.artwork.setTag(null);
    this.container.setTag(null);
    this.menuButton.setTag(null);
    this.headerLayout.setTag(null);
    this.actionsLayout.setTag(null);
    this.closeIcon = (ImageView) views[12];
    this.closeIcon.setTag(null);
    this.menuButton2 = (ImageButton) views[5];
    this.menuButton2.setTag(null);
    this.selectAllCheckBox = (AppCompatCheckBox) views[8];
    this.selectAllCheckBox.setTag(null);
    this.dividerView = (View) views[9];
    this.dividerView.setTag(null);
    this.playerLayout.setTag(null);
    this.coverImage.setTag(null);
    this.shuffleIcon.setTag(null);
    this.descriptionText.setTag(null);
    this.toolbar.setTag(null);
    setRootTag(root);
    // listeners
    this.shuffleListener = new ClickHandler(this, 6);
    this.nextListener = new ClickHandler(this, 4);
    this.selectAllListener = new ClickHandler(this, 3);
    this.playListener = new ClickHandler(this, 1);
    this.previousListener = new ClickHandler(this, 5);
    this.clearListener = new ClickHandler(this, 2);
    // Replaces the initial -1 with 0x20, so the first pass attaches the listeners and reads every
    // value.
    invalidateAll();
  }

  /**
   * mItem is read once, so every case sees the same model. A click while no model is bound does
   * nothing.
   */
  @Override
  public final void handleClick(int v, View sender) {
    AlbumDownloadViewModel item = mItem;
    switch (v) {
      case 1:
        if (item != null) {
          item.postDownloadEvent();
        }
        break;
      case 2:
        if (item != null) {
          item.postPlayEvent();
        }
        break;
      case 3:
        if (item != null) {
          item.postPlayEvent();
        }
        break;
      case 4:
        if (item != null) {
          item.postDeleteEvent();
        }
        break;
      case 5:
        if (item != null) {
          item.requestInternetCheck();
        }
        break;
      case 6:
        if (item != null) {
          item.postRemoveEvent();
        }
        break;
    }
  }

  /**
   * Bit 0x10 lies in every mask except 0x20, which is used only for listeners. A new model
   * therefore refreshes all values, registrations and the checkbox click listener without
   * reattaching the click handlers. 26 is the same id that setVariable accepts.
   */
  @Override
  public void setItem(@Nullable AlbumDownloadViewModel item) {
    this.mItem = item;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  /**
   * Bits: 0x1 canDownload, 0x2 state.isSubmitEnabled, 0x4 allSelected, 0x8 state.email, 0x10
   * mItem, 0x20 full rebind. 0x40 and 0x80 exist only in the local copy and record whether
   * canDownload unboxed to false or to true.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Taking and zeroing the flags in one locked step means a change signalled during the pass
    // sets fresh bits and schedules another pass, so it is not lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    AlbumDownloadViewModel songState = this.mItem;
    SelectAllClickListener playPodcast = null;
    boolean isChecked = false;
    String description = null;
    Boolean downloadState = null;
    boolean visible = false;
    boolean enableCheckbox = false;
    if ((dirtyFlags & 0x3fL) != 0) {
      if ((dirtyFlags & 0x3aL) != 0) {
        ChoiceFormModel state = null;
        if (songState != null) {
          state = songState.state;
        }
        // Registration id 1 follows whichever isSubmitEnabled is current, and passing null drops
        // the previous one. A null field or value unboxes to false.
        if ((dirtyFlags & 0x32L) != 0) {
          ObservableField<Boolean> submitEnabled = null;
          if (state != null) {
            submitEnabled = state.isSubmitEnabled;
          }
          updateRegistration(1, submitEnabled);
          isChecked = ViewDataBinding.safeUnbox(submitEnabled != null ? submitEnabled.get() : null);
        }
        if ((dirtyFlags & 0x38L) != 0) {
          ObservableField<String> descriptionField = null;
          if (state != null) {
            descriptionField = state.email;
          }
          updateRegistration(3, descriptionField);
          if (descriptionField != null) {
            description = descriptionField.get();
          }
        }
      }
      // Example: setting canDownload to true marks only 0x1. Masks 0x3a and 0x30 miss and 0x35
      // matches, so visible becomes true and 0x80 is set. 0x31 then gives enableCheckbox false,
      // and the 0x80 branch reads allSelected.
      if ((dirtyFlags & 0x35L) != 0) {
        ObservableField<Boolean> canDownload = null;
        if (songState != null) {
          canDownload = songState.canDownload;
        }
        updateRegistration(0, canDownload);
        if (canDownload != null) {
          downloadState = canDownload.get();
        }
        // safeUnbox turns null into false, but downloadState keeps the raw Boolean, null included,
        // for the header and actions visibility.
        visible = ViewDataBinding.safeUnbox(downloadState);
        if ((dirtyFlags & 0x35L) != 0) {
          if (visible) {
            dirtyFlags |= 0x80L;
          } else {
            dirtyFlags |= 0x40L;
          }
        }
        if ((dirtyFlags & 0x31L) != 0) {
          enableCheckbox = !visible;
        }
      }
      if ((dirtyFlags & 0x30L) != 0) {
        if (songState != null) {
          // One SelectAllClickListener is created lazily and reused across passes. With no model,
          // playPodcast stays null, which clears the checkbox click listener.
          SelectAllClickListener clickHandler = this.clickHandler;
          if (clickHandler == null) {
            clickHandler = new SelectAllClickListener();
            this.clickHandler = clickHandler;
          }
          playPodcast = clickHandler.withModel(songState);
        }
      }
    }
    boolean hideFormRow = false;
    // 0x80 is set only in this pass, when canDownload unboxed to true, so allSelected is read and
    // registered under id 2 only then.
    if ((dirtyFlags & 0x80L) != 0) {
      ObservableField<Boolean> allSelected = null;
      if (songState != null) {
        allSelected = songState.allSelected;
      }
      updateRegistration(2, allSelected);
      hideFormRow = ViewDataBinding.safeUnbox(allSelected != null ? allSelected.get() : null);
    }
    // hideFormRow can end up true only when canDownload and allSelected are both true.
    if ((dirtyFlags & 0x35L) == 0 || !visible) {
      hideFormRow = false;
    }
    // These listeners depend on no model value, so they are attached only on a full rebind.
    if ((dirtyFlags & 0x20L) != 0) {
      this.artwork.setOnClickListener(this.playListener);
      this.menuButton.setOnClickListener(this.selectAllListener);
      this.closeIcon.setOnClickListener(this.previousListener);
      this.menuButton2.setOnClickListener(this.clearListener);
      // The null before-change argument leaves checkedListener as the only hook fired when the
      // checked attribute changes.
      CompoundButtonBindingAdapter.setListeners(this.selectAllCheckBox, null, checkedListener);
      this.coverImage.setOnClickListener(this.nextListener);
      this.shuffleIcon.setOnClickListener(this.shuffleListener);
    }
    if ((dirtyFlags & 0x35L) != 0) {
      BindingAdapters.setVisibilityBinding(this.container, hideFormRow);
      BindingAdapters.setVisibilityBinding(this.dividerView, hideFormRow);
    }
    // The two layouts receive downloadState itself, which may be null. The toolbar receives the
    // negation of its unboxed value.
    if ((dirtyFlags & 0x31L) != 0) {
      BindingAdapters.setVisibilityBinding(this.headerLayout, downloadState);
      BindingAdapters.setVisibilityBinding(this.actionsLayout, downloadState);
      BindingAdapters.setVisibilityBinding(this.toolbar, enableCheckbox);
    }
    // CompoundButtonBindingAdapter.setChecked changes the checkbox only when the value differs, so
    // the write-back from checkedListener does not loop.
    if ((dirtyFlags & 0x32L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.selectAllCheckBox, isChecked);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      this.selectAllCheckBox.setOnClickListener(playPodcast);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      TextViewBindingAdapter.setText(this.descriptionText, description);
    }
  }

  /**
   * True for any set bit, including the initial -1.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  /**
   * Local ids match updateRegistration: 0 is canDownload (bit 0x1), 1 is isSubmitEnabled (0x2), 2
   * is allSelected (0x4) and 3 is email (0x8). ObservableField reports a change with index 0; any
   * other index returns false and causes no rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int index) {
    switch (localFieldId) {
      case 0 :
        return onChangeEnabledState((ObservableField<Boolean>) object, index);
      case 1 :
        return onChangeVisibleState((ObservableField<Boolean>) object, index);
      case 2 :
        return onChangeCheckedState((ObservableField<Boolean>) object, index);
      case 3 :
        return onChangeTitle((ObservableField<String>) object, index);
    }
    return false;
  }

  private boolean onChangeEnabledState(ObservableField<Boolean> allSelected, int index) {
    if (index == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVisibleState(ObservableField<Boolean> allSelected, int index) {
    if (index == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeCheckedState(ObservableField<Boolean> allSelected, int index) {
    if (index == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeTitle(ObservableField<String> fileUri, int index) {
    if (index == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Only id 26 is handled, and any other id returns false. A value that is not an
   * AlbumDownloadViewModel throws ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean handled = true;
    if (26 == variableId) {
      setItem((AlbumDownloadViewModel) variable);
    } else {
      handled = false;
    }
    return handled;
  }

  /**
   * Holds the model last given to withModel and forwards each click, with its view, to
   * isSelectAll. It is attached only in a pass that has a model.
   */
  public static class SelectAllClickListener implements View.OnClickListener {

    private AlbumDownloadViewModel value;

    public SelectAllClickListener withModel(AlbumDownloadViewModel item) {
      this.value = item;
      return (item == null) ? null : this;
    }

    @Override
    public void onClick(View view) {
      this.value.isSelectAll(view);
    }

  }

}
