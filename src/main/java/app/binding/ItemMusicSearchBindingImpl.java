/*
 * Binds a music search row to a ListRailsModel and two integers, and tracks changes in a bit mask
 * so each rebind pass touches only the affected views. Setters set a bit (0x1 index, 0x2 model,
 * 0x8 progress), notify and request a rebind. executeBindings copies and clears the mask under the
 * lock, then applies the model's text and image and the row's clickable state. On a full pass it
 * also attaches watchers that write edits from the two text views back into the model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;

import pl.droidsonroids.gif.GifImageView;

/**
 * DataBinding implementation of {@link ItemMusicSearchBinding} for a rails item.
 */
public class ItemMusicSearchBindingImpl extends ItemMusicSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Maps untagged view ids to binding slots 5 to 9. The five tagged views take slots 0 to 4,
    // which is why mapBindings gets 10 slots.
    viewIdMap.put(R.id.content_ll, 5);
    viewIdMap.put(com.hbb20.R.id.content, 6);
    viewIdMap.put(R.id.iv_menu, 7);
    viewIdMap.put(R.id.extraSpacing, 8);
    viewIdMap.put(R.id.pbMore, 9);
  }

  // views
  private InverseBindingListener singersListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String textSinger = TextViewBindingAdapter.getTextString(subtitleText);
      ListRailsModel model = ItemMusicSearchBindingImpl.this.railsModel;
      if (model != null) {
        model.setSingers(textSinger);
      }
    }
  };
  /**
   * Works the same way for durationText, whose text goes into the model's name.
   */
  private InverseBindingListener nameListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      String textName = TextViewBindingAdapter.getTextString(durationText);
      ListRailsModel model = ItemMusicSearchBindingImpl.this.railsModel;
      if (model != null) {
        model.setName(textName);
      }
    }
  };
  // values
  private long dirtyFlags = -1L;

  public ItemMusicSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
                           @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
        includedLayouts, viewIdMap));
  }

  private ItemMusicSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (RelativeLayout) bindings[0],        // rootLayout
        (LinearLayout) bindings[6],          // content
        (LinearLayout) bindings[5],          // content_ll
        (TextView) bindings[8],              // extraSpacing
        (AppCompatImageView) bindings[7],    // iv_menu
        (AppCompatImageView) bindings[2],    // thumbImage
        (GifImageView) bindings[9],          // pbMore
        (AppCompatImageView) bindings[1],    // badgeImage
        (TextView) bindings[4],              // subtitleText
        (TextView) bindings[3]               // durationText
    );
    this.rootLayout.setTag(null);
    this.thumbImage.setTag(null);
    this.badgeImage.setTag(null);
    this.subtitleText.setTag(null);
    this.durationText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setProgress(@Nullable Integer progress) {
    this.progress = progress;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  /**
   * Only stores the value. No dirty bit, notification or rebind follows, and executeBindings never
   * reads it.
   */
  @Override
  public void setLoading(@Nullable Boolean loading) {
    this.loading = loading;
  }

  @Override
  public void setIndex(@Nullable Integer index) {
    this.index = index;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    Integer index = this.index;
    ListRailsModel railsModel = this.railsModel;
    Integer progress = this.progress;

    // Mask 0x19 covers index, progress and a full pass. Example: progress 3 with index 3 gives
    // false, progress 3 with index 5 gives true, progress null with index 2 gives true, and both
    // null gives false.
    boolean progressState = (dirtyFlags & 0x19L) != 0 && !java.util.Objects.equals(progress, index);
    boolean hidePlayer = false;
    String convertedSingerName = null;
    String songThumbnail = null;
    String songTitle = null;
    // Mask 0x12 is the model bit or a full pass. With a null model every value stays null, and a
    // null canWatch unboxes to false, so hidePlayer becomes true.
    if ((dirtyFlags & 0x12L) != 0) {
      Boolean canWatch = null;
      if (railsModel != null) {
        canWatch = railsModel.getCanWatch();
        convertedSingerName = railsModel.getSingers();
        songThumbnail = railsModel.getThumbnail();
        songTitle = railsModel.getName();
      }
      hidePlayer = !ViewDataBinding.safeUnbox(canWatch);
    }

    if ((dirtyFlags & 0x19L) != 0) {
      this.rootLayout.setClickable(progressState);
      this.rootLayout.setFocusable(progressState);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      BindingAdapters.setVisibilityBinding(this.thumbImage, hidePlayer);
      BindingAdapters.loadImage(this.badgeImage, songThumbnail, false, true, null, 20, null, false, false, 0);
      TextViewBindingAdapter.setText(this.subtitleText, convertedSingerName);
      TextViewBindingAdapter.setText(this.durationText, songTitle);
    }
    // Only invalidateAll sets bit 0x10, so the watchers are attached on full passes and not on
    // every model change.
    if ((dirtyFlags & 0x10L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.subtitleText, null, null, null, singersListener);
      TextViewBindingAdapter.setTextWatcher(this.durationText, null, null, null, nameListener);
    }
  }

  @Override
  public void setRailsModel(@Nullable ListRailsModel railsModel) {
    this.railsModel = railsModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int index) {
    // The local field count is 0, so no observable fields are registered and there is nothing to
    // react to.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Ids 17, 23, 4 and 2 go to index, railsModel, loading and progress. Any other id returns
    // false, and a value of the wrong type throws ClassCastException.
    boolean handled = true;
    if (17 == variableId) {
      setIndex((Integer) variable);
    } else if (23 == variableId) {
      setRailsModel((ListRailsModel) variable);
    } else if (4 == variableId) {
      setLoading((Boolean) variable);
    } else if (2 == variableId) {
      setProgress((Integer) variable);
    } else {
      handled = false;
    }
    return handled;
  }

}
