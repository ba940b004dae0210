/*
 * Lets a screen answer the playlist dialog callbacks of NewDialogModel by subclassing. The
 * constructor casts the context to an Activity and passes null as the listener, and all seven
 * callbacks are declared abstract again, so each subclass must implement every one of them.
 */
package com.norretra.ios.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;

/**
 * The playlist dialogs of {@link NewDialogModel} for a screen that answers their callbacks itself
 * instead of through a PlaylistEventListener.
 */
public abstract class DialogModel extends NewDialogModel {

    public DialogModel(Context context, ListRailsModel music) {
        // The context must be an Activity, or the cast throws ClassCastException.
        super((Activity) context, music, null);
    }

    @Override
    public abstract void clickAndClose(int position, PlaylistRespModel selectedItem);

    @Override
    public abstract void onClickCreate();

    @Override
    public abstract void confirm(String message);

    @Override
    public abstract void notConfirm(View view);

    @Override
    public abstract void viewMorePlaylist(int songOwnerId);

    @Override
    public abstract void openPlaylist(Long listId, boolean isLastPlaylist, String playlistName);

    @Override
    public abstract void deleteSongFromPlaylist(long playlistId, int musicId);
}
