package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for a progress item: an image, a progress bar and the root layout. Subclasses
 * bind RelatedChannelItemViewModel through setViewModel.
 */
public abstract class ItemRelatedChannelBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.ImageView imageView;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  @NonNull
  public final android.widget.LinearLayout rootLayout;
  // variables
  @Bindable
  protected app.viewmodel2.RelatedChannelItemViewModel mViewModel;

  protected ItemRelatedChannelBinding(Object bindingComponent, android.view.View root,
      int localFieldCount, android.widget.ImageView imageView, android.widget.ProgressBar progressBar,
      android.widget.LinearLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(@Nullable app.viewmodel2.RelatedChannelItemViewModel ViewModel);
}
