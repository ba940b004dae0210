/*
 * Binds a ProfileItemViewModel to a profile card and follows five of its observable fields. Each
 * field owns one observer slot and one dirty bit (imageUrl 0x1, avatarRes 0x2, name 0x4, isChecked
 * 0x8, selected 0x10), while 0x20 marks a new model and 0x40 a full refresh. Setters and observers
 * set bits and request a rebind; executeBindings takes and clears them, rereads only the fields
 * whose mask matches, and updates the matching views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norretra.ios.R;

import app.viewmodel2.ProfileItemViewModel;

public class SelectProfilePagerBindingImpl extends SelectProfilePagerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * cardImage is found by id and fills slot 5, passed on as cardView; the other slots are located
   * by mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * -1 sets every bit until the constructor's invalidateAll replaces it with the full-refresh bit.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardImage, 5);
  }

  public SelectProfilePagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private SelectProfilePagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order: 1 thumbnail, 2 progressBar, 3 icon, 4 labelView, 5 cardView; 0 is the root
    // layout. Local field count 5 gives one observer slot per tracked field.
    super(bindingComponent, root, 5, (androidx.cardview.widget.CardView) bindings[5],
        (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[3],
        (android.widget.ProgressBar) bindings[2], (android.widget.TextView) bindings[4]);
    this.thumbnail.setTag(null);
    this.icon.setTag(null);
    this.progressBar.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setCardModel(@Nullable ProfileItemViewModel CardModel) {
    this.cardModel = CardModel;
    synchronized (this) {
      // 0x20 is in every field mask, so replacing the model rereads all five fields and
      // re-registers their observers.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.viewmodel2.ProfileItemViewModel cardModel1 = this.cardModel;
    java.lang.Integer cardModelAvatarResGet = null;
    androidx.databinding.ObservableField<java.lang.Boolean> cardModelSelected = null;
    androidx.databinding.ObservableField<java.lang.String> cardModelName = null;
    java.lang.Boolean cardModelIsChecked = null;
    androidx.databinding.ObservableField<java.lang.String> cardModelImageUrl = null;
    java.lang.Boolean cardModelSelectedGet = null;
    androidx.databinding.ObservableField<java.lang.Boolean> cardModelIsChecked1 = null;
    java.lang.String cardModelImageUrlGet = null;
    androidx.databinding.ObservableInt cardModelAvatarRes = null;
    int cardModelAvatarRes1 = 0;
    java.lang.String cardModelNameGet = null;

    if ((dirtyFlags & 0x7fL) != 0) {

      // 0x61 is the imageUrl bit, a new model or a full refresh; the other four blocks follow the
      // same pattern with their own bit.
      if ((dirtyFlags & 0x61L) != 0) {

        if (cardModel1 != null) {
          // read cardModel.imageUrl
          cardModelImageUrl = cardModel1.imageUrl;
        }
        // Registering null when there is no model unhooks slot 0 from the previous model's
        // imageUrl.
        updateRegistration(0, cardModelImageUrl);

        if (cardModelImageUrl != null) {
          // read cardModel.imageUrl.get()
          cardModelImageUrlGet = cardModelImageUrl.get();
        }
      }
      if ((dirtyFlags & 0x62L) != 0) {

        if (cardModel1 != null) {
          // read cardModel.avatarRes
          cardModelAvatarRes = cardModel1.avatarRes;
        }
        updateRegistration(1, cardModelAvatarRes);

        if (cardModelAvatarRes != null) {
          // read cardModel.avatarRes.get()
          cardModelAvatarResGet = cardModelAvatarRes.get();
        }

        // get() on ObservableInt returns an int, so the boxed value is null only when there is no
        // avatarRes field; then the resource id stays 0. Example: model null, so
        // setImageResourceId(thumbnail, 0).
        if (cardModelAvatarResGet != null) {
          // read safeUnbox(cardModel.avatarRes.get())
          cardModelAvatarRes1 = cardModelAvatarResGet;
        }
      }
      if ((dirtyFlags & 0x64L) != 0) {

        if (cardModel1 != null) {
          // read cardModel.name
          cardModelName = cardModel1.name;
        }
        updateRegistration(2, cardModelName);

        if (cardModelName != null) {
          // read cardModel.name.get()
          cardModelNameGet = cardModelName.get();
        }
      }
      if ((dirtyFlags & 0x68L) != 0) {

        if (cardModel1 != null) {
          // read cardModel.isChecked
          cardModelIsChecked1 = cardModel1.isChecked;
        }
        updateRegistration(3, cardModelIsChecked1);

        if (cardModelIsChecked1 != null) {
          // read cardModel.isChecked.get()
          cardModelIsChecked = cardModelIsChecked1.get();
        }
      }
      if ((dirtyFlags & 0x70L) != 0) {

        if (cardModel1 != null) {
          // read cardModel.selected
          cardModelSelected = cardModel1.selected;
        }
        updateRegistration(4, cardModelSelected);

        if (cardModelSelected != null) {
          // read cardModel.selected.get()
          cardModelSelectedGet = cardModelSelected.get();
        }
      }
    }
    // When both are dirty, as after a new model, the resource id is set on the thumbnail before
    // loadImage runs for the URL, with progressBar passed along.
    if ((dirtyFlags & 0x62L) != 0) {

      BindingAdapters.setImageResourceId(this.thumbnail, cardModelAvatarRes1);
    }
    if ((dirtyFlags & 0x61L) != 0) {

      BindingAdapters.loadImage(this.thumbnail, cardModelImageUrlGet,
          false, true, this.progressBar, 0, null, false, false, 0);
    }

    // isChecked is passed as a Boolean that is null when there is no model or field.
    if ((dirtyFlags & 0x68L) != 0) {

      BindingAdapters.setVisibilityBinding(this.icon, cardModelIsChecked);
    }

    // The progress bar's visibility follows selected, in addition to the bar being handed to
    // loadImage above.
    if ((dirtyFlags & 0x70L) != 0) {

      BindingAdapters.setVisibilityBinding(this.progressBar, cardModelSelectedGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {

      TextViewBindingAdapter.setText(this.labelView, cardModelNameGet);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        // True while a change is recorded but not yet applied.
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x40 is included in 0x7f and every per-field mask, so the next pass rebinds all views.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Cases are keyed by the slot given to updateRegistration: 0 imageUrl, 1 avatarRes, 2 name, 3
    // isChecked, 4 selected; each handler sets the bit of that slot.
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeProgress((androidx.databinding.ObservableInt) object, fieldId);
      case 2 :
        return onChangeSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
    // Only fieldId 0, the observable's whole-value change, counts; other ids return false and
    // schedule nothing. The four handlers below follow the same rule.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeProgress(androidx.databinding.ObservableInt object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSubtitle(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVisible(androidx.databinding.ObservableField<java.lang.Boolean> object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLoading(androidx.databinding.ObservableField<java.lang.Boolean> object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 26 is the card model; other ids return false.
    if (26 == variableId) {
      setCardModel((app.viewmodel2.ProfileItemViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
