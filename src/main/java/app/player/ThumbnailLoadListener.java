/*
 * Glide listener for the programme logo requested in applyMediaSource. On failure it clears
 * showAltControls and shows the text title instead of the logo; on success it also puts the loaded
 * drawable into qualityIcon.
 */
package app.player;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ThumbnailLoadListener implements RequestListener<Drawable> {

    final ExoPlayerController controller;

    ThumbnailLoadListener(ExoPlayerController controller) {
        this.controller=controller;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        controller.activity.showAltControls = false;
        controller.activity.programLogo.setVisibility(View.GONE);
        controller.activity.programText.setVisibility(View.VISIBLE);
        // Returning false in both callbacks lets Glide go on with its normal handling of the
        // target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        controller.activity.binding.qualityIcon.setImageDrawable(resource);
        return false;
    }
}
