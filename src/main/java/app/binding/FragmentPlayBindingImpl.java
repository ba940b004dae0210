/*
 * Binds a MusicDetailViewModel to the play page views. Setters and observable callbacks set bits
 * in dirtyFlags under the object's lock, then request a rebind. executeBindings later takes and
 * clears those bits and pushes only the affected values into the views. The texts and images come
 * from model.playerController.playerViewModel, whose three ObservableFields are registered as ids
 * 0 to 2 so their changes return through onFieldChange. The included controller binding shares
 * this binding's lifecycle owner, invalidation and pending-binding checks, and its bindings run at
 * the end of each pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.norretra.ios.R;

import app.analytics.PlayerController;
import app.handlers.ClickHandler;
import app.onboarding.PlayerViewModel;
import app.viewmodel.MusicDetailViewModel;

/**
 * Binds a MusicDetailViewModel to the play page and hands the same model to the included
 * controller binding held in header. Bits: title 0x1, imageUrl 0x2 and album 0x4 (registration ids
 * 0 to 2), 0x8 for id 3, 0x10 for a new model and 0x20 for a full invalidation.
 */
public class FragmentPlayBindingImpl extends FragmentPlayBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Slot 6 is the layout holding the include. The included include_play_page_controller
        // binding lands in slot 7, which is cast to IncludePlayPageControllerBinding below.
        includes = new ViewDataBinding.IncludedLayouts(13);
        includes.setIncludes(6, new String[]{"include_play_page_controller"}, new int[]{7}
                , new int[]{R.layout.include_play_page_controller});
        // Views found by id rather than by binding tag are placed in slots 8 to 12, and each slot
        // must match its cast in the constructor; for example slot 12 becomes infoLayout.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.player_container, 8);
        viewIds.put(R.id.playerViewContanier, 9);
        viewIds.put(R.id.image_music_player, 10);
        viewIds.put(R.id.shadow2, 11);
        viewIds.put(R.id.linear_description, 12);
    }

    /**
     * Held only in this class, not in FragmentPlayBinding; it gets its click listener during a
     * full-invalidation pass.
     */
    @NonNull
    private final ImageView musicImage;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20; every
     * read and write goes through synchronized (this).
     */
    private long dirtyFlags = -1;

    public FragmentPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 13 must equal the IncludedLayouts size and exceed every index cast below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, includes, viewIds));
    }

    /**
     * Each argument is taken from a fixed slot of the mapped bindings array, so changing the
     * layout's slot numbering means changing these indexes together with viewIds.
     */
    private FragmentPlayBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 4 registration slots, ids 0 to 3, one per case in onFieldChange.
        super(bindingComponent, view, 4
                , (IncludePlayPageControllerBinding) bindings[7]
                , (ImageView) bindings[1]
                , (RelativeLayout) bindings[10]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[8]
                , (RelativeLayout) bindings[0]
                , (FrameLayout) bindings[9]
                , (android.view.View) bindings[11]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (AppCompatImageView) bindings[3]
        );
        // Makes header a child of this binding, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.header);
        // Clears the layout tags that mapBindings used to find these views.
        this.avatar.setTag(null);
        this.musicImage = (ImageView) bindings[2];
        this.musicImage.setTag(null);
        this.statsLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(view);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // Called last, after every field is assigned, so the first pass sets every view from the
        // current model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // header is invalidated as well. hasPendingBindings likewise reports work still
            // pending in header.
            dirtyFlags = 0x20L;
        }
        // Done before requestRebind so that the header's own pass, run through executeBindingsOn,
        // redoes all of its views too.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this object's lock; the header guards its own state.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 26 is handled; any other id returns false, telling the caller this
        // layout has no such variable.
        if (26 == variableId) {
            // A null variable passes the cast and clears the model; an object of another type
            // throws ClassCastException.
            setModel((MusicDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable MusicDetailViewModel Model) {
        // The field is written outside the lock and only the flag update is synchronized.
        this.model = Model;
        synchronized (this) {
            // Every mask in executeBindings except the 0x20-only one includes 0x10, so a new model
            // refreshes all derived views and the header.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches a registration id; any other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0: {
                return onTitleChanged((ObservableField<java.lang.String>) object, fieldId);
            }
            case 1: {
                return onImageUrlChanged((ObservableField<java.lang.String>) object, fieldId);
            }
            case 2: {
                return onAlbumChanged((ObservableField<java.lang.String>) object, fieldId);
            }
            case 3: {
                return onIncludeChanged((IncludePlayPageControllerBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onImageUrlChanged(ObservableField<java.lang.String> model, int fieldId) {
        // fieldId 0 is the id for a change to the whole observable; any other property id is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onAlbumChanged(ObservableField<java.lang.String> model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x8 is in none of the masks tested in executeBindings, so this flag only causes a pass that
     * ends with the header's bindings.
     */
    private boolean onIncludeChanged(IncludePlayPageControllerBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(ObservableField<java.lang.String> model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during the pass sets
        // fresh bits and schedules another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A local copy keeps one model for the whole pass even if setModel runs meanwhile.
        MusicDetailViewModel model = this.model;
        // These stay null when any link in the chain is null, and the setters below then receive
        // null.
        java.lang.String modelPlayerControllerPlayerViewModelTitle = null;
        java.lang.String modelPlayerControllerPlayerViewModelImageUrl = null;
        java.lang.String modelPlayerControllerPlayerViewModelAlbum = null;

        // 0x37 is every bit except 0x8. playerController and playerViewModel are plain fields
        // walked on each pass. If either is null, all three texts become null and their
        // registrations are dropped.
        if ((dirtyFlags & 0x37L) != 0) {
            PlayerController modelPlayerController = null;
            if (model != null) {
                // read model.playerController
                modelPlayerController = model.playerController;
            }
            PlayerViewModel modelPlayerControllerPlayerViewModel = null;
            if (modelPlayerController != null) {
                // read model.playerController.playerViewModel
                modelPlayerControllerPlayerViewModel = modelPlayerController.playerViewModel;
            }

            // Example: when only the title changes, dirtyFlags is 0x1. The 0x37 and 0x31 tests
            // pass, but the 0x32 and 0x34 tests fail, so only nameText is updated.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<java.lang.String> title = null;
                if (modelPlayerControllerPlayerViewModel != null) {
                    // read model.playerController.playerViewModel.title
                    title = modelPlayerControllerPlayerViewModel.title;
                }
                // Also called with null, which drops the listener on the previous field; if a
                // different ObservableField object is now assigned, the listener moves to it.
                updateRegistration(0, title);
                if (title != null) {
                    modelPlayerControllerPlayerViewModelTitle = title.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<java.lang.String> imageUrl = null;
                if (modelPlayerControllerPlayerViewModel != null) {
                    // read model.playerController.playerViewModel.imageUrl
                    imageUrl = modelPlayerControllerPlayerViewModel.imageUrl;
                }
                updateRegistration(1, imageUrl);
                if (imageUrl != null) {
                    modelPlayerControllerPlayerViewModelImageUrl = imageUrl.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<java.lang.String> album = null;
                if (modelPlayerControllerPlayerViewModel != null) {
                    // read model.playerController.playerViewModel.album
                    album = modelPlayerControllerPlayerViewModel.album;
                }
                updateRegistration(2, album);
                if (album != null) {
                    modelPlayerControllerPlayerViewModelAlbum = album.get();
                }
            }
        }

        // With only 0x1, 0x2 or 0x4 set, the header is not given the model again.
        if ((dirtyFlags & 0x30L) != 0) {
            // header receives the model only when it is replaced or everything is invalidated.
            this.header.setViewModel(model);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // One imageUrl feeds both the blurred avatar and the icon.
            BindingAdapters.loadBlurImage(this.avatar, modelPlayerControllerPlayerViewModelImageUrl);
            BindingAdapters.loadImage(this.iconImage, modelPlayerControllerPlayerViewModelImageUrl, false, true, null, 0, null, false, false, 0);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full invalidation; setModel does not attach it again, and it
            // stays valid because onClick reads the current model on each tap.
            this.musicImage.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, modelPlayerControllerPlayerViewModelTitle);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, modelPlayerControllerPlayerViewModelAlbum);
        }
        // Runs header's pending bindings inside this pass, after this binding's own views.
        executeBindingsOn(header);
    }

    @Override
    public final void onClick(int eventid, android.view.View mainView) {
        // Read once into a local, so the null check and the call below use the same object.
        MusicDetailViewModel model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        // Tapping musicImage toggles the expanded state. With no model the tap does nothing.
        if (modelJavaLangObjectNull) {
            model.toggleExpanded();
        }
    }
}
