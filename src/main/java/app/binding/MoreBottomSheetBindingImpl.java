/*
 * Binds a bottom sheet layout to a ClipMenuViewModel. Seven TextViews take their text from Integer
 * observable fields of the view model through BindingAdapters.setTextRes, and playText's
 * visibility follows the view model's visible ObservableBoolean. Each of the eight observable
 * fields has its own registration slot and dirty bit, and the view model setter and invalidateAll
 * have one bit each. executeBindings reads and applies only the fields whose bits are set. The
 * other views listed in sViewsWithIds are only looked up and handed to the base class, with no
 * expressions bound to them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ui2.ClipMenuViewModel;

import com.norretra.ios.R;

public class MoreBottomSheetBindingImpl extends MoreBottomSheetBinding {

  private static final @Nullable
  ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * This maps ids of views without binding expressions to slots 8 to 16 of the bindings array;
   * slots 0 to 7 are the root and the seven TextViews that carry bindings.
   */
  private static final @Nullable
  SparseIntArray sViewsWithIds = new SparseIntArray();
  private final @NonNull
  LinearLayout rootLayout;
  // data
  private long dirtyFlags;

  static {
    sViewsWithIds.put(R.id.header, 8);
    sViewsWithIds.put(R.id.imgAlbum, 9);
    sViewsWithIds.put(R.id.loading, 10);
    sViewsWithIds.put(R.id.tvTitle, 11);
    sViewsWithIds.put(R.id.description, 12);
    sViewsWithIds.put(R.id.delete, 13);
    sViewsWithIds.put(R.id.iv_delete, 14);
    sViewsWithIds.put(R.id.tvDelete, 15);
    sViewsWithIds.put(R.id.deleteView, 16);
  }

  public MoreBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the size of the bindings array, covering slots 0 to 16.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private MoreBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bind) {
    // Eight is the number of observable fields, matching registration slots 0 to 7 in
    // executeBindings and the cases of onFieldChange.
    super(bindingComponent, root, 8, (TextView) bind[6], (LinearLayout) bind[13], (View) bind[16], (TextView) bind[12], (TextView) bind[3], (TextView) bind[2], (LinearLayout) bind[8], (ImageView) bind[9], (ImageView) bind[14], (ProgressBar) bind[10], (TextView) bind[1], (TextView) bind[5], (TextView) bind[7], (TextView) bind[15], (TextView) bind[4], (TextView) bind[11]);
    // -1 keeps everything dirty until invalidateAll at the end narrows it to bit 512.
    this.dirtyFlags = -1L;
    this.addToPlaylistText.setTag(null);
    this.videoDownloadView.setTag(null);
    this.downloadView.setTag(null);
    this.rootLayout = (LinearLayout) bind[0];
    this.rootLayout.setTag(null);
    this.playText.setTag(null);
    this.addToMyTenTimeText.setTag(null);
    this.cancelText.setTag(null);
    this.shareText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Slot 0 is the addToPlaylistLabel field. A value change, reported with field id 0, sets bit 1;
   * other ids are ignored.
   */
  private boolean onChangeModelField0(ObservableField<Integer> observableField, int i) {
    if(i != 0) {
      return false;
    } else {
      synchronized(this) {
        this.dirtyFlags |= 1;
      }

      return true;
    }
  }

  /**
   * Slot 3 is the addToMyTenTimeLabel field, with bit 8.
   */
  private boolean onChangeModelField3(ObservableField<Integer> observableField, int i) {
    if(i != 0) {
      return false;
    } else {
      synchronized(this) {
        this.dirtyFlags |= 8;
      }

      return true;
    }
  }

  /**
   * Slot 6 is the cancelLabel field, with bit 64.
   */
  private boolean onChangeModelField6(ObservableField<Integer> observableField, int i) {
    if(i != 0) {
      return false;
    } else {
      synchronized(this) {
        this.dirtyFlags |= 64;
      }

      return true;
    }
  }

  /**
   * Slot 2 is the downloadMp3Label field, with bit 4.
   */
  private boolean onChangeModelField2(ObservableField<Integer> observableField, int i) {
    if(i != 0) {
      return false;
    } else {
      synchronized(this) {
        this.dirtyFlags |= 4;
      }

      return true;
    }
  }

  /**
   * Slot 5 is the downloadClipLabel field, with bit 32.
   */
  private boolean onChangeModelField5(ObservableField<Integer> observableField, int i) {
    if(i != 0) {
      return false;
    } else {
      synchronized(this) {
        this.dirtyFlags |= 32;
      }

      return true;
    }
  }

  /**
   * Slot 7 is the playLabel field, with bit 128.
   */
  private boolean onChangeModelField7(ObservableField<Integer> observableField, int i) {
    if(i != 0) {
      return false;
    } else {
      synchronized(this) {
        this.dirtyFlags |= 128;
      }

      return true;
    }
  }

  /**
   * Slot 4 is the shareLabel field, with bit 16.
   */
  private boolean onChangeModelField4(ObservableField<Integer> observableField, int i) {
    if(i != 0) {
      return false;
    } else {
      synchronized(this) {
        this.dirtyFlags |= 16;
      }

      return true;
    }
  }

  /**
   * Slot 1 is the visible ObservableBoolean, with bit 2; it drives only playText's visibility.
   */
  private boolean onChangeModelFlag(ObservableBoolean observableBoolean, int i) {
    if(i != 0) {
      return false;
    } else {
      synchronized(this) {
        this.dirtyFlags |= 2;
      }

      return true;
    }
  }

  @Override
  public void setViewModel(@Nullable ClipMenuViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 256 is in every field mask from 769 to 896, so a new view model rereads all eight
      // fields and moves their registrations to it.
      this.dirtyFlags |= 256;
    }

    // 26 is the variable id that setVariable routes here.
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Copying and clearing under the lock means changes that arrive during binding set bits for
      // the next pass.
      this.dirtyFlags = 0;
    }

    ClipMenuViewModel viewModel = this.viewModel;
    ObservableBoolean flag = null;
    ObservableField<Integer> addToPlaylistLabel = null;
    ObservableField<Integer> downloadMp3Label = null;
    ObservableField<Integer> addToMyTenTimeLabel = null;
    ObservableField<Integer> shareLabel = null;
    ObservableField<Integer> downloadClipLabel = null;
    ObservableField<Integer> cancelLabel = null;
    ObservableField<Integer> playLabel = null;
    int addToPlaylistLabelValue = 0, downloadMp3LabelValue = 0, addToMyTenTimeLabelValue = 0,
        shareLabelValue = 0,
        downloadClipLabelValue = 0, cancelLabelValue = 0, playLabelValue = 0;
    boolean boolean2;
    // 1023 covers all ten bits: 1 to 128 for the eight fields in slot order, 256 for the view
    // model and 512 for a full invalidation. Each field mask below is 768 plus that field's own
    // bit; for example, 769 = 512 | 256 | 1 for addToPlaylistLabel.
    if((dirtyFlags & 1023) != 0) {
      if((dirtyFlags & 769) != 0) {
        if(viewModel != null) {
          addToPlaylistLabel = viewModel.addToPlaylistLabel;
        }

        this.updateRegistration(0, addToPlaylistLabel);
        // safeUnbox turns a null Integer, from a missing view model or field, into 0, and that 0
        // is what setTextRes then receives.
        addToPlaylistLabelValue = safeUnbox(addToPlaylistLabel != null ? addToPlaylistLabel.get() : null);
      }

      if((dirtyFlags & 770) != 0) {
        if(viewModel != null) {
          flag = viewModel.visible;
        }

        this.updateRegistration(1, flag);
        // A missing view model or field reads as false.
        boolean2 = flag != null ? flag.get() : false;
      } else {
        // boolean2 is only used under the same 770 mask, so this default never reaches a view; it
        // only satisfies definite assignment.
        boolean2 = false;
      }
      if((dirtyFlags & 772) != 0) {
        if(viewModel != null) {
          downloadMp3Label = viewModel.downloadMp3Label;
        }

        this.updateRegistration(2, downloadMp3Label);
        downloadMp3LabelValue = safeUnbox(downloadMp3Label != null ? downloadMp3Label.get() : null);
      }
      if((dirtyFlags & 776) != 0) {
        if(viewModel != null) {
          addToMyTenTimeLabel = viewModel.addToMyTenTimeLabel;
        }

        this.updateRegistration(3, addToMyTenTimeLabel);
        addToMyTenTimeLabelValue = safeUnbox(addToMyTenTimeLabel != null ? addToMyTenTimeLabel.get() : null);
      }
      if((dirtyFlags & 784) != 0) {
        if(viewModel != null) {
          shareLabel = viewModel.shareLabel;
        }

        this.updateRegistration(4, shareLabel);
        shareLabelValue = safeUnbox(shareLabel != null ? shareLabel.get() : null);
      }
      if((dirtyFlags & 800) != 0) {
        if(viewModel != null) {
          downloadClipLabel = viewModel.downloadClipLabel;
        }

        this.updateRegistration(5, downloadClipLabel);
        downloadClipLabelValue = safeUnbox(downloadClipLabel != null ? downloadClipLabel.get() : null);
      }
      if((dirtyFlags & 832) != 0) {
        if(viewModel != null) {
          cancelLabel = viewModel.cancelLabel;
        }

        this.updateRegistration(6, cancelLabel);
        cancelLabelValue = safeUnbox(cancelLabel != null ? cancelLabel.get() : null);
      }
      if((dirtyFlags & 896) != 0) {
        if(viewModel != null) {
          playLabel = viewModel.playLabel;
        }

        this.updateRegistration(7, playLabel);
        playLabelValue = safeUnbox(playLabel != null ? playLabel.get() : null);
      }
    } else {
      boolean2 = false;
    }

    // Each view is updated only when its own field, the view model or a full invalidation changed.
    // For example, a playLabel change sets only bit 128, which passes 896 alone, so only
    // playText's text is reset.
    if((dirtyFlags & 769) != 0) {
      BindingAdapters.setTextRes(this.addToPlaylistText, addToPlaylistLabelValue);
    }
    if((dirtyFlags & 800) != 0) {
      BindingAdapters.setTextRes(this.videoDownloadView, downloadClipLabelValue);
    }
    if((dirtyFlags & 772) != 0) {
      BindingAdapters.setTextRes(this.downloadView, downloadMp3LabelValue);
    }
    if((dirtyFlags & 896) != 0) {
      BindingAdapters.setTextRes(this.playText, playLabelValue);
    }
    if((dirtyFlags & 770) != 0) {
      // playText's text (mask 896) and its visibility (mask 770) are refreshed independently of
      // each other.
      BindingAdapters.setVisibilityBinding(this.playText, boolean2);
    }
    if((dirtyFlags & 776) != 0) {
      BindingAdapters.setTextRes(this.addToMyTenTimeText, addToMyTenTimeLabelValue);
    }
    if((dirtyFlags & 832) != 0) {
      BindingAdapters.setTextRes(this.cancelText, cancelLabelValue);
    }
    if((dirtyFlags & 784) != 0) {
      BindingAdapters.setTextRes(this.shareText, shareLabelValue);
    }
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      return this.dirtyFlags != 0;
    }
  }

  public void invalidateAll() {
    synchronized(this) {
      // This assigns bit 512 alone, which every mask contains, so the next pass refreshes all
      // views.
      this.dirtyFlags = 512;
    }

    super.requestRebind();
  }

  /**
   * i is the registration slot and i2 the field id; slot 1 is the only ObservableBoolean, and the
   * rest are Integer fields.
   */
  protected boolean onFieldChange(int i, Object obj, int i2) {
    switch(i) {
      case 0:
        return this.onChangeModelField0((ObservableField) obj, i2);
      case 1:
        return this.onChangeModelFlag((ObservableBoolean) obj, i2);
      case 2:
        return this.onChangeModelField2((ObservableField) obj, i2);
      case 3:
        return this.onChangeModelField3((ObservableField) obj, i2);
      case 4:
        return this.onChangeModelField4((ObservableField) obj, i2);
      case 5:
        return this.onChangeModelField5((ObservableField) obj, i2);
      case 6:
        return this.onChangeModelField6((ObservableField) obj, i2);
      case 7:
        return this.onChangeModelField7((ObservableField) obj, i2);
      default:
        return false;
    }
  }

  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 26 is accepted; any other id returns false without changing state.
    if(26 == variableId) {
      this.setViewModel((ClipMenuViewModel) variable);
    } else {
      variableSet = false;
    }

    return variableSet;
  }
}
