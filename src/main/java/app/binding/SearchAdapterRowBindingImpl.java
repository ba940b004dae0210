/*
 * Binds a SearchResultViewModel to a search-result row by registering eleven observable fields of
 * the model in slots 0 to 10, where each change sets one bit of dirtyFlags. executeBindings then
 * reads and clears those bits and updates only the views whose masks match. setViewModel adds 2048
 * and invalidateAll sets 4096; both bits are in every mask, so either one rebinds the whole row.
 * Clicks on rootLayout go through one ClickHandler to onClick, and whether the row is clickable
 * comes from isWatched.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.viewmodel2.SearchResultViewModel;

import com.norretra.ios.R;

import app.handlers.ClickHandler;

import pl.droidsonroids.gif.GifImageView;

/**
 * Bits of dirtyFlags: 1 through 1024 for slots 0 to 10, 2048 for a new view model and 4096 for a
 * full invalidation; 8191 is all thirteen. iconDownload is bind[4], and its visibility follows
 * slot 8, viewModel.isNew.
 */
public class SearchAdapterRowBindingImpl extends SearchAdapterRowBinding implements ClickHandler.Listener {

  // views
  @NonNull
  private final AppCompatImageView iconDownload;
  /**
   * bind[3]; its visibility follows slot 7, viewModel.isSeries.
   */
  @NonNull
  private final AppCompatImageView iconPlay;
  @NonNull
  private final LinearLayout root;
  /**
   * bind[5], set from slot 4, viewModel.title.
   */
  @NonNull
  private final AppCompatTextView titleText;
  /**
   * bind[6], set from slot 5, viewModel.subtitle, by a plain setText rather than the
   * TextViewBindingAdapter the other two texts use.
   */
  @NonNull
  private final AppCompatTextView subtitleText;
  /**
   * bind[7], set from slot 10, viewModel.label.
   */
  @NonNull
  private final AppCompatTextView durationText;
  /**
   * Built with this as its listener and source id 1, and attached to rootLayout in
   * executeBindings.
   */
  @Nullable
  private final View.OnClickListener mCallback;
  private static final @Nullable
  ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps R.id.loading to index 9, so mapBindings finds the progress bar by id rather than by a
   * binding tag.
   */
  private static final @Nullable
  SparseIntArray sViewsWithIds = new SparseIntArray();
  // data
  private long dirtyFlags;

  static {
    sViewsWithIds.put(R.id.loading, 9);
  }

  public SearchAdapterRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the size of the bindings array, indices 0 to 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private SearchAdapterRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bind) {
    // 11 matches slots 0 to 10 in onFieldChange. bind[9] is the one mapped view whose tag is never
    // cleared below, since it is found by id.
    super(bindingComponent, root, 11, (LinearLayout) bind[1], (ImageView) bind[2], (ProgressBar) bind[9], (GifImageView) bind[8]);
    // invalidateAll at the end of the constructor overwrites this with 4096.
    this.dirtyFlags = -1L;
    this.rootLayout.setTag(null);
    this.imageView.setTag(null);
    this.gifView.setTag(null);
    this.root = (LinearLayout) bind[0];
    this.root.setTag(null);
    this.iconPlay = (AppCompatImageView) bind[3];
    this.iconPlay.setTag(null);
    this.iconDownload = (AppCompatImageView) bind[4];
    this.iconDownload.setTag(null);
    this.titleText = (AppCompatTextView) bind[5];
    this.titleText.setTag(null);
    this.subtitleText = (AppCompatTextView) bind[6];
    this.subtitleText.setTag(null);
    this.durationText = (AppCompatTextView) bind[7];
    this.durationText.setTag(null);
    setRootTag(root);
    this.mCallback = new ClickHandler(this, 1);
    // Last, after every view field is assigned, because the pass it requests dereferences all of
    // them.
    this.invalidateAll();
  }

  /**
   * Slot 10, viewModel.label: sets 1024 only for fieldId 0, the whole-field notification; other
   * ids return false.
   */
  private boolean onChangeModelText10(ObservableField<String> observableField, int i) {
    if(i != 0) {
      return false;
    } else {
      synchronized(this) {
        this.dirtyFlags |= 1024;
      }

      return true;
    }
  }

  /**
   * Slot 5, viewModel.subtitle, bit 32.
   */
  private boolean onChangeModelText5(ObservableField<String> observableField, int i) {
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
   * Slot 0, viewModel.progress, bit 1, which feeds setSrcCompat.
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
   * Slot 3, viewModel.thumbnail, bit 8, sharing mask 6154 with slot 1.
   */
  private boolean onChangeModelText3(ObservableField<String> observableField, int i) {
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
   * Slot 9, viewModel.isWatched, bit 512, which also reattaches the click listener.
   */
  private boolean onChangeModelFlag9(ObservableField<Boolean> observableField, int i) {
    if(i != 0) {
      return false;
    } else {
      synchronized(this) {
        this.dirtyFlags |= 512;
      }

      return true;
    }
  }

  /**
   * Slot 1, viewModel.isLocked, bit 2.
   */
  private boolean onChangeModelFlag1(ObservableField<Boolean> observableField, int i) {
    if(i != 0) {
      return false;
    } else {
      synchronized(this) {
        this.dirtyFlags |= 2;
      }

      return true;
    }
  }

  /**
   * Slot 7, viewModel.isSeries, bit 128.
   */
  private boolean onChangeModelFlag7(ObservableField<Boolean> observableField, int i) {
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
   * Slot 8, viewModel.isNew, bit 256.
   */
  private boolean onChangeModelFlag8(ObservableField<Boolean> observableField, int i) {
    if(i != 0) {
      return false;
    } else {
      synchronized(this) {
        this.dirtyFlags |= 256;
      }

      return true;
    }
  }

  /**
   * Slot 6, viewModel.isPlayable, bit 64.
   */
  private boolean onChangeModelFlag6(ObservableField<Boolean> observableField, int i) {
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
   * Slot 2, viewModel.isSelected, bit 4.
   */
  private boolean onChangeModelFlag2(ObservableField<Boolean> observableField, int i) {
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
   * Slot 4, viewModel.title, bit 16.
   */
  private boolean onChangeModelText4(ObservableField<String> observableField, int i) {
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
   * Reads this.viewModel at click time, so the listener attached once keeps calling whichever
   * model is current. sourceId and view are ignored, and a null model makes the click do nothing.
   */
  @Override
  public final void onClick(int sourceId, View view) {
    SearchResultViewModel viewModelFinal = this.viewModel;
    boolean hasViewModel = viewModelFinal != null;
    if(hasViewModel) {
      viewModelFinal.onClick();
    }
  }

  protected void executeBindings() {
    long dirtyFlags;
    // Read and clear under the lock, so bits set by a change during this pass survive for the next
    // one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    SearchResultViewModel viewModel = this.viewModel;
    boolean watched, locked, boolean2;
    Boolean boolean0, boolean8, series, new1;

    int int0;
    String text, text1, text2, subtitle;
    ObservableField<Boolean> data1;
    ObservableField<String> field;
    // On every path each local gets either its field's value or a default, as Java's
    // definite-assignment rule requires before the apply steps below.
    if((dirtyFlags & 8191) != 0) {
      // 6145 = 6144 + 1: slot 0. A null model or a null value unboxes to 0.
      if((dirtyFlags & 6145) != 0) {
        ObservableField<Integer> progressField = null;
        if(viewModel != null) {
          progressField = viewModel.progress;
        }

        this.updateRegistration(0, progressField);
        int0 = safeUnbox(progressField != null ? progressField.get() : null);
      } else {
        int0 = 0;
      }
      // 6154 = 6144 + 2 + 8. isLocked (id 1) and thumbnail (id 3) share one block because
      // loadImage needs both.
      if((dirtyFlags & 6154) != 0) {
        data1 = null;
        field = null;
        if(viewModel != null) {
          data1 = viewModel.isLocked;
          field = viewModel.thumbnail;
        }

        this.updateRegistration(1, data1);
        this.updateRegistration(3, field);
        Boolean data = data1 != null ? data1.get() : null;
        text2 = field != null ? field.get() : null;
        locked = safeUnbox(data);
        // Example: isLocked null gives locked false and boolean2 true.
        boolean2 = safeUnbox(Boolean.valueOf(!locked));
      } else {
        boolean2 = false;
        locked = false;
        text2 = null;
      }

      // data1 and field are reused across blocks; each block reassigns them before registering, so
      // no slot picks up another slot's field.
      if((dirtyFlags & 6148) != 0) {
        if(viewModel != null) {
          data1 = viewModel.isSelected;
        } else {
          data1 = null;
        }

        this.updateRegistration(2, data1);
        // Left boxed so that a null value reaches setVisibilityBinding as null.
        boolean0 = data1 != null ? data1.get() : null;
      } else {
        boolean0 = null;
      }

      if((dirtyFlags & 6160) != 0) {
        if(viewModel != null) {
          field = viewModel.title;
        } else {
          field = null;
        }

        this.updateRegistration(4, field);
        text1 = field != null ? field.get() : null;
      } else {
        text1 = null;
      }

      if((dirtyFlags & 6176) != 0) {
        if(viewModel != null) {
          field = viewModel.subtitle;
        } else {
          field = null;
        }

        this.updateRegistration(5, field);
        subtitle = field != null ? field.get() : null;
      } else {
        subtitle = null;
      }

      if((dirtyFlags & 6208) != 0) {
        if(viewModel != null) {
          data1 = viewModel.isPlayable;
        } else {
          data1 = null;
        }

        this.updateRegistration(6, data1);
        boolean8 = data1 != null ? data1.get() : null;
      } else {
        boolean8 = null;
      }

      if((dirtyFlags & 6272) != 0) {
        if(viewModel != null) {
          data1 = viewModel.isSeries;
        } else {
          data1 = null;
        }

        this.updateRegistration(7, data1);
        series = data1 != null ? data1.get() : null;
      } else {
        series = null;
      }

      if((dirtyFlags & 6400) != 0) {
        if(viewModel != null) {
          data1 = viewModel.isNew;
        } else {
          data1 = null;
        }

        this.updateRegistration(8, data1);
        new1 = data1 != null ? data1.get() : null;
      } else {
        new1 = null;
      }

      if((dirtyFlags & 6656) != 0) {
        if(viewModel != null) {
          data1 = viewModel.isWatched;
        } else {
          data1 = null;
        }

        this.updateRegistration(9, data1);
        // Unboxed because setOnClick takes a primitive; a null isWatched becomes false.
        watched = safeUnbox(data1 != null ? data1.get() : null);
      } else
        watched = false;

      if((dirtyFlags & 7168) != 0) {
        if(viewModel != null) {
          field = viewModel.label;
        } else {
          field = null;
        }

        this.updateRegistration(10, field);
        text = field != null ? field.get() : null;
      } else {
        text = null;
      }
    } else {
      // With no bit set only defaults are assigned, and every apply step below is skipped because
      // each mask needs a bit.
      text = text1 = text2 = subtitle = null;
      new1 = boolean8 = boolean0 = null;
      int0 = 0;
      series = null;
      boolean2 = locked = watched = false;
    }

    if((dirtyFlags & 6656) != 0) {
      // Attaches mCallback and sets clickable to watched, so with isWatched false or null the row
      // is not clickable; 4096 is in this mask, so the first pass attaches the listener.
      ViewBindingAdapter.setOnClick(this.rootLayout, this.mCallback, watched);
    }

    if((dirtyFlags & 6145) != 0) {
      // Three masks drive imageView: its drawable from slot 0 here, its visibility from slot 6,
      // then loadImage from slots 1 and 3. A full pass runs them in that order.
      BindingAdapters.setSrcCompat(this.imageView, int0);
    }

    if((dirtyFlags & 6208) != 0) {
      BindingAdapters.setVisibilityBinding(this.imageView, boolean8);
    }

    if((dirtyFlags & 6154) != 0) {
      // Receives the thumbnail plus the lock flag both ways (boolean2 is !locked). It also
      // receives the progress bar.
      BindingAdapters.loadImage(this.imageView, text2, boolean2, locked, this.progressBar, 45, null, false, false, 0);
    }

    if((dirtyFlags & 6148) != 0) {
      // The gifView visibility follows slot 2, viewModel.isSelected.
      BindingAdapters.setVisibilityBinding(this.gifView, boolean0);
    }

    if((dirtyFlags & 6272) != 0) {
      // The iconPlay visibility follows slot 7, viewModel.isSeries.
      BindingAdapters.setVisibilityBinding(this.iconPlay, series);
    }

    if((dirtyFlags & 6400) != 0) {
      // The iconDownload visibility follows slot 8, viewModel.isNew.
      BindingAdapters.setVisibilityBinding(this.iconDownload, new1);
    }

    if((dirtyFlags & 6160) != 0) {
      TextViewBindingAdapter.setText(this.titleText, text1);
    }

    if((dirtyFlags & 6176) != 0) {
      this.subtitleText.setText(subtitle);
    }

    if((dirtyFlags & 7168) != 0) {
      TextViewBindingAdapter.setText(this.durationText, text);
    }
  }

  public boolean hasPendingBindings() {
    synchronized(this) {
      return this.dirtyFlags != 0;
    }
  }

  /**
   * Assignment, not OR: 4096 is in every mask, so earlier pending bits would add nothing.
   */
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 4096;
    }

    super.requestRebind();
  }

  /**
   * The field is stored before bit 2048 is set, so the requested pass reads the new model and
   * re-registers all eleven slots against its fields; 26 is the id setVariable accepts.
   */
  public void setViewModel(@Nullable SearchResultViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      this.dirtyFlags |= 2048;
    }

    this.notifyPropertyChanged(26);
    super.requestRebind();
  }

  /**
   * i is the slot given to updateRegistration, and i2 is the property id passed on to that slot's
   * handler.
   */
  protected boolean onFieldChange(int i, Object obj, int i2) {
    switch(i) {
      case 0:
        return this.onChangeModelField0((ObservableField) obj, i2);
      case 1:
        return this.onChangeModelFlag1((ObservableField) obj, i2);
      case 2:
        return this.onChangeModelFlag2((ObservableField) obj, i2);
      case 3:
        return this.onChangeModelText3((ObservableField) obj, i2);
      case 4:
        return this.onChangeModelText4((ObservableField) obj, i2);
      case 5:
        return this.onChangeModelText5((ObservableField) obj, i2);
      case 6:
        return this.onChangeModelFlag6((ObservableField) obj, i2);
      case 7:
        return this.onChangeModelFlag7((ObservableField) obj, i2);
      case 8:
        return this.onChangeModelFlag8((ObservableField) obj, i2);
      case 9:
        return this.onChangeModelFlag9((ObservableField) obj, i2);
      case 10:
        return this.onChangeModelText10((ObservableField) obj, i2);
      default:
        return false;
    }
  }

  /**
   * Only id 26 is accepted, through setViewModel; other ids return false. A value that is not a
   * SearchResultViewModel at id 26 throws a ClassCastException.
   */
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if(26 == variableId) {
      this.setViewModel((SearchResultViewModel) variable);
    } else {
      variableSet = false;
    }

    return variableSet;
  }
}
