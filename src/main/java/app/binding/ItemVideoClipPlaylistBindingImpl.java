/*
 * Keeps one playlist video-clip card in step with a RailPlaybackHandler view model and forwards
 * taps on the card to that model's onPlayClick. The model is set through setViewModel or
 * setVariable. Each of the model's six observable fields has its own registration slot and dirty
 * bit. Change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes those bits under the lock, re-reads only the fields whose bits are set, registers for
 * their next changes, and pushes the values into the icon, progress bar, frame foreground and two
 * text views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norretra.ios.R;

import app.binding.BindingAdapters;
import app.handlers.ClickHandler;
import app.viewmodel2.RailPlaybackHandler;

/**
 * Implements ClickHandler.Listener so that the single ClickHandler created in the constructor,
 * with source id 1, calls back into onClick below.
 */
public class ItemVideoClipPlaylistBindingImpl extends ItemVideoClipPlaylistBinding implements ClickHandler.Listener {

    /**
     * With no included layouts and no id map, mapBindings has to find all seven views through
     * their layout tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The CardView at binding index 1, not the LinearLayout at index 0; it is the view that gets
     * the click listener.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * FrameLayout at binding index 2; its foreground shows the blue border while the clip is
     * playing.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    /**
     * Created once and reused; it is attached to the card only on a full invalidation pass (bit
     * 0x80).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemVideoClipPlaylistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the number of views the layout binds, indexes 0 to 6, which the private
        // constructor casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemVideoClipPlaylistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 sizes the table of observed fields, matching registration slots 0 to 5 used by
        // updateRegistration in executeBindings.
        super(bindingComponent, root, 6
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (com.norretra.ios.view.custom.ReadMoreThreeDotsTextView) bindings[5]
        );
        // Clearing the tag mapBindings used to find each view stops these views being picked up as
        // bindings again.
        this.icon.setTag(null);
        this.progressBar.setTag(null);
        this.container.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with just the full-invalidate bit,
        // so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the full-invalidate bit; every mask tested in executeBindings includes it,
            // so all reads and view updates run.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a change has not yet been applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 26 is the only variable id this layout accepts; any other id leaves the binding
        // untouched and returns false.
        if (26 == variableId) {
            setViewModel((RailPlaybackHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RailPlaybackHandler ViewModel) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x40 is the model bit and is part of every field mask, so swapping the model
            // re-reads all six fields and moves their registrations.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding before the rebind is scheduled.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateRegistration: 0 name, 1 singersText, 2
        // isPlaying, 3 selected, 4 thumbnail, 5 imageResId.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelSingersText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelIsPlaying((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelSelected((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelThumbnail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelImageResId((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelName(androidx.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        // Only field id 0 marks the bit dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSingersText(androidx.databinding.ObservableField<java.lang.String> ViewModelSingersText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsPlaying(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelected(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelThumbnail(androidx.databinding.ObservableField<java.lang.String> ViewModelThumbnail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelImageResId(androidx.databinding.ObservableInt ViewModelImageResId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared inside one lock, so a change arriving during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelName = null;
        java.lang.String viewModelSingersText = null;
        android.graphics.drawable.Drawable viewModelIsPlayingJavaLangObjectNullFrameLayoutViewModelIsPlayingGetFrameLayoutContextGetDrawableR_drawable_shape_border_blue = null;
        java.lang.Boolean viewModelSelected = null;
        java.lang.String viewModelThumbnail = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsPlaying = null;
        int viewModelImageResIdGet = 0;
        androidx.databinding.ObservableInt viewModelImageResId = null;
        app.viewmodel2.RailPlaybackHandler viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelName1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSingersText1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSelected1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelThumbnail1 = null;

        // Skips every read when none of the eight bits (six fields, model, full invalidate) is
        // set.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the field's own bit plus 0x40 and 0x80; for example, a selected change
            // sets only 0x8, so only the 0xc8 block runs and the name block (0xc1) does not.
            if ((dirtyFlags & 0xc1L) != 0) {
                // read viewModel.name
                viewModelName1 = viewModel != null ? viewModel.name : null;
                // Registering again follows a replaced model: the old observable is dropped and
                // the new one, or none when the model is null, is observed in slot 0.
                updateRegistration(0, viewModelName1);


                if (viewModelName1 != null) {
                    // read viewModel.name.get()
                    viewModelName = viewModelName1.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel.singersText
                    viewModelSingersText1 = viewModel != null ? viewModel.singersText : null;
                    updateRegistration(1, viewModelSingersText1);


                    if (viewModelSingersText1 != null) {
                        // read viewModel.singersText.get()
                        viewModelSingersText = viewModelSingersText1.get();
                    }

            }
            if ((dirtyFlags & 0xc4L) != 0) {


                        // read viewModel.isPlaying
                        viewModelIsPlaying = viewModel != null ? viewModel.isPlaying : null;
                        updateRegistration(2, viewModelIsPlaying);


                        // read viewModel.isPlaying.get()
                        java.lang.Boolean viewModelIsPlayingGet = viewModelIsPlaying != null ? viewModelIsPlaying.get() : null;
                        // read safeUnbox(viewModel.isPlaying.get())
                        boolean viewModelIsPlayingJavaLangObjectNullViewModelIsPlayingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPlayingGet);
                        // Records the chosen branch in the local copy of the flags as 0x200 for
                        // playing and 0x100 for not playing.
                        if((dirtyFlags & 0xc4L) != 0) {
                            if(viewModelIsPlayingJavaLangObjectNullViewModelIsPlayingGet) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }


                        // read viewModel.isPlaying.get() ? @drawable/shape_border_blue : null
                        if (viewModelIsPlayingJavaLangObjectNullViewModelIsPlayingGet) {
                            // The drawable is loaded with the frame's own context; when not
                            // playing, the foreground is set to null, which removes the border.
                            viewModelIsPlayingJavaLangObjectNullFrameLayoutViewModelIsPlayingGetFrameLayoutContextGetDrawableR_drawable_shape_border_blue = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.shape_border_blue);
                        }
                        else {
                            viewModelIsPlayingJavaLangObjectNullFrameLayoutViewModelIsPlayingGetFrameLayoutContextGetDrawableR_drawable_shape_border_blue = null;
                        }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                        // read viewModel.selected
                        viewModelSelected1 = viewModel != null ? viewModel.selected : null;
                        updateRegistration(3, viewModelSelected1);


                        // If the model or the field is null, viewModelSelected stays null and is
                        // passed on as is.
                        if (viewModelSelected1 != null) {
                            // read viewModel.selected.get()
                            viewModelSelected = viewModelSelected1.get();
                        }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                        // read viewModel.thumbnail
                        viewModelThumbnail1 = viewModel != null ? viewModel.thumbnail : null;
                        updateRegistration(4, viewModelThumbnail1);


                        if (viewModelThumbnail1 != null) {
                            // read viewModel.thumbnail.get()
                            viewModelThumbnail = viewModelThumbnail1.get();
                        }

            }
            if ((dirtyFlags & 0xe0L) != 0) {


                    // read viewModel.imageResId
                    viewModelImageResId = viewModel != null ? viewModel.imageResId : null;
                    updateRegistration(5, viewModelImageResId);


                    // When the model is null, the resource id stays 0 and 0 is what reaches
                    // setImageResourceId.
                    if (viewModelImageResId != null) {
                        // read viewModel.imageResId.get()
                        viewModelImageResIdGet = viewModelImageResId.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xe0L) != 0) {

            // The same icon view receives both the resource id here and the thumbnail URL below,
            // and this call runs first.
            BindingAdapters.setImageResourceId(this.icon, viewModelImageResIdGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Passes the progress bar so the image loader can use it for this load; the other
            // arguments are fixed values.
            BindingAdapters.loadImage(this.icon, viewModelThumbnail, false, true, this.progressBar, 0, null, false, false, 0);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // The same progress bar also has its visibility driven by the selected flag, which may
            // be null.
            BindingAdapters.setVisibilityBinding(this.progressBar, viewModelSelected);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The listener is set only when bit 0x80 is set, which is on the first pass and after
            // invalidateAll; later model swaps keep it.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView1.setForeground(viewModelIsPlayingJavaLangObjectNullFrameLayoutViewModelIsPlayingGetFrameLayoutContextGetDrawableR_drawable_shape_border_blue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The title view shows singersText, while the description view below shows name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelSingersText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelName);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        app.viewmodel2.RailPlaybackHandler viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNullViewModel = (viewModel) != (null);



        // The model is read once into a local, so a concurrent setViewModel cannot null it between
        // the check and the call; with no model, a tap does nothing.
        if (viewModelJavaLangObjectNullViewModel) {



            viewModel.onPlayClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
