/*
 * Binds a concert detail section to a ConcertDetailViewModel: four observable strings (title,
 * subtitle, description and time) fill four text views, and two buttons call closeScreen and
 * onActionButtonClick. Each observable is registered in its own slot, and a change marks one dirty
 * bit. executeBindings then rereads only the strings whose own bit, the model bit or the
 * invalidate bit is set. Click listeners are built once in the constructor and attached only in a
 * pass after invalidateAll. Every click reads the current model again, so a model set later is
 * still the one that gets called.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.norretra.ios.R;

import app.viewmodel.ConcertDetailViewModel;
import app.handlers.ClickHandler;

public class BillDetailsBindingImpl extends BillDetailsBinding implements ClickHandler.Listener {

    /**
     * There are no nested layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id take slots 7 to 10, after the seven tagged views in slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout10, 7);
        sViewsWithIds.put(R.id.constraintLayout5, 8);
        sViewsWithIds.put(R.id.toolbar_title, 9);
        sViewsWithIds.put(R.id.linearLayout28, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.Button mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public BillDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: seven tagged views plus four id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BillDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, one per string field, matching localFieldId 0 to 3. The id views
        // fill the superclass fields: slot 8 is sectionRoot, 7 is leftColumn, 10 is rightColumn
        // and 9 is sectionTitle.
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[9]
                );
        // Slot 0 is the layout root, and slots 1 to 6 are the buttons and text views bound below;
        // each tag is cleared once its view is held in a field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Called last, so the first pass finds every view field and listener already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the only bit that attaches the click listeners. It also falls inside
                // every string mask, so all four texts are reread.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no nested bindings, so only this binding's flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 26 sets the model; any other id returns false and changes nothing.
        if (26 == variableId) {
            setSectionModel((ConcertDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSectionModel(@Nullable ConcertDetailViewModel SectionModel) {
        this.sectionModel = SectionModel;
        synchronized(this) {
            // 0x10 falls inside all four string masks, so a new model rereads and re-registers
            // every field. 0x10 & 0x31, 0x32, 0x34 and 0x38 are all nonzero, but 0x10 & 0x20 is 0,
            // so the listeners are not attached again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 follow the updateRegistration calls in executeBindings: title, subtitle,
        // description and time.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onSubtitleChanged((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onDescriptionChanged((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onTimeChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<java.lang.String> Title, int fieldId) {
        // Only fieldId 0, a whole-object change, sets the bit; other ids return false. The three
        // handlers below do the same with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionChanged(ObservableField<java.lang.String> Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTimeChanged(ObservableField<java.lang.String> Time, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so changes that arrive during the
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sectionModelTitleGet = null;
        java.lang.String sectionModelDescriptionGet = null;
        androidx.databinding.ObservableField<java.lang.String> sectionModelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> sectionModelSubtitle = null;
        java.lang.String sectionModelSubtitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> sectionModelDescription = null;
        androidx.databinding.ObservableField<java.lang.String> sectionModelTime = null;
        java.lang.String sectionModelTimeGet = null;
        app.viewmodel.ConcertDetailViewModel sectionModel = this.sectionModel;

        // 0x3f is every bit, so if no bit is set no field is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The title mask 0x31 is the title bit plus the model and invalidate bits. A subtitle
            // change sets 0x2, and 0x2 & 0x31 is 0, so the title is neither reread nor
            // re-registered.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (sectionModel != null) {
                        // read sectionModel.title
                        sectionModelTitle = sectionModel.title;
                    }
                    // Registers the current title field in slot 0, so its changes reach
                    // onTitleChanged. A null model passes null, and the string stays null.
                    updateRegistration(0, sectionModelTitle);


                    if (sectionModelTitle != null) {
                        // read sectionModel.title.get()
                        sectionModelTitleGet = sectionModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (sectionModel != null) {
                        // read sectionModel.subtitle
                        sectionModelSubtitle = sectionModel.subtitle;
                    }
                    updateRegistration(1, sectionModelSubtitle);


                    if (sectionModelSubtitle != null) {
                        // read sectionModel.subtitle.get()
                        sectionModelSubtitleGet = sectionModelSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (sectionModel != null) {
                        // read sectionModel.description
                        sectionModelDescription = sectionModel.description;
                    }
                    updateRegistration(2, sectionModelDescription);


                    if (sectionModelDescription != null) {
                        // read sectionModel.description.get()
                        sectionModelDescriptionGet = sectionModelDescription.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (sectionModel != null) {
                        // read sectionModel.time
                        sectionModelTime = sectionModel.time;
                    }
                    updateRegistration(3, sectionModelTime);


                    if (sectionModelTime != null) {
                        // read sectionModel.time.get()
                        sectionModelTimeGet = sectionModelTime.get();
                    }
            }
        }
        // Only a pass after invalidateAll attaches the listeners; setting a model does not.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView6.setOnClickListener(mCallback2);
        }
        // mboundView2 shows the time, 3 the title, 4 the subtitle and 5 the description, and each
        // is set only when its own mask matched above.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, sectionModelTimeGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, sectionModelTitleGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, sectionModelSubtitleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, sectionModelDescriptionGet);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {

        // sourceId is the number given to the ClickHandler in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                app.viewmodel.ConcertDetailViewModel sectionModel = this.sectionModel;
                // The model is read into a local at click time, and if no model has been set the
                // click does nothing.
                if (sectionModel != null) {
                    sectionModel.closeScreen();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                app.viewmodel.ConcertDetailViewModel sectionModel = this.sectionModel;
                // The action button follows the same rule when no model is set.
                if (sectionModel != null) {
                    sectionModel.onActionButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sectionModel.title
        flag 1 (0x2L): sectionModel.subtitle
        flag 2 (0x4L): sectionModel.description
        flag 3 (0x8L): sectionModel.time
        flag 4 (0x10L): sectionModel
        flag 5 (0x20L): null
    flag mapping end*/
}
