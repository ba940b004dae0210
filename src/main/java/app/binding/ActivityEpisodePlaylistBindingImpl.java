/*
 * Shows the title held by a SearchViewModel on the playlist screen and keeps it current. setModel,
 * invalidateAll and a change to the model's title field each set a bit in mDirtyFlags under the
 * object lock and request a rebind. executeBindings takes and clears the bits, re-registers the
 * title listener and writes the text. The bits are 0x1 for a title change, 0x2 for a replaced
 * model and 0x4 for a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.SearchViewModel;
import com.norretra.ios.R;

public class ActivityEpisodePlaylistBindingImpl extends ActivityEpisodePlaylistBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.imgBack, 3);
    // These ids fill slots 2 to 4; slot 0 is the root and slot 1 the title view, both located
    // through binding tags.
    sViewsWithIds.put(R.id.rv_episodes, 4);
  }
  @NonNull
  private final ConstraintLayout layoutRoot;

  /**
   * All bits stay set until the constructor's invalidateAll narrows them to 0x4.
   */
  private long mDirtyFlags = -1L;
  public ActivityEpisodePlaylistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityEpisodePlaylistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // The single observer slot is for the model's title field.
    super(bindingComponent, root, 1
        , (ImageButton) bindings[3]
        , (RecyclerView) bindings[4]
        , (Toolbar) bindings[2]
        , (TextView) bindings[1]
        );
    this.layoutRoot = (ConstraintLayout) bindings[0];
    this.layoutRoot.setTag(null);
    // Clears the binding tag once the title view is held.
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // 26 is the only variable id accepted; the value is cast to SearchViewModel, so another type
    // under that id throws ClassCastException.
    if (26 == variableId) {
      setModel((SearchViewModel) variable);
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
        return onChangeTitle((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
    switch (fieldId) {
      // Field id 0 arrives when the title's whole value is set, and the bit makes the next pass
      // read it again.
      case 0: {
        synchronized(this) {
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
        mDirtyFlags = 0;
    }
    String modelTitleGet = null;
    SearchViewModel model = this.model;
    ObservableField<String> modelTitle = null;

    if ((dirtyFlags & 0x7L) != 0) {
                if (model != null) {
                    // read model.title
                    modelTitle = model.title;
                }
                // Points slot 0 at the current title field and drops the listener on a previous
                // model's field; null removes the listener.
                updateRegistration(0, modelTitle);

                if (modelTitle != null) {
                    // read model.title.get()
                    modelTitleGet = modelTitle.get();
                }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // A null model or an unset title passes null to the adapter.
        TextViewBindingAdapter.setText(this.titleView, modelTitleGet);
    }
  }
  @Override
  public void setModel(@Nullable SearchViewModel Model) {
    this.model = Model;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }
}
