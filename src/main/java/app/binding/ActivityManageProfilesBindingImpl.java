/*
 * Keeps the profile screen's header visibility, title text, secondary layout and loading image in
 * step with the state object of a ProfilesViewModel. Each of the state's three observable fields
 * (visible, title, enabled) has its own registration slot and dirty bit, while 0x8 marks a new
 * model and 0x10 a full refresh. executeBindings takes and clears the bits under the lock and
 * reruns only the sections whose masks contain a set bit; each mask is that field's bit plus 0x8
 * and 0x10.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.onboarding.ToggleItem;
import app.viewmodel.ProfilesViewModel;
import com.norretra.ios.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import pl.droidsonroids.gif.GifImageView;

public class ActivityManageProfilesBindingImpl extends ActivityManageProfilesBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.tvMainTitle, 6);
    sViewsWithIds.put(R.id.rvAvatar, 7);
    sViewsWithIds.put(R.id.linearLayout18, 8);
    sViewsWithIds.put(R.id.linearLayout13, 9);
    sViewsWithIds.put(R.id.linearLayout17, 10);
    sViewsWithIds.put(R.id.linearLayout14, 11);
    sViewsWithIds.put(R.id.view9, 12);
  }
  @NonNull
  private final ConstraintLayout layoutMain;
  @NonNull
  private final ConstraintLayout layoutSecondary;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces this with 0x10.
   */
  private long mDirtyFlags = -1L;
  public ActivityManageProfilesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityManageProfilesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // The 3 reserves observable slots 0 to 2, matching the registrations for visible, title and
    // enabled and the cases in onFieldChange.
    super(bindingComponent, root, 3
        , (ConstraintLayout) bindings[3]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[8]
        , (DiscreteScrollView) bindings[7]
        , (GifImageView) bindings[4]
        , (TextView) bindings[2]
        , (Toolbar) bindings[5]
        , (TextView) bindings[6]
        , (View) bindings[12]
        );
    this.headerLayout.setTag(null);
    // The two inner layouts have no base-class fields and are held here; only layoutSecondary is
    // updated later.
    this.layoutMain = (ConstraintLayout) bindings[0];
    this.layoutMain.setTag(null);
    this.layoutSecondary = (ConstraintLayout) bindings[1];
    this.layoutSecondary.setTag(null);
    this.gifLoading.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 alone forces a full refresh because it lies in every mask tested in
        // executeBindings: 0x1f, 0x19, 0x1a and 0x1c.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 26 sets the view model; other ids return false and change nothing.
    if (26 == variableId) {
      setViewModel((ProfilesViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slot number comes from the updateRegistration call for that field and decides the bit:
    // slot 0 visible sets 0x1, slot 1 title sets 0x2, slot 2 enabled sets 0x4.
    switch (localFieldId) {
      case 0 :
        return onChangeVisible((ObservableField<Boolean>) object, fieldId);
      case 1 :
        return onChangeTitle((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeEnabled((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVisible(ObservableField<Boolean> Visible, int fieldId) {
    switch (fieldId) {
      // Only field id 0, a change to the whole observable, marks dirty; true tells the base class
      // a pass is needed.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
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
  private boolean onChangeEnabled(ObservableField<Boolean> Enabled, int fieldId) {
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot-and-clear under the lock keeps a change that lands during the pass in the flags
        // for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Boolean stateVisibleGet = null;
    ObservableField<Boolean> stateVisible = null;
    Boolean stateEnabledGet = null;
    ProfilesViewModel model = mModel;
    boolean stateEnabledNot = false;
    ToggleItem state = null;
    String stateTitleGet = null;
    ObservableField<String> stateTitle = null;
    ObservableField<Boolean> stateEnabled = null;

    // Example: a title change sets 0x2; 0x2 & 0x1a is nonzero while 0x2 & 0x19 and 0x2 & 0x1c are
    // zero, so only the title is read and set again. A new model sets 0x8, which every mask
    // contains, so all three sections rerun.
    if ((dirtyFlags & 0x1fL) != 0) {
        if (model != null) {
            // read model.state
            state = model.state;
        }

        if ((dirtyFlags & 0x19L) != 0) {
                if (state != null) {
                    // read state.visible
                    stateVisible = state.visible;
                }
                // Re-registering slot 0 points it at the current state's field, or at nothing when
                // the model or state is null.
                updateRegistration(0, stateVisible);

                if (stateVisible != null) {
                    // read state.visible.get()
                    stateVisibleGet = stateVisible.get();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                if (state != null) {
                    // read state.title
                    stateTitle = state.title;
                }
                updateRegistration(1, stateTitle);

                if (stateTitle != null) {
                    // read state.title.get()
                    stateTitleGet = stateTitle.get();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                if (state != null) {
                    // read state.enabled
                    stateEnabled = state.enabled;
                }
                updateRegistration(2, stateEnabled);

                if (stateEnabled != null) {
                    // read state.enabled.get()
                    stateEnabledGet = stateEnabled.get();
                }
            // read !state.enabled.get()
            stateEnabledNot = !ViewDataBinding.safeUnbox(stateEnabledGet);
        }
    }
    if ((dirtyFlags & 0x19L) != 0) {
        BindingAdapters.setVisibilityBinding(this.headerLayout, stateVisibleGet);
    }
    // layoutSecondary gets the negation of enabled and gifLoading the value itself, so they
    // receive opposite values; with a null enabled, safeUnbox makes the negation true while
    // gifLoading receives null.
    if ((dirtyFlags & 0x1cL) != 0) {
        BindingAdapters.setVisibilityBinding(this.layoutSecondary, stateEnabledNot);
        BindingAdapters.setVisibilityBinding(this.gifLoading, stateEnabledGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        // The title is null when the model, state or title field is missing, and that null is
        // passed to setText as is.
        TextViewBindingAdapter.setText(this.titleView, stateTitleGet);
    }
  }
  @Override
  public void setViewModel(@Nullable ProfilesViewModel Model) {
    this.mModel = Model;
    // Bit 0x8 reruns all three sections, re-reading model.state and re-registering each of its
    // fields.
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
}
