/*
 * Binds a RailCardViewModel to a list row. Nine observable fields of the model drive an image,
 * three text views and four visibility toggles, and two views forward clicks to the model. Changes
 * travel as bits in dirtyFlags: setLoadingModel, invalidateAll and the onFieldChange handlers set
 * bits and request a rebind. executeBindings then takes and clears the bits under the lock,
 * re-reads only the fields whose mask matches, and updates only the affected views. Each pass
 * re-registers listeners on the model's current fields, so replacing the model moves the listeners
 * to the new fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norretra.ios.R;

import app.viewmodel2.RailCardViewModel;
import app.handlers.ClickHandler;
import pl.droidsonroids.gif.GifImageView;

/**
 * Implements ClickHandler.Listener so each ClickHandler created in the constructor can call back
 * into onClick with its own source id.
 */
public class AlbumsSingersSearchRowBindingImpl extends AlbumsSingersSearchRowBinding
        implements ClickHandler.Listener {
    /**
     * There are no included layouts, so mapBindings fills slots only from layout tags and
     * viewIdMap.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The view with id loading carries no binding tag, so it is found by id instead. The
        // constructor casts slot 9 to ProgressBar.
        viewIdMap.put(R.id.loading, 9);
    }
    /**
     * Bits 0x1–0x100 follow observable slots 0–8, 0x200 means loadingModel was replaced, and 0x400
     * means a full rebind. 0x800 and 0x1000 are only set in the local copy inside executeBindings,
     * to pick the singular or plural song count text.
     */
    private long dirtyFlags = -1L;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final AppCompatTextView titleView;
    @NonNull
    private final AppCompatTextView songCountView;
    @NonNull
    private final AppCompatTextView subtitleView;
    // listeners
    @Nullable
    private final View.OnClickListener detailClickListener;
    @Nullable
    private final View.OnClickListener containerClickListener;

    public AlbumsSingersSearchRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten view slots: 0–8 are found by layout tags, and 9 is the loading bar from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }
    /**
     * bindings is indexed by slot, and each cast below must match the view type at that slot, or
     * construction fails with a ClassCastException.
     */
    private AlbumsSingersSearchRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine observable slots, numbered 0–8, which must match the cases in onFieldChange and the
        // updateRegistration calls.
        super(bindingComponent, root, 9
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[7]
            , (AppCompatImageView) bindings[2]
            , (ProgressBar) bindings[9]
            , (GifImageView) bindings[8]
            , (View) bindings[6]
            );
        // super. is required because this class declares its own rootLayout (bindings[0], the
        // RelativeLayout), which hides the inherited ConstraintLayout field from bindings[1].
        // Clearing each tag removes the markers mapBindings used to find the views.
        super.rootLayout.setTag(null);
        this.messageView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (AppCompatTextView) bindings[3];
        this.titleView.setTag(null);
        this.songCountView = (AppCompatTextView) bindings[4];
        this.songCountView.setTag(null);
        this.subtitleView = (AppCompatTextView) bindings[5];
        this.subtitleView.setTag(null);
        this.gifView.setTag(null);
        this.overlayView.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        detailClickListener = new ClickHandler(this, 2);
        containerClickListener = new ClickHandler(this, 1);
        // Replaces the initial -1 with 0x400 and schedules the first executeBindings, which reads
        // every field and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and executeBindings use, so a bit set from
        // another thread is seen.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x400, so this alone rebinds all views
                // and sets the click listeners.
                dirtyFlags = 0x400L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // invalidations before the next pass merge into one.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot order is 0 isFirstItem, 1 isSelected, 2 isLastItem, 3 placeholderResId, 4
        // isLoading, 5 thumbnailUrl, 6 totalCount, 7 titleText, 8 subtitleText. Each slot sets the
        // bit 1 << slot.
        switch (localFieldId) {
            case 0 :
                return onChangeToggleField((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeSecondToggleField((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeThirdToggleField((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeCountField((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeFourthToggleField((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeTextField((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeLongField((ObservableField<Long>) object, fieldId);
            case 7 :
                return onChangeLabelField((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeSubtitleField((ObservableField<String>) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested.
        return false;
    }
    // field id 0 stands for a change of the whole field in the handlers below
    private boolean onChangeToggleField(ObservableField<Boolean> ToggleField, int fieldId) {
        switch (fieldId) {
        // Only field id 0 counts. Returning true makes the base class request a rebind, and any
        // other id returns false and is ignored. The eight handlers below repeat this with bits
        // 0x2 through 0x100.
        case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSecondToggleField(ObservableField<Boolean> SecondToggleField, int fieldId) {
        switch (fieldId) {
        case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeThirdToggleField(ObservableField<Boolean> ThirdToggleField, int fieldId) {
        switch (fieldId) {
        case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCountField(ObservableField<Integer> CountField, int fieldId) {
        switch (fieldId) {
        case 0: {
                synchronized(this) {
                        // Bit 0x8 makes the next pass re-read placeholderResId and reapply the
                        // placeholder image.
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFourthToggleField(ObservableField<Boolean> FourthToggleField, int fieldId) {
        switch (fieldId) {
        case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTextField(ObservableField<String> TextField, int fieldId) {
        switch (fieldId) {
        case 0: {
                synchronized(this) {
                        // Bit 0x20 makes the next pass reload the thumbnail from the current URL.
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLongField(ObservableField<Long> LongField, int fieldId) {
        switch (fieldId) {
        case 0: {
                synchronized(this) {
                        // Bit 0x40 makes the next pass re-read totalCount and choose the singular
                        // or plural song text again.
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLabelField(ObservableField<String> LabelField, int fieldId) {
        switch (fieldId) {
        case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSubtitleField(ObservableField<String> SubtitleField, int fieldId) {
        switch (fieldId) {
        case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        RailCardViewModel loadingModel = this.loadingModel;
        // loadingModel != null
        boolean loadingModelJavaLangObjectNull = false;

        // Both click sources call the same onClick; a click with no model attached does nothing.
        switch(sourceId) {
            // sourceId 2 comes from iconView's listener and 1 from the outer layout's, and both
            // end in loadingModel.onClick().
            case 2: {
                loadingModelJavaLangObjectNull = (loadingModel) != (null);
                if (loadingModelJavaLangObjectNull) {
                    loadingModel.onClick();
                }
                break;
            }
            case 1: {
                loadingModelJavaLangObjectNull = (loadingModel) != (null);
                if (loadingModelJavaLangObjectNull) {
                    loadingModel.onClick();
                }
                break;
            }
        }
    }
    @Override
    public void setLoadingModel(@Nullable RailCardViewModel LoadingModel) {
        // The model is stored before the flag is set, so the pass requested below sees it. Passing
        // null means the next pass finds every field null and drops all nine registrations on the
        // old model.
        this.loadingModel = LoadingModel;
        synchronized(this) {
            // 0x200 is in every block's mask, so all nine fields are re-read from the new model
            // and re-registered in slots 0–8.
            dirtyFlags |= 0x200L;
        }
        // 26 is the variable id that setVariable maps to loadingModel.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (26 == variableId) {
            setLoadingModel((RailCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a field change during this pass sets new bits
        // and requests another pass instead of being wiped unseen.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // loadingModel.isFirstItem
        ObservableField<Boolean> loadingModelIsFirstItem = null;
        // loadingModel.isSelected
        ObservableField<Boolean> loadingModelIsSelected = null;
        // loadingModel.isLastItem
        ObservableField<Boolean> loadingModelIsLastItem = null;
        // loadingModel.isLoading
        ObservableField<Boolean> loadingModelIsLoading = null;
        // loadingModel.titleText
        ObservableField<String> loadingModelTitleText = null;
        // loadingModel.subtitleText
        ObservableField<String> loadingModelSubtitleText = null;
        // loadingModel.thumbnailUrl
        ObservableField<String> loadingModelThumbnailUrl = null;
        // loadingModel.placeholderResId
        ObservableField<Integer> loadingModelPlaceholderResId = null;
        // loadingModel.totalCount
        ObservableField<Long> loadingModelTotalCount = null;
        // loadingModel.titleText.get()
        String loadingModelTitleText1 = null;
        // loadingModel.isFirstItem.get()
        Boolean loadingModelIsFirstItemBoolean = null;
        // loadingModel.isSelected.get()
        Boolean loadingModelIsSelectedBoolean = null;
        // loadingModel.isLastItem.get()
        Boolean loadingModelIsLastItemBoolean = null;
        // loadingModel.isLoading.get()
        Boolean loadingModelIsLoadingBoolean = null;
        // safeUnbox(loadingModel.placeholderResId.get())
        int placeholderResId = 0;
        // loadingModel.thumbnailUrl.get()
        String loadingModelThumbnailUrlString = null;
        // loadingModel.totalCount.get()
        Long loadingModelTotalCountLong = null;
        // safeUnbox(loadingModel.totalCount.get()) > 1
        boolean loadingModelTotalCountLongGt1 = false;
        // loadingModel.subtitleText.get()
        String loadingModelSubtitleTextString = null;
        // loadingModel
        RailCardViewModel loadingModel = this.loadingModel;

        // 0x7ff covers every stored bit, 0x1 through 0x400.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Each block's mask is its own bit plus 0x200 and 0x400. For example, 0x601 is
            // isFirstItem, model replaced, or full rebind.
            if ((dirtyFlags & 0x601L) != 0) {
                    // With a null model the field stays null, and updateRegistration with null
                    // drops the listener from the previous model's field in slot 0.
                    if (loadingModel != null) {
                        // read loadingModel.isFirstItem
                        loadingModelIsFirstItem = loadingModel.isFirstItem;
                    }
                    updateRegistration(0, loadingModelIsFirstItem);

                    if (loadingModelIsFirstItem != null) {
                        // read loadingModel.isFirstItem.get()
                        loadingModelIsFirstItemBoolean = loadingModelIsFirstItem.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    if (loadingModel != null) {
                        // read loadingModel.isSelected
                        loadingModelIsSelected = loadingModel.isSelected;
                    }
                    updateRegistration(1, loadingModelIsSelected);

                    if (loadingModelIsSelected != null) {
                        // read loadingModel.isSelected.get()
                        loadingModelIsSelectedBoolean = loadingModelIsSelected.get();
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    if (loadingModel != null) {
                        // read loadingModel.isLastItem
                        loadingModelIsLastItem = loadingModel.isLastItem;
                    }
                    updateRegistration(2, loadingModelIsLastItem);

                    if (loadingModelIsLastItem != null) {
                        // read loadingModel.isLastItem.get()
                        loadingModelIsLastItemBoolean = loadingModelIsLastItem.get();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                    if (loadingModel != null) {
                        // read loadingModel.placeholderResId
                        loadingModelPlaceholderResId = loadingModel.placeholderResId;
                    }
                    updateRegistration(3, loadingModelPlaceholderResId);

                    // read safeUnbox(loadingModel.placeholderResId.get())
                    placeholderResId = ViewDataBinding.safeUnbox(loadingModelPlaceholderResId != null ? loadingModelPlaceholderResId.get() : null);
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    if (loadingModel != null) {
                        // read loadingModel.isLoading
                        loadingModelIsLoading = loadingModel.isLoading;
                    }
                    updateRegistration(4, loadingModelIsLoading);

                    if (loadingModelIsLoading != null) {
                        // read loadingModel.isLoading.get()
                        loadingModelIsLoadingBoolean = loadingModelIsLoading.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    if (loadingModel != null) {
                        // read loadingModel.thumbnailUrl
                        loadingModelThumbnailUrl = loadingModel.thumbnailUrl;
                    }
                    updateRegistration(5, loadingModelThumbnailUrl);

                    if (loadingModelThumbnailUrl != null) {
                        // read loadingModel.thumbnailUrl.get()
                        loadingModelThumbnailUrlString = loadingModelThumbnailUrl.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    if (loadingModel != null) {
                        // read loadingModel.totalCount
                        loadingModelTotalCount = loadingModel.totalCount;
                    }
                    updateRegistration(6, loadingModelTotalCount);

                    if (loadingModelTotalCount != null) {
                        // read loadingModel.totalCount.get()
                        loadingModelTotalCountLong = loadingModelTotalCount.get();
                    }

                    // read (safeUnbox(loadingModel.totalCount.get())) > (1)
                    loadingModelTotalCountLongGt1 = (ViewDataBinding.safeUnbox(loadingModelTotalCountLong)) > (1);
                if((dirtyFlags & 0x640L) != 0) {
                    if(loadingModelTotalCountLongGt1) {
                            // These bits exist only in this local copy; the next pass starts from
                            // the stored flags.
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    if (loadingModel != null) {
                        // read loadingModel.titleText
                        loadingModelTitleText = loadingModel.titleText;
                    }
                    updateRegistration(7, loadingModelTitleText);

                    if (loadingModelTitleText != null) {
                        // read loadingModel.titleText.get()
                        loadingModelTitleText1 = loadingModelTitleText.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                    if (loadingModel != null) {
                        // read loadingModel.subtitleText
                        loadingModelSubtitleText = loadingModel.subtitleText;
                    }
                    updateRegistration(8, loadingModelSubtitleText);

                    if (loadingModelSubtitleText != null) {
                        // read loadingModel.subtitleText.get()
                        loadingModelSubtitleTextString = loadingModelSubtitleText.get();
                    }
            }
        }
        // only the song count text picked above is loaded from the resources
        String songCountSingular = (dirtyFlags & 0x800L) != 0 ? this.songCountView.getResources().getString(R.string.generic_song, loadingModelTotalCountLong) : null;
        // With totalCount 3 only 0x1000 is set, so only generic_songs is formatted, with 3. The
        // boxed Long is the format argument and is null when the model has no count.
        String songCountPlural = (dirtyFlags & 0x1000L) != 0 ? this.songCountView.getResources().getString(R.string.generic_songs, loadingModelTotalCountLong) : null;
        // songCountText stays null when 0x640 is clear, but the text is then not set either.
        String songCountText = (dirtyFlags & 0x640L) != 0 ? (loadingModelTotalCountLongGt1 ? songCountPlural : songCountSingular) : null;

        if ((dirtyFlags & 0x604L) != 0) {
            // The card (super.rootLayout) visibility follows isLastItem, and messageView follows
            // isFirstItem.
            BindingAdapters.setVisibilityBinding(super.rootLayout, loadingModelIsLastItemBoolean);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            BindingAdapters.setVisibilityBinding(this.messageView, loadingModelIsFirstItemBoolean);
        }
        // The click listeners do not depend on model data, so only a full rebind (0x400) sets
        // them. Replacing the model leaves them in place, and onClick reads whatever model is
        // current.
        if ((dirtyFlags & 0x400L) != 0) {
            this.iconView.setOnClickListener(detailClickListener);
            this.rootLayout.setOnClickListener(containerClickListener);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // When both are dirty, the placeholder is applied before the image load for the URL
            // below, since both target iconView.
            BindingAdapters.setSrcCompat(this.iconView, placeholderResId);
        }
        // The URL is null when there is no model or field, and progressBar is passed to the loader
        // along with it.
        if ((dirtyFlags & 0x620L) != 0) {
            BindingAdapters.loadImage(this.iconView, loadingModelThumbnailUrlString, false, true, this.progressBar, 20, null, false, false, 0);
        }
        // The title and subtitle get null text when the model or its field is missing.
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, loadingModelTitleText1);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.songCountView, songCountText);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, loadingModelSubtitleTextString);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // gifView visibility follows isLoading, and overlayView follows isSelected.
            BindingAdapters.setVisibilityBinding(this.gifView, loadingModelIsLoadingBoolean);
        }
        // overlayView's visibility follows isSelected and is refreshed on bit 0x2, on a model
        // change or on a full rebind.
        if ((dirtyFlags & 0x602L) != 0) {
            BindingAdapters.setVisibilityBinding(this.overlayView, loadingModelIsSelectedBoolean);
        }
    }
}
