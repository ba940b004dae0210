/*
 * Declares the binding for a full-screen audio player layout. It holds typed references to a
 * double-tap player view and its tap overlay, rewind and forward icons, a GIF view, a frame, a
 * control container and an included controls binding. It also holds one bindable
 * MusicDetailViewModel. A subclass passes every view into the constructor, after which the
 * references never change, and setPlayerState supplies the model.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.vkay94.dtpv.DoubleTapPlayerView;
import com.github.vkay94.dtpv.youtube.YouTubeOverlay;

import pl.droidsonroids.gif.GifImageView;

import app.viewmodel.MusicDetailViewModel;

public abstract class AudioFullScreenPlayerBinding extends ViewDataBinding {
    /**
     * A nested binding for an included controls layout, not a plain view.
     */
    @NonNull
    public final CustomeAudioControlBinding stateHolder;
    @NonNull
    public final LinearLayout controlsLayout;
    @NonNull
    public final GifImageView playerGif;
    @NonNull
    public final AppCompatImageView rewindIcon;
    @NonNull
    public final DoubleTapPlayerView playerView;
    @NonNull
    public final FrameLayout playerFrame;
    @NonNull
    public final AppCompatImageView forwardIcon;
    @NonNull
    public final YouTubeOverlay tapOverlay;

    /**
     * Starts null and is replaced only through setPlayerState.
     */
    @Bindable
    protected MusicDetailViewModel playerState;

    /**
     * Parameters are positional: controls becomes stateHolder, gif becomes playerGif, rewind
     * becomes rewindIcon, frame becomes playerFrame and forward becomes forwardIcon. A subclass
     * must pass the views in this exact order. integers goes to ViewDataBinding as the local
     * observable count.
     */
    protected AudioFullScreenPlayerBinding(final Object component, final View owner,
            final int integers, final CustomeAudioControlBinding controls,
            final LinearLayout controlsLayout,
            final GifImageView gif, final AppCompatImageView rewind, final DoubleTapPlayerView playerView,
            final FrameLayout frame, final AppCompatImageView forward, final YouTubeOverlay tapOverlay) {
        super(component, owner, integers);
        this.stateHolder = controls;
        this.controlsLayout = controlsLayout;
        this.playerGif = gif;
        this.rewindIcon = rewind;
        this.playerView = playerView;
        this.playerFrame = frame;
        this.forwardIcon = forward;
        this.tapOverlay = tapOverlay;
    }

    /**
     * Implementations store the model and refresh the views that depend on it; null is accepted.
     */
    public abstract void setPlayerState(@Nullable MusicDetailViewModel viewModel);
}
