/*
 * Ties the album list panel to its model: an observable download flag decides whether the scroll
 * content or the loading gif shows, a footer flag drives footer visibility, and a cover URL drives
 * the cover image. Three tappable areas forward taps to the model. Change notifications and
 * setModel only set bits in a shared dirty mask under the instance lock and request a rebind.
 * executeBindings later takes and clears the mask, refreshes only the views whose bits are set,
 * and re-registers observable slots 0 to 2 whenever their branch runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norretra.ios.R;

import app.handlers.ClickHandler;
import app.onboarding.DownloadViewModel;
import app.viewmodel3.MusicDetailViewModel;

import pl.droidsonroids.gif.GifImageView;

public class FragmentAlbumBindingImpl extends FragmentAlbumBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Lists views that have ids but no expressions, each with its slot in the 14-entry
        // bindings array, so that mapBindings places them at indices 8 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.relativeLayout2, 8);
        sViewsWithIds.put(R.id.loading, 9);
        sViewsWithIds.put(R.id.artist_tv, 10);
        sViewsWithIds.put(R.id.total, 11);
        sViewsWithIds.put(R.id.center, 12);
        sViewsWithIds.put(R.id.lvSongs, 13);
    }

    /**
     * Each listener carries a fixed source id (1 menu button, 2 footer, 3 empty layout) so that a
     * single onClick can dispatch all of them.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 download flag, 0x2 footer flag, 0x4 cover URL, 0x8 model, 0x10 full refresh. The
     * mask starts fully set and is replaced by 0x10 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final NestedScrollView mboundView2;

    public FragmentAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves the views once: indices 0 to 7 are found through their binding tags, and 8 to
        // 13 through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order determines the mapping; for example, titleText gets slot 10
        // (artist_tv) and emptyText gets slot 11 (total). The value 3 is the number of observable
        // registration slots.
        super(bindingComponent, root, 3, (AppCompatTextView) bindings[10], (ImageView) bindings[3], (LinearLayout) bindings[12], (ImageView) bindings[4], (ImageButton) bindings[1], (ProgressBar) bindings[9], (RecyclerView) bindings[13], (GifImageView) bindings[7], (ConstraintLayout) bindings[8], (LinearLayout) bindings[5], (LinearLayout) bindings[6], (AppCompatTextView) bindings[11]);
        this.coverImage.setTag(null);
        this.expandIcon.setTag(null);
        this.menuButton.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.loadingGif.setTag(null);
        this.footerLayout.setTag(null);
        this.emptyLayout.setTag(null);
        setRootTag(root);
        this.mCallback2 = new ClickHandler(this, 2);
        this.mCallback3 = new ClickHandler(this, 3);
        this.mCallback1 = new ClickHandler(this, 1);
        // Schedules the first full pass, which also installs the click listeners.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange slot 1. Field id 0 means the value itself changed, so bit 0x2
     * is set and only the footer visibility branch reruns. Any other id is ignored and reports no
     * change.
     */
    private boolean onChangeBooleanField(ObservableField<Boolean> field, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 2 change: bit 0x4 makes the next pass reload the cover image and nothing else.
     */
    private boolean onChangeStringField(ObservableField<String> field, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Slot 0 change: bit 0x1 reruns only the visibility branch for the scroll content and the
     * loading gif.
     */
    private boolean onChangeObservableBoolean(ObservableBoolean field, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        boolean hasModel = true;
        boolean modelPresent = false;
        MusicDetailViewModel musicDetailViewModel;
        switch (sourceId) {
            case 1:
                musicDetailViewModel = this.model;
                if (musicDetailViewModel == null) {
                    hasModel = false;
                }
                if (hasModel) {
                    musicDetailViewModel.onMenuButtonClicked();
                    return;
                }
                return;
            case 2:
                musicDetailViewModel = this.model;
                if (musicDetailViewModel != null) {
                    modelPresent = true;
                }
                if (modelPresent) {
                    musicDetailViewModel.onFooterLayoutClicked();
                    return;
                }
                return;
            case 3:
                musicDetailViewModel = this.model;
                if (musicDetailViewModel == null) {
                    hasModel = false;
                }
                if (hasModel) {
                    musicDetailViewModel.onEmptyLayoutClicked();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void setModel(@Nullable MusicDetailViewModel model) {
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String annotationModifierString = null;
        boolean downloading = false;
        boolean notDownloading = false;
        Boolean downloadingModifier = null;
        long dirtyFlags;
        // The mask is taken and cleared under the lock, so changes arriving during the pass set
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MusicDetailViewModel model = this.model;
        // 0x1f covers any dirty bit. The download model is looked up once here and reused by the
        // three sub-branches.
        if ((0x1fL & dirtyFlags) != 0) {
            DownloadViewModel downloadViewModel;
            if (model != null) {
                downloadViewModel = model.downloadViewModel;
            } else {
                downloadViewModel = null;
            }
            // 0x19 means download flag, model or refresh. Example: if only the download flag
            // toggles, dirtyFlags is 0x1, so this branch runs while the 0x1a and 0x1c branches are
            // skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean downloadingPercentageField;
                if (downloadViewModel != null) {
                    downloadingPercentageField = downloadViewModel.downloading;
                } else {
                    downloadingPercentageField = null;
                }
                // Registering null here drops any listener an earlier model left on slot 0.
                updateRegistration(0, downloadingPercentageField);
                if (downloadingPercentageField != null) {
                    downloading = downloadingPercentageField.get();
                }
                // A missing observable counts as not downloading, so the scroll content is the
                // part made visible.
                notDownloading = !downloading;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<Boolean> stringField;
                if (downloadViewModel != null) {
                    stringField = downloadViewModel.footerVisible;
                } else {
                    stringField = null;
                }
                updateRegistration(1, stringField);
                if (stringField != null) {
                    downloadingModifier = stringField.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> annotationField;
                if (downloadViewModel != null) {
                    annotationField = downloadViewModel.coverUrl;
                } else {
                    annotationField = null;
                }
                updateRegistration(2, annotationField);
                if (annotationField != null) {
                    annotationModifierString = annotationField.get();
                }
            }
        }
        if ((0x1cL & dirtyFlags) != 0) {
            BindingAdapters.loadImageUrl(this.coverImage, annotationModifierString);
        }
        // Bit 0x10 comes only from invalidateAll and the initial all-ones value, so the fixed icon
        // and the listeners are applied once per full refresh, not on each data change.
        if ((0x10L & dirtyFlags) != 0) {
            BindingAdapters.loadImage(this.expandIcon, null, false, true, null, 0, null, false, false, 0);
            this.menuButton.setOnClickListener(this.mCallback1);
            this.footerLayout.setOnClickListener(this.mCallback2);
            this.emptyLayout.setOnClickListener(this.mCallback3);
        }
        if ((0x19L & dirtyFlags) != 0) {
            // the scroll content is shown while not downloading, the loading gif while downloading
            BindingAdapters.setVisible(this.mboundView2, notDownloading);
            BindingAdapters.setVisible(this.loadingGif, downloading);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Passes the boxed value as read; it stays null when the field or the model is absent.
            BindingAdapters.setVisible(this.footerLayout, downloadingModifier);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because bit 0x10 alone already satisfies every mask.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeObservableBoolean((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeBooleanField((ObservableField) object, fieldId);
            case 2:
                return onChangeStringField((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (26 != variableId) {
            return false;
        }
        setModel((MusicDetailViewModel) variable);
        return true;
    }
}
