/*
 * Connects the views of the player control layout to the typed fields declared by
 * CustomePlayerControlBinding, and runs the binding cycle for a layout that has no variables and
 * no observed fields. sViewsWithIds gives each view id a slot. mapBindings fills a 44-slot array
 * from the root, and the private constructor casts each slot to the type its superclass parameter
 * expects. invalidateAll marks the binding dirty and schedules a rebind; executeBindings only
 * clears that mark, because no view takes a value from an expression.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.mediarouter.app.MediaRouteButton;

import com.norretra.ios.R;
import com.norretra.ios.utils.TextViewWithEnglishDigits;

public class CustomePlayerControlBindingImpl extends CustomePlayerControlBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its index in the array returned by mapBindings; slot 0 is not listed
     * because it holds the root view. These numbers must match the indices the private constructor
     * reads, or a view would be cast to the wrong type.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.album_view, 1);
        sViewsWithIds.put(R.id.player_control_container, 2);
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.top_bar, 4);
        sViewsWithIds.put(R.id.close, 5);
        sViewsWithIds.put(R.id.pip_minimize, 6);
        sViewsWithIds.put(R.id.multi_track, 7);
        sViewsWithIds.put(R.id.volume, 8);
        sViewsWithIds.put(R.id.parent_layout, 9);
        sViewsWithIds.put(R.id.thumbnail_imageview, 10);
        sViewsWithIds.put(R.id.seek_layout, 11);
        sViewsWithIds.put(R.id.exo_position, 12);
        sViewsWithIds.put(R.id.position, 13);
        sViewsWithIds.put(R.id.positionGuideLine, 14);
        sViewsWithIds.put(R.id.player_controller, 15);
        sViewsWithIds.put(R.id.layoutLive, 16);
        sViewsWithIds.put(R.id.exo_progress, 17);
        sViewsWithIds.put(R.id.programTxt, 18);
        sViewsWithIds.put(R.id.programLogo, 19);
        sViewsWithIds.put(R.id.seekbar, 20);
        sViewsWithIds.put(R.id.tabs, 21);
        sViewsWithIds.put(R.id.vrBtnGuidLine, 22);
        sViewsWithIds.put(R.id.vrBtn, 23);
        sViewsWithIds.put(R.id.imgRepeatVideo, 24);
        sViewsWithIds.put(R.id.imgNextVideo, 25);
        sViewsWithIds.put(R.id.playlist, 26);
        sViewsWithIds.put(R.id.chrome_cast, 27);
        sViewsWithIds.put(R.id.track, 28);
        sViewsWithIds.put(R.id.btnTvGuide, 29);
        sViewsWithIds.put(R.id.logoImageGuidLine, 30);
        sViewsWithIds.put(R.id.exo_duration, 31);
        sViewsWithIds.put(R.id.duration, 32);
        sViewsWithIds.put(R.id.durationGuideLine, 33);
        sViewsWithIds.put(R.id.play_pause_button, 34);
        sViewsWithIds.put(R.id.exo_play, 35);
        sViewsWithIds.put(R.id.exo_pause, 36);
        sViewsWithIds.put(R.id.guideLinePause, 37);
        sViewsWithIds.put(R.id.fast_rewind, 38);
        sViewsWithIds.put(R.id.fast_forward, 39);
        sViewsWithIds.put(R.id.label_swipe, 40);
        sViewsWithIds.put(R.id.skip_previos, 41);
        sViewsWithIds.put(R.id.skip_next, 42);
        // This id comes from the com.hbb20 library's R class rather than the app's own, and the
        // view carrying it lands in slot 43.
        sViewsWithIds.put(com.hbb20.R.id.title, 43);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Array size 44 covers slots 0 to 43: the root plus the 43 ids listed above.
     */
    public CustomePlayerControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Local field count 0 means no observable fields are registered. Arguments follow the
     * superclass parameter order, not slot order: for example slot 1 (album_view) is passed first
     * as an ImageView, and slot 29 (btnTvGuide) third as a Button.
     */
    private CustomePlayerControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.Button) bindings[29]
                , (MediaRouteButton) bindings[27]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[32]
                , (android.view.View) bindings[33]
                , (TextViewWithEnglishDigits) bindings[31]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.ImageView) bindings[35]
                , (TextViewWithEnglishDigits) bindings[12]
                , (com.google.android.exoplayer2.ui.DefaultTimeBar) bindings[17]
                , (android.widget.ImageView) bindings[39]
                , (android.widget.ImageView) bindings[38]
                , (android.view.View) bindings[37]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.TextView) bindings[40]
                , (android.widget.LinearLayout) bindings[16]
                , (android.view.View) bindings[30]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.RelativeLayout) bindings[34]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.TextView) bindings[13]
                , (android.view.View) bindings[14]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.TextView) bindings[18]
                , (android.widget.LinearLayout) bindings[11]
                , (com.google.android.exoplayer2.ui.DefaultTimeBar) bindings[20]
                , (android.widget.ImageView) bindings[42]
                , (android.widget.ImageView) bindings[41]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[43]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.LinearLayout) bindings[22]
                );
        // The root RelativeLayout in slot 0 has no public field in the superclass, so it is held
        // here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout's binding markup left on the root, so the view's tag is free
        // for other uses.
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can be looked up from the view later.
        setRootTag(root);
        // Marks the binding dirty so that executeBindings runs once before the first frame.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x1 rather than OR-ing, which also replaces the all-ones starting
     * value; requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flags, then false until
     * invalidateAll runs again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every variableId and stores nothing, since the class has no variable
     * fields.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
    /**
     * The switch has no cases, so any field change returns false and requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Only resets the dirty flags under the lock; there are no view values to write.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
    flag 0 (0x1L): null
    flag mapping end*/
}
