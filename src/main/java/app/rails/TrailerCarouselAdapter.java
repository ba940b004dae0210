/*
 * Shows up to ten rail cards in a carousel, where one card at a time plays its first trailer
 * through a single shared ExoPlayer. bind decides which card plays: the first card with trailers
 * that is bound while playEnabled is still true, and after that the card at selectedIndex.
 * playTrailer loads that stream with a DRM setup and attaches a PlayerView for the position, and
 * detachPlayerView takes it away again. The mute, full-screen, orientation and view-creation flags
 * live in the shared TrailerDataUtils object and are read and flipped here. Going full screen
 * detaches the view first and allows view creation again only after a short delay.
 */
package app.rails;

import android.app.Activity;
import android.content.Context;
import android.media.MediaDrm;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.util.Util;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.Trailer;
import com.norretra.ios.utils.TrailerDataUtils;
import com.norretra.ios.utils.TrailerUtils;
import com.norretra.ios.view.ui.activity.LauncherActivity;

import java.util.List;
import java.util.Objects;
import java.util.UUID;

import app.binding.CarouselTrailerRailBinding;

import app.config2.DownloadUtil;

import app.viewmodel2.CategoryCardViewModel;

import app.callback.NextVideoListener;

public class TrailerCarouselAdapter extends RecyclerView.Adapter<TrailerCarouselAdapter.RailViewHolder> {

    /**
     * True only until the first card with trailers is bound; after that, playback follows
     * selectedIndex.
     */
    private boolean playEnabled = true;
    private Player.Listener playerListener;
    /**
     * Holds one slot per position and is sized with the same cap of 10 as getItemCount, so every
     * bound position indexes in range.
     */
    private final PlayerView[] playerViews;
    private final NextVideoListener callback;
    private final SimpleExoPlayer player;
    private final List<ListRailsModel> rails;
    public final Context context;
    TrailerDataUtils trailerData;
    /**
     * -1 means no card has been chosen yet.
     */
    private int selectedIndex = -1;

    public TrailerCarouselAdapter(Context context, List<ListRailsModel> rails, SimpleExoPlayer player, TrailerDataUtils trailerDataUtils, NextVideoListener callback) {

        this.context = context;
        this.rails = rails;
        trailerData = trailerDataUtils;
        this.player = player;
        playerViews = new PlayerView[Math.min(rails.size(), 10)];
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // A list of 25 rails shows 10 cards, while a list of 4 rails shows 4.
        return Math.min(rails.size(), 10);
    }

    @Override
    public void onBindViewHolder(@NonNull RailViewHolder holder, int position) {

        holder.bind(new CategoryCardViewModel(context, rails, position), position);
    }

    @NonNull
    @Override
    public RailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        CarouselTrailerRailBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.carousel_trailer_rail, parent, false);
        return new RailViewHolder(itemBinding);
    }

    /**
     * Both the new and the previous position are rebound, so the new card can start its trailer
     * and the old one can stop and drop its player view.
     */
    public void changeSelection(int index) {
        int oldIndex = selectedIndex;
        selectedIndex = index;

        notifyItemChanged(index);
        notifyItemChanged(oldIndex);
    }

    public class RailViewHolder extends RecyclerView.ViewHolder {
        final CarouselTrailerRailBinding binding;

        public RailViewHolder(@NonNull CarouselTrailerRailBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }

        private void onMuteClicked(CategoryCardViewModel model, View v) {
            toggleMute(model);
        }

        private void onFullScreenClicked(int pos, View v) {
            toggleFullScreen(binding, pos);
        }

        /**
         * The arrow direction flips with LauncherActivity.p: above 1 this button moves to the next
         * video, and otherwise to the previous one. onPreviousClicked mirrors this.
         */
        private void onNextClicked(View v) {
            if (LauncherActivity.p > 1) {
                TrailerUtils.nextVideo(trailerData.type);
            } else {
                TrailerUtils.previousVideo(trailerData.type);
            }
        }

        private void onPreviousClicked(View v) {
            if (LauncherActivity.p > 1) {
                TrailerUtils.previousVideo(trailerData.type);
            } else {
                TrailerUtils.nextVideo(trailerData.type);
            }
        }

        void bind(CategoryCardViewModel model, int pos) {
            binding.setModel(model);

            // Both layouts start hidden so a recycled holder does not carry over its last card's
            // state; the later branches reveal what applies.
            binding.detailsLayout.setVisibility(View.INVISIBLE);
            binding.headerLayout.setVisibility(View.INVISIBLE);

            updateArrows(binding, pos);

            binding.thumbnailImage.setOnClickListener(v -> onMuteClicked(model, v));
            binding.avatarImage.setOnClickListener(v -> onFullScreenClicked(pos, v));

            binding.favoriteButton.setOnClickListener(v -> onNextClicked(v));
            binding.badgeImage.setOnClickListener(v -> onPreviousClicked(v));

            // Only item types 1 and 2 can play trailers; any other type falls through to showing
            // the header and arrows with the details hidden.
            if (model.rails.get(pos).getItemType() == 2 || model.rails.get(pos).getItemType() == 1) {
                binding.headerLayout.setVisibility(View.VISIBLE);
                if (model.rails.get(pos).getTrailers().size() > 0) {
                    TrailerUtils.screenOn((Activity) context);
                    model.isDisliked.set(true);
                    // The first eligible bind plays because playEnabled is still true. After that
                    // only the card at selectedIndex plays, and other cards hide their controls
                    // and give up any player view.
                    if (playEnabled || pos == selectedIndex) {
                        model.isSelected.set(true);

                        playTrailer(model, binding, pos);
                        // During an orientation change the model's mute flag is left as it was.
                        if (!trailerData.isChangeOrientation) {
                            model.isEnabled.set(trailerData.isMute);
                        }

                        if(trailerData.isMute)
                        {
                            player.setVolume(0);
                        }

                        binding.detailsLayout.setVisibility(View.VISIBLE);

                        selectedIndex = pos;
                    } else {
                        model.isSelected.set(false);

                        binding.detailsLayout.setVisibility(View.INVISIBLE);
                        binding.headerLayout.setVisibility(View.INVISIBLE);
                        binding.badgeImage.setVisibility(View.INVISIBLE);
                        binding.favoriteButton.setVisibility(View.INVISIBLE);

                        detachPlayerView(binding, pos);
                    }

                    // Reached by every card that has trailers, so playEnabled stays false from the
                    // first such bind on. The early return keeps the header and arrows as they
                    // were set above.
                    playEnabled = false;
                    return;

                } else {
                    model.isSelected.set(false);

                    binding.detailsLayout.setVisibility(View.INVISIBLE);

                    // A trailer-type card with no trailers keeps its header and arrows only when
                    // it is the selected card.
                    if (pos != selectedIndex) {
                        binding.headerLayout.setVisibility(View.INVISIBLE);
                        binding.badgeImage.setVisibility(View.INVISIBLE);
                        binding.favoriteButton.setVisibility(View.INVISIBLE);
                        return;
                    }
                }
            } else {
                model.isSelected.set(false);
                binding.detailsLayout.setVisibility(View.INVISIBLE);

            }
            binding.headerLayout.setVisibility(View.VISIBLE);
            updateArrows(binding, pos);
        }
    }

    private void attachPlayerView(CarouselTrailerRailBinding binding, int pos) {
        // Skipped while toggleFullScreen has blocked view creation, until enablePlayerCreation
        // runs.
        if (!trailerData.canCreatePlayerView) return;

        PlayerView view = new PlayerView(context);
        view.setControllerAutoShow(false);
        view.setUseController(false);
        view.setControllerHideOnTouch(false);
        view.setPlayer(player);

        view.onResume();

        binding.actionsLayout.addView(view);

        // Stored so that detachPlayerView can later pause and unhook this exact view.
        playerViews[pos] = view;
    }

    private void playTrailer(CategoryCardViewModel model, CarouselTrailerRailBinding binding, int pos) {
        trailerData.title = model.rails.get(pos).getName();

        var url = model.rails.get(pos).getTrailers().get(0).getPath();
        // Every "m3u8" in the path becomes "mpd", so a path ending in trailer.m3u8 turns into
        // trailer.mpd.
        url = url.replace("m3u8", "mpd");

        DrmSessionManager drmSessionManager = null;
        // Widevine is used only on SDK 18 or higher when the device supports it. A path without
        // "drm" plays with DRM_UNSUPPORTED, and one that contains "drm" gets a session from
        // DownloadUtil.
        if (Util.SDK_INT >= 18) {
            UUID drmSchemeUuid = Objects.requireNonNull(Util.getDrmUuid("widevine"));
            if (MediaDrm.isCryptoSchemeSupported(drmSchemeUuid)) {
                if (!url.contains("drm")) {
                    drmSessionManager = DrmSessionManager.DRM_UNSUPPORTED;
                } else {
                    drmSessionManager = DownloadUtil.getInstance().createDrmSessionManager(url);
                }
            }
        }

        // Null means no supported DRM scheme was found, so nothing is loaded or attached for this
        // card.
        if (drmSessionManager == null) {
            return;
        }

        if (!trailerData.isChangeOrientation && player != null) {

            // The current item's URI is normalised the same way before the comparison, so
            // rebinding the card that is already playing does not reload or re-prepare the stream.
            if (player.getCurrentMediaItem() == null || !Objects.requireNonNull(Objects.requireNonNull(player.getCurrentMediaItem()).playbackProperties)
                    .uri.toString().replace("m3u8", "mpd").equals(url)) {
                MediaSource mediaSource = TrailerUtils.createLeafMediaSource(Uri.parse(url), drmSessionManager);

                player.setAudioAttributes(AudioAttributes.DEFAULT, true);

                player.setMediaSource(mediaSource);
                player.prepare();
            }
        }

        // Runs even when the source was not replaced, so playback resumes on the current item.
        player.setPlayWhenReady(true);

        // Detaching before attaching leaves this position with one view and actionsLayout holding
        // only that view.
        detachPlayerView(binding, pos);
        attachPlayerView(binding, pos);

        detachPlayerView(binding, pos);
        attachPlayerView(binding, pos);

        model.isSelected.set(false);

        // One listener at a time on the shared player; each call replaces it for the current card.
        if (playerListener != null) {
            player.removeListener(playerListener);
            playerListener = null;
        }
        if (playerListener == null) {
            playerListener = new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    Player.Listener.super.onPlaybackStateChanged(playbackState);

                    // BUFFERING sets isSelected and READY clears it, and both set isVideoEnded.
                    // IDLE, ENDED and any other state only clear isSelected.
                    if (playbackState == Player.STATE_IDLE) {
                        model.isSelected.set(false);
                    } else if (playbackState == Player.STATE_BUFFERING) {
                        model.isSelected.set(true);
                        trailerData.isVideoEnded = true;
                    } else if (playbackState == Player.STATE_READY) {
                        model.isSelected.set(false);
                        trailerData.isVideoEnded = true;
                    } else if (playbackState == Player.STATE_ENDED) {
                        model.isSelected.set(false);
                    } else {
                        model.isSelected.set(false);
                    }
                }
            };

            player.addListener(playerListener);
        }
    }

    /**
     * removeAllViews clears every child of actionsLayout, not only the player view. The slot is
     * set to null, so a second call for the same position does nothing.
     */
    private void detachPlayerView(CarouselTrailerRailBinding binding, int pos) {
        PlayerView view = playerViews[pos];
        if (view != null) {
            view.onPause();
            playerViews[pos].setPlayer(null);
            binding.actionsLayout.removeAllViews();

            playerViews[pos] = null;
        }
    }

    /**
     * Runs on the main thread after the delay set in toggleFullScreen, and the callback's onReset
     * runs before view creation is allowed again.
     */
    private void enablePlayerCreation() {
        if (callback != null) {
            callback.onReset();
        }
        trailerData.canCreatePlayerView = true;
    }

    /**
     * The model flag and the shared flag are flipped separately, so they stay in step only if they
     * started in step. Volume is 0 when muted and 1 otherwise; with a null player only the flags
     * change.
     */
    public void toggleMute(CategoryCardViewModel model) {
        model.isEnabled.set(!model.isEnabled.get());
        trailerData.isMute = !trailerData.isMute;

        if (trailerData.isMute) {
            if (player == null) return;

            player.setVolume(0);
        } else {
            if (player == null) return;

            player.setVolume(1);
        }
    }

    /**
     * The first and last cards show one arrow, chosen by LauncherActivity.p, and middle cards show
     * both. With 5 cards and p at 2, card 0 shows only favoriteButton and card 4 shows only
     * badgeImage.
     */
    private void updateArrows(CarouselTrailerRailBinding binding, int pos) {
        if (pos == 0) {
            if (LauncherActivity.p > 1) {
                binding.badgeImage.setVisibility(View.INVISIBLE);
                binding.favoriteButton.setVisibility(View.VISIBLE);
            } else {
                binding.favoriteButton.setVisibility(View.INVISIBLE);
                binding.badgeImage.setVisibility(View.VISIBLE);
            }
        } else if (pos == getItemCount() - 1) {
            if (LauncherActivity.p > 1) {
                binding.badgeImage.setVisibility(View.VISIBLE);
                binding.favoriteButton.setVisibility(View.INVISIBLE);
            } else {
                binding.favoriteButton.setVisibility(View.VISIBLE);
                binding.badgeImage.setVisibility(View.INVISIBLE);
            }
        } else {
            binding.badgeImage.setVisibility(View.VISIBLE);
            binding.favoriteButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Flips isFullScreen, blocks new player views, calls TrailerUtils.fullScreen with true and
     * detaches this card's view.
     */
    public void toggleFullScreen(CarouselTrailerRailBinding binding, int pos) {
        trailerData.isFullScreen = !trailerData.isFullScreen;
        trailerData.canCreatePlayerView = false;
        TrailerUtils.fullScreen((Activity) context, true);

        detachPlayerView(binding, pos);

        // The 20 ms delay keeps attachPlayerView from adding a view while the screen mode is still
        // switching; after it, enablePlayerCreation allows views again.
        new Handler(Looper.getMainLooper()).postDelayed(this::enablePlayerCreation, 20);
    }
}
