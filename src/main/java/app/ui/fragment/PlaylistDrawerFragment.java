/*
 * Shows the user's playlists in a drawer list and handles creating, renaming and deleting them
 * through PlaylistViewModel. setupViews binds the view model; initViews then subscribes to the
 * view model's LiveData, builds the adapter over the shared playlists list and hides the title and
 * menu when opened from home; dialog actions are observed last. The view model emits full lists,
 * single inserts or renames, removed positions, and delete or loading flags, and each observer
 * edits playlists in place and notifies the adapter to match. dialogModel is built when a rails
 * event arrives or at the first dialog action, and it owns the create, rename and playlist-picking
 * dialogs.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.DialogModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.EventThreeParameter;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.NewDialogModel;
import com.norretra.ios.utils.NewDialogModelEvent;

import app.callback.ChoiceListener;
import app.callback.CreatePlaylistListener;
import app.callback.OpenPlaylistListener;
import app.callback.PlaylistEventListener;

import app.base.BaseFragment;

import app.binding.FragmentDrawerPlayListBinding;
import app.manager.NavigationBridge;
import app.rails.PlaylistAdapter;
import app.viewmodel3.PlaylistViewModel;

import java.util.ArrayList;
import java.util.List;

public class PlaylistDrawerFragment extends BaseFragment<PlaylistViewModel, FragmentDrawerPlayListBinding>
        implements OpenPlaylistListener, CreatePlaylistListener {
    /**
     * Backing list of the adapter; final, so every update clears, adds or removes in place.
     */
    public final List<PlaylistRespModel> playlists = new ArrayList<>();
    public PlaylistAdapter playlistAdapter;
    /**
     * Null until setupDialogModel runs; each rails event replaces it with a model for that rail.
     */
    private NewDialogModel dialogModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_drawer_play_list;
    }

    @Override
    protected Class<PlaylistViewModel> getViewModelClass() {
        return PlaylistViewModel.class;
    }

     @Override
  public void clickAndClose(int position, PlaylistRespModel playlistRespModel) {}

     /**
      * Does nothing while viewModel is still null.
      */
     public void refreshPlaylists() {
    if (viewModel != null) {
      viewModel.refreshPlaylists();
    }
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Logs a "playlist" screen event every time the view is created, before the base class
        // inflates it.
        FireBaseEventUtils.fireScreenEvent(getActivity(), "playlist");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

     @Override
  public void openPlaylist(Long playlistId, boolean download, String PlaylistName) {

            // Passes the id, download flag and name on to NavigationBridge with a leading false.
            // The dialog listener and the new-playlist path make the same call.
            NavigationBridge.getInstance().openPlaylist(false, playlistId, download, PlaylistName);
        }

    /**
     * Triggered by the playlist-name LiveData. For a name such as "Road Trip" the title is the
     * delete string, a space, then "Road Trip". Yes deletes the playlist chosen earlier through
     * selectPlaylist; No calls setDialogVisible(true), which dismisses confirmDialog.
     */
    private void confirmDeletePlaylist(String playlistName) {
        String title = getString(R.string.delete) + " " + playlistName;
        showConfirmPopup(new ChoiceListener() {
            @Override
            public void no(View view) {
                setDialogVisible(true);
            }

            @Override
            public void yes(View view) {
                viewModel.deleteSelectedPlaylist();
            }
        }, new DialogModel(getString(R.string.cancel), getString(R.string.delete),
                title, getString(R.string.delete_playlist_msg)), true);
    }

    /**
     * Wires the dialog callbacks. A move or a clear dismisses the create dialog, confirm dismisses
     * the main dialog and submits the typed name, and create opens the create dialog with empty
     * input.
     */
    private void setupDialogModel(ListRailsModel listRail) {
        dialogModel = new NewDialogModel(requireActivity(), listRail, new PlaylistEventListener() {
            @Override
            public void clickAndClose(int position, PlaylistRespModel playlistRespModel) {

            }

            @Override
            public void onItemMoved(long itemId, int playlistId) {
                // Inside the listener, dialogModel is the field read at call time, so it is
                // whichever model is current when the callback fires.
                dialogModel.createPlaylistDialog.dismiss();
            }

            @Override
            public void onCleared() {
                dialogModel.createPlaylistDialog.dismiss();
            }

            @Override
            public void confirm(String name) {
                dialogModel.dialog.dismiss();
                viewModel.submitPlaylistName(name);

            }

            @Override
            public void onClickCreate() {
              // The input is cleared first, so the create dialog never opens showing an earlier
              // name.
              dialogModel.inputDialogViewModel.input.set("");
                dialogModel.createPlaylistDialog.show();
            }

            @Override
            public void onIndexChanged(int position) {

            }

            @Override
            public void openPlaylist(Long playlistId, boolean download, String PlaylistName) {

                NavigationBridge.getInstance().openPlaylist(false, playlistId, download, PlaylistName);
            }


        });
    }

    /**
     * The index comes from the position LiveData; later items shift down by one, and the empty
     * flag is updated from the new size.
     */
    private void removePlaylist(int index) {
        playlists.remove(index);
        playlistAdapter.notifyDataSetChanged();
        viewModel.setEmptyFlag(playlists.isEmpty());
    }

    /**
     * True dismisses confirmDialog; false shows it only if it is not already showing. Both
     * branches do nothing when confirmDialog is null.
     */
    private void setDialogVisible(Boolean on) {
        if (on && confirmDialog != null) {
            confirmDialog.dismiss();
        } else if (confirmDialog != null && !confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    /**
     * Replaces the whole list, then lets the view model recompute its empty state from it.
     */
    private void updatePlaylists(List<PlaylistRespModel> models) {
        playlists.clear();
        playlists.addAll(models);
        playlistAdapter.notifyDataSetChanged();
        viewModel.updateEmptyState(playlists);
    }

    /**
     * An update renames the entry at position and refreshes that row. An insert appends the
     * playlist, clears the empty flag, notifies the new last row and the row before it, then opens
     * the new playlist. For example, with 3 existing playlists the new one lands at index 3 and
     * row 2 is refreshed.
     */
    private void handlePlaylistChange(PlaylistRespModel data, Boolean isUpdate, Integer position) {
        if (isUpdate) {
            playlists.get(position).setName(data.getName());
            playlistAdapter.notifyItemChanged(position);
        } else {
            playlists.add(data);
            viewModel.setEmptyFlag(false);
            playlistAdapter.notifyItemInserted((playlists.size() - 1));
            playlistAdapter.notifyItemChanged(playlists.size() - 2);
            NavigationBridge.getInstance().openPlaylist(false, data.getId(), false, data.getName());
        }
    }

    private void initViews() {
        observePlaylists();
        setupAdapter();
        hideControlsIfFromHome();
    }

    /**
     * The three payloads are the playlist, the update flag and the position, in that order.
     */
    private void onPlaylistEvent(EventThreeParameter playlistEvent) {
        if (playlistEvent.getContentIfNotHandled() != null) {
            handlePlaylistChange(
                    (PlaylistRespModel) playlistEvent.peekContent(),
                    (Boolean) playlistEvent.peekSecondContent(),
                    (Integer) playlistEvent.peekThirdContent()
            );
        }
    }

    /**
     * Each rails event rebuilds dialogModel for the rail it carries.
     */
    private void onListRailsEvent(Event<ListRailsModel> event) {
        if (event.getContentIfNotHandled() != null) {
            setupDialogModel(event.peekContent());
        }
    }

    /**
     * Ensures a dialogModel exists, building one around an empty ListRailsModel if needed, then
     * dispatches on the action code. Codes not listed are ignored.
     */
    private void onDialogActionEvent(Event<NewDialogModelEvent> dialogEvent) {
        if (dialogEvent.getContentIfNotHandled() != null) {
            NewDialogModelEvent dialogEventContent = dialogEvent.peekContent();

            if (dialogModel == null) {
                setupDialogModel(new ListRailsModel());
            }

            // Action codes as sent in NewDialogModelEvent
            switch (dialogEventContent.getAction()) {
                case 10:
                    // Renaming reuses the create dialog, retitled and prefilled with the current
                    // name from the event.
                    dialogModel.inputDialogViewModel.titleLabel.set(R.string.rename_playlist);
                    dialogModel.inputDialogViewModel.input.set(dialogEventContent.getText());
                    dialogModel.createPlaylistDialog.show();
                    break;

                case 3:
                    dialogModel.isLike = dialogEventContent.getBooleanAction();
                    break;

                case 6:
                    if (dialogModel != null) {
                        dialogModel.updateHideDownload(dialogEventContent.getBooleanAction());
                    }
                    break;

                case 5:
                    dialogModel.selectPlayListViewModel.setPlaylist(dialogEventContent.getPlaylist());
                    break;

                // True shows the new-playlist dialog; false hides it.
                case 4:
                    if (dialogEventContent.getBooleanAction()) {
                        dialogModel.createNewDialog.show();
                    } else {
                        dialogModel.createNewDialog.hide();
                    }
                    break;

                case 2:
                    if (dialogEventContent.getBooleanAction()) {
                        dialogModel.inputDialogViewModel.input.set("");
                        dialogModel.createPlaylistDialog.show();
                    } else {
                        dialogModel.createPlaylistDialog.hide();
                    }
                    break;

                case 11:
                    // The title label is set from the event's getCurrentIndex value, and the
                    // dialog opens with empty input.
                    dialogModel.inputDialogViewModel.titleLabel.set(dialogEventContent.getCurrentIndex());
                    dialogModel.inputDialogViewModel.input.set("");
                    dialogModel.createPlaylistDialog.show();
                    break;

                case 1:
                    if (dialogModel != null && dialogModel.dialog != null) {
                        dialogModel.setupView(dialogModel.dialog);
                    }
                    break;
            }
        }
    }
    private void setupAdapter() {
        playlistAdapter = new PlaylistAdapter(playlists, this, requireContext(), true, this, true) {
            @Override
            protected void onPlaylistMenuClick(PlaylistRespModel playlistRespModel, int position) {
                // A menu click records the playlist and its position in the view model, requests
                // its download, then calls toggleAuxDialog(false), which shows playlistSheetDialog
                // if it exists and is hidden.
                viewModel.selectPlaylist(playlistRespModel, position);
                viewModel.downloadPlaylist(playlistRespModel);
                toggleAuxDialog(false);
            }
        };

        binding.itemList.setAdapter(playlistAdapter);
    }

    private void observePlaylists() {
        // A playlist name triggers the delete confirmation, the delete status drives
        // confirmDialog, the loading flag drives playlistSheetDialog, and a position removes that
        // row.
        viewModel.getPlaylistsLiveData().observe(this, this::updatePlaylists);
        viewModel.getPlaylistNameLiveData().observe(this, this::confirmDeletePlaylist);
        viewModel.getPlaylistEventLiveData().observe(this, this::onPlaylistEvent);
        viewModel.getDeleteStatusLiveData().observe(this, this::setDialogVisible);
        viewModel.getLoadingLiveData().observe(this, b -> toggleAuxDialog(b));
        viewModel.getPositionLiveData().observe(this, pos -> removePlaylist((int)pos));
        viewModel.getRailsEvent().observe(this, this::onListRailsEvent);
    }
    private void observeDialogActions() {
          // Kept apart from observePlaylists; setupViews registers it after initViews.
          viewModel.getDialogEventLiveData().observe(this, this::onDialogActionEvent);
      }

    private void hideControlsIfFromHome() {
        // FROM_HOME defaults to false, so the title and menu button stay visible unless the caller
        // sets it.
        if (getArguments() != null && getArguments().getBoolean("FROM_HOME", false)) {
            binding.itemTitle.setVisibility(View.GONE);
            binding.menuButton.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern as setDialogVisible, applied to playlistSheetDialog: true dismisses it, and
     * false shows it only if it is hidden.
     */
    private void toggleAuxDialog(Boolean on) {
        if (on && playlistSheetDialog != null) {
            playlistSheetDialog.dismiss();
        } else if (playlistSheetDialog != null && !playlistSheetDialog.isShowing()) {
            playlistSheetDialog.show();
        }
    }

    @Override
    protected void setupViews() {
        binding.setListItemState(viewModel);
        initViews();

        observeDialogActions();
    }


}
