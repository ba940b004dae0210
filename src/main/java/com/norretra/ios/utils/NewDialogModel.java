/*
 * Builds the "more" bottom sheet for one track, together with a full-screen playlist picker and a
 * create-playlist input dialog, all created in the constructor. None of the dialogs are shown
 * here. Callers show and dismiss them through the public fields. The class registers itself as
 * listener for the picker and the input view models, and relays each of their callbacks to a
 * single PlaylistEventListener, renaming some of them on the way. The bottom sheet's download rows
 * depend on the track's hide-download flag and on whether it has a video.
 */
package com.norretra.ios.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norretra.ios.ApplicationContext;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;

import app.analytics.AudioPlayer;
import app.callback.ConfirmationListener;
import app.callback.CreateClickListener;
import app.callback.OpenPlaylistListener;
import app.callback.PlaylistEventListener;

import app.binding.MoreBottomSheetBinding;
import app.binding.SelectPlayListBinding;
import app.binding.DialogInputBinding;

import app.ui2.ClipMenuViewModel;
import app.ui2.TitleEditViewModel;

import app.viewmodel3.PlaylistDialogViewModel;

import java.util.Objects;

import app.logging.Logger;

/**
 * Fields are public so callers can show the dialogs and reach the bindings and view models
 * directly.
 */
public class NewDialogModel implements CreateClickListener, OpenPlaylistListener, ConfirmationListener {
    private final Activity activity;
    private final ListRailsModel music;
    private final PlaylistEventListener dialogModelInterface;
    public BottomSheetDialog dialog;
    public Dialog createNewDialog, createPlaylistDialog, confirmationRateDialog;
    public ClipMenuViewModel moreBottomViewModel;
    public MoreBottomSheetBinding moreBottomSheetBinding;
    public PlaylistDialogViewModel selectPlayListViewModel;
    public TitleEditViewModel inputDialogViewModel;
    /**
     * Taken from AudioPlayer's current track rather than from music, and stays false if that
     * lookup throws.
     */
    public boolean isLike;

    public NewDialogModel(Activity activity, ListRailsModel music, PlaylistEventListener dialogModelInterface) {
        this.activity = activity;
        this.music = music;
        this.dialogModelInterface = dialogModelInterface;
        // Everything is built during construction, so music must be non-null here.
        setupDialogPlayer();

    }

    private void setupDialogPlayer() {
        moreBottomSheetBinding = DataBindingUtil.inflate(LayoutInflater.from(ApplicationContext.getAppContext()), R.layout.more_bottom_sheet, null, false);

        moreBottomViewModel = new ClipMenuViewModel(activity);
        dialog = new BottomSheetDialog(activity);
        moreBottomSheetBinding.setViewModel(moreBottomViewModel);
        dialog.setContentView(moreBottomSheetBinding.getRoot());
        // Must run after setContentView, because setupView looks views up through the dialog and
        // requireNonNull throws if they are not there yet.
        setupView(dialog);
        // A null flag counts as hidden; otherwise the video download row appears only when the
        // track has a video.
        if (music.getHideDownload() == null || music.getHideDownload()) {

            moreBottomSheetBinding.videoDownloadView.setVisibility(View.GONE);
            moreBottomSheetBinding.downloadView.setVisibility(View.GONE);
        } else {


            if (music.getVideo() == null) {
                moreBottomSheetBinding.videoDownloadView.setVisibility(View.GONE);
            } else {
                moreBottomSheetBinding.videoDownloadView.setVisibility(View.VISIBLE);

            }
            moreBottomSheetBinding.downloadView.setVisibility(View.VISIBLE);
        }
        {
            createNewDialog = new Dialog(activity,
                    android.R.style.Theme_Black_NoTitleBar);


            // This instance is passed for both listener roles, and the anonymous subclass makes
            // the back action dismiss the picker dialog.
            selectPlayListViewModel = new PlaylistDialogViewModel(
                    activity, this,
                    this) {


                @Override
                public void onClickBack() {
                    createNewDialog.dismiss();
                }
            };


            SelectPlayListBinding selectPlayListBinding = (SelectPlayListBinding) DataBindingUtil.inflate(LayoutInflater.from(activity),
                    R.layout.select_play_list, null, false);

            selectPlayListBinding.setItem(selectPlayListViewModel);

            createNewDialog.setContentView(selectPlayListBinding.getRoot());

            createPlaylistDialog = new Dialog(activity, R.style.CreatePlaylist_Dialog);


            // Passing this as the listener routes the input dialog's confirm and notConfirm
            // callbacks to the methods below.
            inputDialogViewModel = new TitleEditViewModel(
                    activity,
                    R.string.create_playlist, R.string.name,
                    this
            );

            DialogInputBinding dialogBinding =
                    (DialogInputBinding) DataBindingUtil.inflate(LayoutInflater.from(ApplicationContext.getAppContext()), R.layout.dialog_input, null, false);

            dialogBinding.setViewModel(inputDialogViewModel);

            createPlaylistDialog.setContentView(dialogBinding.getRoot());

            Helper.setPlayListDailog(createNewDialog, selectPlayListBinding.getRoot());


        }


    }

    @Override
    public void onClickCreate() {

        this.dialogModelInterface.onClickCreate();
    }

    @Override
    public void openPlaylist(Long listId, boolean isLastPlaylist, String playlistName) {

        this.dialogModelInterface.openPlaylist(listId, isLastPlaylist, playlistName);
    }

    @Override
    public void confirm(String message) {
        this.dialogModelInterface.confirm(message);

    }

    @Override
    public void notConfirm(View view) {
        // Relayed as onCleared, and the view argument is dropped.
        this.dialogModelInterface.onCleared();
    }

    @Override
    public void clickAndClose(int position, PlaylistRespModel selectedItem) {
        this.dialogModelInterface.clickAndClose(position, selectedItem);
    }

    public void viewMorePlaylist(int songOwnerId) {
        // Relayed under a different name, onIndexChanged, with the owner id unchanged.
        this.dialogModelInterface.onIndexChanged(songOwnerId);
    }

    public void deleteSongFromPlaylist(long playlistId, int musicId) {
        // Relayed as onItemMoved with the same playlist and music ids.
        this.dialogModelInterface.onItemMoved(playlistId, musicId);

    }

    public void setupView(BottomSheetDialog mBottomSheetDialog) {
        View closeSheet = mBottomSheetDialog.findViewById(R.id.tvTitle);
        Objects.requireNonNull(closeSheet);
        ((TextView) closeSheet).setText(music.getSingers() + " - " + music.getName() + " - " + music.getYear());
        View musicDesc = mBottomSheetDialog.findViewById(R.id.description);
        Objects.requireNonNull(musicDesc);
        ((TextView) musicDesc).setText(music.getDescription());


        // Only this line and the like-state lookup below are guarded; a missing title or
        // description view still throws.
        try {
            View playListDate = mBottomSheetDialog.findViewById(R.id.tvDescription);
            Objects.requireNonNull(playListDate);
            ((TextView) playListDate).setText(activity.getString(R.string.song) + " 1 | " + music.getDuration() + " " + activity.getString(R.string.min) + " | " + "12/7/2001");
        } catch (Exception e) {
            Logger.logError(e);
        }


        Helper.LoadImage((ProgressBar) mBottomSheetDialog.findViewById(R.id.loading), (ImageView) mBottomSheetDialog.findViewById(R.id.imgAlbum), Helper.getImageWithSid(music.getThumbnail(), ApplicationContext.getAppContext(), 0), R.drawable.default_1_1, 0, null);


        // Any exception here, such as a missing current track, is logged and leaves the label as
        // it was.
        try {
            isLike = AudioPlayer.getInstance().getCurrentTrack().getAddedToList();
            moreBottomViewModel.addToMyTenTimeLabel.set(isLike ? R.string.remove_from_tentime : R.string.add_to_my_tenTime);

        } catch (Exception e) {
            Logger.logError(e);
        }

    }

    /**
     * Repeats the constructor's visibility rule, but with the caller's flag in place of
     * music.getHideDownload(), so it can refresh the sheet after construction.
     */
    public void updateHideDownload(boolean isExplicit) {
        if (isExplicit) {
            moreBottomSheetBinding.videoDownloadView.setVisibility(View.GONE);
            moreBottomSheetBinding.downloadView.setVisibility(View.GONE);
        } else {

            if (music.getVideo() == null) {
                moreBottomSheetBinding.videoDownloadView.setVisibility(View.GONE);
            } else {
                moreBottomSheetBinding.videoDownloadView.setVisibility(View.VISIBLE);

            }
            moreBottomSheetBinding.downloadView.setVisibility(View.VISIBLE);
        }

    }
}
