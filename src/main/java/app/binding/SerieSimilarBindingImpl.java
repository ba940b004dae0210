/*
 * Binds a RelatedContentViewModel to a tile: the thumbnail's image and click handler, plus two
 * corner icons shown or hidden by model flags. Four observable fields each get an observer slot
 * and a dirty bit (title 1, placeholderResId 2, isCanWatchVisible 4, isLocked 8); 16 marks a new
 * model and 32 a full refresh. setLoaderModel, invalidateAll and the observers set bits and
 * request a rebind, and executeBindings clears the bits under a lock, then rereads and reapplies
 * only the groups whose mask matches.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;

import app.viewmodel2.RelatedContentViewModel;

public class SerieSimilarBindingImpl extends SerieSimilarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The loading view is found by id and fills slot 4, which the constructor passes on as
        // progressBar.
        sViewsWithIds.put(R.id.loading, 4);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 32.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final CardView cardView;

    @NonNull
    private final AppCompatImageView imageStart;

    @NonNull
    private final AppCompatImageView imageEnd;

    /**
     * Reused across rebinds and re-pointed at each new model by bind.
     */
    private ViewModelClickListener clickListener;

    public SerieSimilarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SerieSimilarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 card root, 1 thumbnail, 2 and 3 the two corner icons, 4 progressBar. Local
        // field count 4 gives one observer slot per tracked field.
        super(bindingComponent, root, 4, (ImageView) bindings[1], (ProgressBar) bindings[4]);
        thumbnail.setTag(null);

        cardView = (CardView) bindings[0];
        cardView.setTag(null);

        imageStart = (AppCompatImageView) bindings[2];
        imageStart.setTag(null);

        imageEnd = (AppCompatImageView) bindings[3];
        imageEnd.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateRegistration below: 0 title, 1 placeholderResId, 2
        // isCanWatchVisible, 3 isLocked.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onCountChanged((ObservableInt) object, fieldId);
            case 2:
                return onStartVisibleChanged((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onEndVisibleChanged((ObservableField<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleChanged(ObservableField<String> article, int fieldId) {
        // Only fieldId 0, the whole-value change, sets a bit; other ids return false. The other
        // three handlers work the same way with bits 4, 8 and 2.
        boolean found = fieldId == 0;
        if (found) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            found = true;
        }
        return found;
    }

    private boolean onStartVisibleChanged(ObservableField<Boolean> count, int fieldId) {
        boolean found = fieldId == 0;
        if (found) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            found = true;
        }
        return found;
    }

    private boolean onEndVisibleChanged(ObservableField<Boolean> count, int fieldId) {
        boolean found = fieldId == 0;
        if (found) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            found = true;
        }
        return found;
    }

    private boolean onCountChanged(ObservableInt count, int fieldId) {
        boolean found = fieldId == 0;
        if (found) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            found = true;
        }
        return found;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock shared with the setters, so a change during this pass is
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RelatedContentViewModel model = mLoaderModel;

        Boolean isCanWatchVisible = null;
        int placeholderId = 0;
        Boolean isLocked = null;
        SerieSimilarBindingImpl.ViewModelClickListener listener = null;

        String imageUrl = null;
        if ((dirtyFlags & 0x3fL) != 0L) {

            ObservableField<String> imageModel;
            // 0x31 covers a title change, a new model or a full refresh. The value read from
            // model.title is what loadImage receives as the image address below.
            if ((dirtyFlags & 0x31L) != 0L) {
                if (model != null) {
                    imageModel = model.title;
                } else {
                    imageModel = null;
                }
                // Registering null unhooks slot 0 from a previous model's field.
                updateRegistration(0, imageModel);
                if (imageModel != null) {
                    imageUrl = imageModel.get();
                }
            }

            ObservableInt placeholderModel;
            if ((dirtyFlags & 0x32L) != 0L) {

                if (model != null) {
                    placeholderModel = model.placeholderResId;
                } else {
                    placeholderModel = null;
                }
                updateRegistration(1, placeholderModel);
                if (placeholderModel != null) {
                    // Stays 0 when there is no model or field, so setImageResourceId then gets 0.
                    placeholderId = placeholderModel.get();
                }
            }

            // 0x30 has no observer bit: the click target is only refreshed when the model is
            // replaced or everything is invalidated. With a null model the listener stays null and
            // the thumbnail loses its click handler.
            if ((dirtyFlags & 0x30L) != 0L) {
                if (model != null) {
                    listener = clickListener;
                    if (listener == null) {
                        listener = new SerieSimilarBindingImpl.ViewModelClickListener();
                        clickListener = listener;
                    }
                    listener = listener.bind(model);
                }
            }

            ObservableField<Boolean> canWatchModel;
            if ((dirtyFlags & 0x34L) != 0L) {

                if (model != null) {
                    canWatchModel = model.isCanWatchVisible;
                } else {
                    canWatchModel = null;
                }
                updateRegistration(2, canWatchModel);
                if (canWatchModel != null) {
                    isCanWatchVisible = canWatchModel.get();
                }
            }

            ObservableField<Boolean> lockedModel;
            if ((dirtyFlags & 0x38L) != 0L) {

                if (model != null) {
                    lockedModel = model.isLocked;
                } else {
                    lockedModel = null;
                }
                updateRegistration(3, lockedModel);
                if (lockedModel != null) {
                    isLocked = lockedModel.get();
                }
            }
        }

        // Apply blocks reuse the read masks. On a full refresh the click listener and placeholder
        // resource are set before loadImage is called on the same thumbnail.
        if ((dirtyFlags & 0x30L) != 0L) {
            thumbnail.setOnClickListener(listener);
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            BindingAdapters.setImageResourceId(thumbnail, placeholderId);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            BindingAdapters.loadImage(thumbnail, imageUrl, true, false, progressBar,
                    0, null, false, false, 0);
        }
        // Null Boolean values reach setVisibleOrGone when there is no model or field.
        if ((dirtyFlags & 0x34L) != 0L) {
            BindingAdapters.setVisibleOrGone(imageStart, isCanWatchVisible);
        }
        if ((dirtyFlags & 0x38L) != 0L) {
            BindingAdapters.setVisibleOrGone(imageEnd, isLocked);
        }
    }

    @Override
    public void invalidateAll() {
        long longValue = 32L;
        synchronized (this) {
            // 32 is part of every mask in executeBindings, so all views are rebound on the next
            // pass.
            dirtyFlags = longValue;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean hasPendingBindings = false;
        synchronized (this) {
            if (dirtyFlags != 0L) {
                hasPendingBindings = true;
            }
        }
        return hasPendingBindings;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean foundVariable = true;
        // 26 is the loader model variable id; other ids return false.
        if (26 == variableId) {
            setLoaderModel((RelatedContentViewModel) object);
        } else {
            foundVariable = false;
        }
        return foundVariable;
    }

    @Override
    public void setLoaderModel(@Nullable RelatedContentViewModel loaderModel) {
        this.mLoaderModel = loaderModel;
        synchronized (this) {
            // 16 is in every field mask, so a new model rereads all four fields and re-registers
            // their observers.
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public static class ViewModelClickListener implements View.OnClickListener {
        private RelatedContentViewModel model;

        public SerieSimilarBindingImpl.ViewModelClickListener bind(RelatedContentViewModel vm) {
            this.model = vm;
            // A null model yields a null listener, so no handler is installed that would have
            // nothing to call.
            return vm == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onClick(view);
        }
    }
}
