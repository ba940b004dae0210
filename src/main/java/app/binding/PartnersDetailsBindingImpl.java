/*
 * Binds a partners details screen whose only bound behaviour is the back button: a click calls
 * refresh on the current ResettableViewModel, if one is set. Dirty bit 2, from invalidateAll,
 * makes executeBindings attach the click listener. Bit 1, set by setListModel, changes no view,
 * because onClick reads listModel when the click happens.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;

import app.viewmodel.ResettableViewModel;
import app.handlers.ClickHandler;

public class PartnersDetailsBindingImpl extends PartnersDetailsBinding implements ClickHandler.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout container2;

  @NonNull
  private final ImageButton backButton;

  @Nullable
  private final android.view.View.OnClickListener backClickListener;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Slots 2 to 5 hold views without expressions; slot 0 is the root and slot 1 the back button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearLayout10, 2);
    sViewsWithIds.put(R.id.constraintLayout5, 3);
    sViewsWithIds.put(R.id.toolbar_title, 4);
    sViewsWithIds.put(R.id.partnersRecycle, 5);
  }

  public PartnersDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the size of the bindings array, covering slots 0 to 5.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PartnersDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // With zero local fields nothing observable is registered, which is why onFieldChange returns
    // false for every call.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
        (android.widget.LinearLayout) bindings[2],
        (androidx.recyclerview.widget.RecyclerView) bindings[5],
        (android.widget.TextView) bindings[4]);
    this.container2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.container2.setTag(null);
    this.backButton = (android.widget.ImageButton) bindings[1];
    this.backButton.setTag(null);
    setRootTag(root);
    // The single handler uses id 1; onClick ignores the id because there is only one click source.
    this.backClickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public final void onClick(int dataIndex, android.view.View viewClickedOn) {
    app.viewmodel.ResettableViewModel listModel1 = this.listModel;
    // Without a list model the click does nothing.
    boolean isVisible = (listModel1 != null ? true : false);
    if (isVisible)
      listModel1.refresh();
  }

  @Override
  public void setListModel(@Nullable ResettableViewModel ListModel) {
    this.listModel = ListModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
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
    // Only bit 2 sets the listener, so setting the list model never touches the views.
    if ((dirtyFlags & 0x2L) != 0) {
      this.backButton.setOnClickListener(this.backClickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 alone is enough, since it is the only bit executeBindings checks.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 26 is also the id that setListModel passes to notifyPropertyChanged.
    if (26 == variableId) {
      setListModel((app.viewmodel.ResettableViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
