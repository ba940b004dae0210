/*
 * Wires the player screen layout to ExoPlayerActivity1Binding. A static id map gives each of 25
 * view ids a slot in a 26-entry array, and mapBindings fills that array from the inflated root.
 * The private constructor then casts each slot to the view type its superclass parameter expects.
 * The presenter set through setModel or setVariable is only stored, and executeBindings just
 * clears the dirty flags, so binding changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.vkay94.dtpv.DoubleTapPlayerView;
import com.github.vkay94.dtpv.youtube.YouTubeOverlay;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.norretra.ios.R;

import pl.droidsonroids.gif.GifImageView;
import app.playback2.PlaybackPresenter;

/**
 * This binding has no bound expressions; it only holds the view references passed to the
 * superclass.
 */
public class ExoPlayerActivity1BindingImpl extends ExoPlayerActivity1Binding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Each value is an index into the array mapBindings returns, and the constructor decides
        // which field gets it. For example, skip_to is slot 6 and is passed as settingsLayout, and
        // bugLogo is slot 24 and becomes thumbnail.
        viewIdMap.put(R.id.layout360, 1);
        viewIdMap.put(R.id.controlLayout, 2);
        viewIdMap.put(R.id.player_control_view, 3);
        viewIdMap.put(R.id.player_view, 4);
        viewIdMap.put(R.id.chromecast_splash, 5);
        viewIdMap.put(R.id.skip_to, 6);
        viewIdMap.put(R.id.skip_to_label, 7);
        viewIdMap.put(R.id.skip_to_icon, 8);
        viewIdMap.put(R.id.loader, 9);
        viewIdMap.put(R.id.layoutNextVod, 10);
        viewIdMap.put(R.id.nextVodImage, 11);
        viewIdMap.put(R.id.circleProgress, 12);
        viewIdMap.put(R.id.imgNextVideoBig, 13);
        viewIdMap.put(R.id.txtTimerNext, 14);
        viewIdMap.put(R.id.episodeName, 15);
        viewIdMap.put(R.id.playVod_layout, 16);
        viewIdMap.put(R.id.playVod, 17);
        viewIdMap.put(R.id.cancelVod, 18);
        viewIdMap.put(R.id.watermark, 19);
        viewIdMap.put(R.id.watermarkLive, 20);
        viewIdMap.put(R.id.programTxtSmall, 21);
        viewIdMap.put(R.id.programLogoSmall, 22);
        viewIdMap.put(R.id.bugTxt, 23);
        viewIdMap.put(R.id.bugLogo, 24);
        viewIdMap.put(R.id.youtube_overlay, 25);
    }
    /**
     * Starting at -1 sets every bit, so the flags are never zero before the constructor's
     * invalidateAll narrows them to 0x2.
     */
    private long dirtyFlags = -1L;

    public ExoPlayerActivity1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 view slots: 0 is the root frame, and 1–25 come from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includedLayouts, viewIdMap));
    }
    /**
     * Each cast must match the real view at that slot; a mismatch throws ClassCastException while
     * the binding is built. The superclass takes its views by position, so reordering these casts
     * or the map entries moves views into other fields without a compile error.
     */
    private ExoPlayerActivity1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[24]
            , (TextView) bindings[23]
            , (TextView) bindings[18]
            , (AppCompatImageView) bindings[5]
            , (ProgressBar) bindings[12]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[15]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[10]
            , (GifImageView) bindings[9]
            , (ImageView) bindings[11]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[16]
            , (PlayerControlView) bindings[3]
            , (DoubleTapPlayerView) bindings[4]
            , (ImageView) bindings[22]
            , (TextView) bindings[21]
            , (FrameLayout) bindings[0]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[14]
            , (AppCompatImageView) bindings[19]
            , (AppCompatImageView) bindings[20]
            , (YouTubeOverlay) bindings[25]
            );
        // Only the root carries a layout tag to clear.
        this.frameContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings use to write the flags.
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
                // 0x2 is the only bit used; it keeps hasPendingBindings() true until the first
                // executeBindings clears it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Because no rebind follows, a new presenter leaves every view as it was.
     */
    @Override
    public void setModel(@Nullable PlaybackPresenter Model) {
        // Stores the presenter without setting a dirty bit or requesting a rebind.
        this.model = Model;
    }

    /**
     * The cast lets null through as a null model, but an object of another type passed with id 26
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 26 is the only one accepted; any other id returns false.
        if (26 == variableId) {
            setModel((PlaybackPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags without touching any view, since nothing here depends on the model.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
