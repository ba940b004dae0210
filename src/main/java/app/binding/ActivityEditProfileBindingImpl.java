/*
 * Binds an EditProfileViewModel to the edit-profile screen: three profileEdit string fields are
 * observed, three clickable layouts call view-model actions, and text typed into searchInput flows
 * back into profileEdit.name. Field changes and setViewModel set bits in dirtyFlags and request a
 * rebind; executeBindings takes and clears those bits and refreshes only the views they touch.
 * Click listeners and the text watcher are attached on a full rebind only, while onClick and
 * inputWatcher read viewModel at call time, so they follow a model swapped in later.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.norretra.ios.R;

import app.callback.ActionListener;
import app.onboarding.ProfileEditModel;
import app.viewmodel.EditProfileViewModel;
import app.handlers.ClickHandler;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding  implements ClickHandler.Listener {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    /**
     * Slots 7–10 are assigned by id here; slots 0–6 are not listed and must match the casts in the
     * private constructor.
     */
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 7);
        viewIds.put(R.id.tvMainTitle, 8);
        viewIds.put(R.id.tilName, 9);
        viewIds.put(R.id.cardImage, 10);
    }

    /**
     * Root ConstraintLayout from slot 0, used here only to clear its tag.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * ImageView from slot 3 that loadImage targets; inside this class the name hides the inherited
     * cardImage, which is the CardView from slot 10.
     */
    @NonNull
    private final ImageView cardImage;
    /**
     * TextView from slot 5 showing profileEdit.languageName.
     */
    @NonNull
    private final TextView titleView;
    /**
     * Each callback carries a source id matching a case in onClick: 1 for clearButton, 2 for
     * searchButton, 3 for backButton.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 profileEdit.languageName, 0x2 name, 0x4 avatarUrl, 0x8 viewModel, 0x10 full rebind.
     * The initial -1 reports pending work until invalidateAll runs.
     */
    private long dirtyFlags = -1;

    /**
     * mapBindings fills 11 slots from root; the private constructor casts them by index.
     */
    public ActivityEditProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
    }

    private ActivityEditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed fields, local ids 0–2 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3
                , (CardView) bindings[10]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[9]
                , (Toolbar) bindings[7]
                , (TextView) bindings[8]
                , (AutoCompleteTextView) bindings[1]);
        this.searchButton.setTag(null);
        this.clearButton.setTag(null);
        this.backButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardImage = (ImageView) bindings[3];
        this.cardImage.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        this.searchInput.setTag(null);
        // Ties the root view to this binding for later lookup.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // Runs after the callbacks exist, because the full rebind it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every bit, including the initial -1, with the full-rebind bit 0x10, which
            // all masks in executeBindings include.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 26, the id setViewModel notifies, is accepted; others return false.
        if (26 == variableId) {
            setViewModel((EditProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditProfileViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 sits in masks 0x18, 0x19, 0x1a and 0x1c, so a new model re-reads loadHandler and
            // all three profileEdit fields but does not reattach the click listeners or the text
            // watcher, which need 0x10.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Local ids match the updateRegistration ids below: 0 is languageName (bit 0x1), 1 is name
     * (0x2) and 2 is avatarUrl (0x4). The casts are unchecked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeDescription((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> profileEditName, int fieldId) {
        // Only fieldId 0 is taken as a change; other ids return false without touching the flags.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDescription(ObservableField<String> profileEditLanguageName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<String> profileEditAvatarUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Example: a change to profileEdit.name leaves a snapshot of 0x2, which passes 0x1f and 0x1a
     * only, so name is re-read and re-registered and searchInput's text is reset; titleView, the
     * image and all listeners are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying then zeroing under the lock keeps changes that arrive during the bind for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProfileEditModel profileEdit = null;
        String profileEditAvatarUrlValue = null;
        ActionListener viewModelLoadHandler = null;
        ObservableField<String> profileEditName = null;
        EditProfileViewModel viewModel = this.viewModel;
        ObservableField<String> profileEditLanguageName = null;
        String profileEditLanguageNameGet = null;
        ObservableField<String> profileEditAvatarUrl = null;
        String profileEditNameGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {

                // loadHandler is read only when the model or full-rebind bit is set.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    // read viewModel.loadHandler
                    viewModelLoadHandler = viewModel.loadHandler;
                }

                // profileEdit is read whenever any bit is set; it is not observed itself, so
                // replacing it is only seen after setViewModel or invalidateAll.
                if (viewModel != null) {
                    // read viewModel.profileEdit
                    profileEdit = viewModel.profileEdit;
                }

            if ((dirtyFlags & 0x19L) != 0) {

                if (profileEdit != null) {
                    // read viewModel.profileEdit.languageName
                    profileEditLanguageName = profileEdit.languageName;
                }
                // Re-points local field 0 at the current languageName, or observes nothing under
                // id 0 when profileEdit or the field is null.
                updateRegistration(0, profileEditLanguageName);

                if (profileEditLanguageName != null) {
                    // read viewModel.profileEdit.languageName.get()
                    profileEditLanguageNameGet = profileEditLanguageName.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (profileEdit != null) {
                    // read viewModel.profileEdit.name
                    profileEditName = profileEdit.name;
                }
                updateRegistration(1, profileEditName);

                if (profileEditName != null) {
                    // read viewModel.profileEdit.name.get()
                    profileEditNameGet = profileEditName.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (profileEdit != null) {
                    // read viewModel.profileEdit.avatarUrl
                    profileEditAvatarUrl = profileEdit.avatarUrl;
                }
                updateRegistration(2, profileEditAvatarUrl);

                if (profileEditAvatarUrl != null) {
                    // read viewModel.profileEdit.avatarUrl.get()
                    profileEditAvatarUrlValue = profileEditAvatarUrl.get();
                }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on a full rebind; they read viewModel when clicked, so a
            // later setViewModel needs no reattachment.
            this.searchButton.setOnClickListener(mCallback2);
            this.clearButton.setOnClickListener(mCallback1);
            this.backButton.setOnClickListener(mCallback3);
            // inputWatcher is the attribute-changed listener, so every text change writes back to
            // profileEdit.name.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null, null, null, inputWatcher);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The avatarUrl string, which may be null, is the image passed to loadImage.
            BindingAdapters.loadImage(this.cardImage, profileEditAvatarUrlValue, false, false, null, 0, null, false, false, 0);
        }
        // titleView shows languageName; a null value is passed straight to setText.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, profileEditLanguageNameGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Passes loadHandler, possibly null, to searchInput through
            // BindingAdapters.setActionListener whenever the model or full-rebind bit is set.
            BindingAdapters.setActionListener(this.searchInput, viewModelLoadHandler);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // name's value is pushed into searchInput; with inputWatcher writing edits back, the
            // field and the view are kept in step in both directions.
            TextViewBindingAdapter.setText(this.searchInput, profileEditNameGet);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                EditProfileViewModel viewModel = this.viewModel;

                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openAvatarPicker();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                EditProfileViewModel viewModel = this.viewModel;

                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openLanguagePicker();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                EditProfileViewModel viewModel = this.viewModel;

                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.saveProfileChanges();
                }
                break;
            }
        }
    }
    // Writes the typed text back into viewModel.profileEdit.name
    private InverseBindingListener inputWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text, which is written only if viewModel, profileEdit and name
            // are all non-null; otherwise it is discarded.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.profileEdit != null
            boolean profileEditNameJavaLangObjectNull = false;
            // viewModel.profileEdit
            ProfileEditModel profileEdit = null;
            // viewModel
            EditProfileViewModel viewModel = ActivityEditProfileBindingImpl.this.viewModel;
            // viewModel.profileEdit.name
            ObservableField<String> profileEditName = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                if (viewModel != null) {
                    // read viewModel.profileEdit
                    profileEdit = viewModel.profileEdit;
                }

                profileEditNameJavaLangObjectNull = (profileEdit) != (null);
                if (profileEditNameJavaLangObjectNull) {

                    if (profileEdit != null) {
                        // read viewModel.profileEdit.name
                        profileEditName = profileEdit.name;
                    }

                    if (profileEditName != null) {
                        // Setting name notifies its observers, which include local field 1 here,
                        // so bit 0x2 is set and searchInput is refreshed on the next bind.
                        profileEditName.set(callbackArg_0);
                    }
                }
            }
        }
    };
}
