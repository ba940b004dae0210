/*
 * Displays a playlist as rails through RailAdapter, with PlaylistDetailViewModel holding the items
 * and handling page, share and dialog logic. Changes reach the adapter from three sources. One is
 * an ExoPlayer DownloadManager listener registered from onCreate to onDestroy. Another is a queue
 * listener on the download repository, replaced on each view setup. The third is LiveData from the
 * view model and a MusicPlayerViewModel scoped to this fragment. When the view model reports
 * loaded rails, a NewDialogModel is built, and coded dialog events then drive its dialogs.
 */
package app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.PlaylistDetailRespModel;
import com.norretra.ios.service.repository.model.resp.PlaylistRespModel;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.EventTwoParameter;
import com.norretra.ios.utils.MusicEvent;
import com.norretra.ios.utils.NewDialogModel;
import com.norretra.ios.utils.NewDialogModelEvent;

import app.callback.DetailViewModel;
import app.callback.PageListener;
import app.callback.DownloadQueueListener;
import app.callback.PlaylistEventListener;

import app.base.BaseFragment;

import app.binding.FragmentPlaylistBinding;

import app.rails.RailAdapter;

import app.manager.NavigationBridge;

import app.onboarding.PageWindow;

import app.viewmodel.MusicPlayerViewModel;

import app.config2.DownloadUtil;

import app.viewmodel3.PlaylistDetailViewModel;

import java.util.List;

/**
 * Screen for a playlist's rails. It forwards page and pager callbacks to PlaylistDetailViewModel and
 * refreshes RailAdapter when downloads or repository events report changes.
 */
public class PlaylistFragment extends BaseFragment<PlaylistDetailViewModel, FragmentPlaylistBinding> implements DetailViewModel, PageListener {

    /**
     * Holds the queue listener so that the same instance can be removed before it is replaced and
     * again in onDestroy.
     */
    private DownloadQueueListener pageListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_playlist;
    }
    @Override
    protected Class<PlaylistDetailViewModel> getViewModelClass() {
        return PlaylistDetailViewModel.class;
    }
    /**
     * Assigned in setupAdapter. Callbacks such as onDataChanged, handleStatus and the download
     * listener all use it.
     */
    public RailAdapter adapter;

    @Override
    public void onPageSelected(int index) {
        // Passes the page index to the view model unchanged.
        viewModel.onItemPlayed(index);
    }

    @Override
    public void onPageChanged(int index) {
        viewModel.onItemClicked(index);
    }

    public void onRetry() {
        // Retrying is handled by the view model's onShuffle.
        viewModel.onShuffle();
    }

    public void onDataChanged() {
        // Rebinds the whole list before clearing the loading flag, so the loading state ends only
        // after the new data is in the adapter.
        adapter.notifyDataSetChanged();
        viewModel.setLoading(false);
    }
    public DownloadManager.Listener downloadListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Created before super.onCreate and added to the shared DownloadManager, so it receives
        // download changes for the fragment's whole lifetime until onDestroy removes it.
        downloadListener = new DownloadManager.Listener() {
            private void refreshItem(Integer integer) {
                adapter.notifyItemChanged(integer);
            }
            @Override
            public void onDownloadChanged(DownloadManager downloadManager, Download download, @Nullable Exception finalException) {
                // Reacts only to completed downloads while a view exists. getViewLifecycleOwner
                // throws when there is no view, so the getView check must come first.
                if (download.state == Download.STATE_COMPLETED && getView() != null) {
                    // The view model answers with LiveData of an adapter position, and each
                    // emitted position refreshes just that item.
                    viewModel.getDownloadProgress(download).observe(getViewLifecycleOwner(),this::refreshItem);
                }
            }
        };

        DownloadUtil.getInstance().getDownloadManager().addListener(downloadListener);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Both listeners are removed here because both are registered on singletons that outlive
        // this fragment.
        DownloadUtil.getInstance().getDownloadManager().removeListener(downloadListener);
        DownloadUtil.getInstance().getDownloadRepository().removeQueueListener(pageListener);

        super.onDestroy();
    }
    private NewDialogModel dialogModel;

    @Override
    protected void setupViews() {
        binding.setViewModel(viewModel);
        // Dialog events are observed with the fragment as owner, while observeViewModel uses the
        // view lifecycle owner.
        observeDialogEvents();
        observeViewModel();
        setupView();
    }

    private void createDialogModel(ListRailsModel listRailsModel) {
        // On an index change, the callbacks store the index in selectedIndex and show the main
        // dialog again. Moving or clearing closes the create-playlist dialog. Confirm closes the
        // main dialog before creating the playlist with the given name. onClickCreate empties the
        // name input before showing the create dialog.
        dialogModel = new NewDialogModel(requireActivity(), listRailsModel, new PlaylistEventListener() {
            @Override
            public void onIndexChanged(int indexByKey) {
                viewModel.selectedIndex = indexByKey;
                dialogModel.dialog.show();
            }

            @Override
            public void onItemMoved(long fromId, int toIndex) {
                dialogModel.createPlaylistDialog.dismiss();
            }

            @Override
            public void onCleared() {
                dialogModel.createPlaylistDialog.dismiss();
            }

            @Override
            public void clickAndClose(int position, PlaylistRespModel item) {
                viewModel.onItemRemove(position);
            }

            @Override
            public void confirm(String name) {
                dialogModel.dialog.dismiss();
                viewModel.createPlaylist(name);
            }

            @Override
            public void onClickCreate() {
                dialogModel.inputDialogViewModel.input.set("");
                dialogModel.createPlaylistDialog.show();

            }

            @Override
            public void openPlaylist(Long id, boolean like, String name) {
                NavigationBridge.getInstance().openPlaylist(false, id, like, name);
            }

        });
    }

    private void setupView() {
        if (getArguments() != null) {
            // A missing TYPE argument reads as 0 and so shows the empty-playlist badge; any other
            // value shows the other badge.
            if (getArguments().getInt("TYPE") == 0)
                binding.badgeImage.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_empty_playlist));
            else
                binding.badgeImage.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_my_tentime));
        }
        setupAdapter();
        // Loads the content after the adapter exists, so results arriving through the observers
        // have an adapter to update.
        viewModel.restoreArguments();
        // Replace the previously registered refresh listener
        DownloadUtil.getInstance().getDownloadRepository().removeQueueListener(pageListener);
        // A method reference creates a new object on each call, so this field is the only handle
        // for removing this registration later.
        pageListener = this::onRefreshRequested;
        DownloadUtil.getInstance().getDownloadRepository().addQueueListener(pageListener);
    }

    /** Shows the playlist again from the server, after it changed elsewhere (songs added from search). */
    public void observeToggleEvent() {
        // Guards calls made before the view model has been created.
        if (viewModel != null) {
            viewModel.restoreArguments();
        }
    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();

    }

    private void onRefreshRequested(int dataAdapter) {
        // Only the value 0 asks for a refresh. The refresh runs through uiHandler instead of
        // inline.
        if (dataAdapter == 0) {
            uiHandler.post(this::refreshAdapter);
        }
    }

    private void onMusicEvent(Event event) {
        // peekContent does not consume the event, so the adapter and listAdapterHolder both
        // receive every music event, including re-deliveries.
        adapter.onMusicEvent((MusicEvent) event.peekContent());
        viewModel.listAdapterHolder.onMusicEvent((MusicEvent) event.peekContent());
    }

    private void onResultEvent(EventTwoParameter confirmEvent) {
        // The event is handled once. Its first content is cast to Boolean and its second to
        // String.
        if (confirmEvent.getContentIfNotHandled() != null) {
            handleStatus((Boolean) confirmEvent.peekContent(), (String) confirmEvent.peekSecondContent());
        }
    }

    private void onRailsLoaded(Event event) {
        // A new dialog model is built for each fresh rails event and replaces the previous one.
        if (event.getContentIfNotHandled() != null) {
            createDialogModel((ListRailsModel) event.peekContent());
        }
    }

    /**
     * Events that arrive before any rails event has built the dialog model are dropped, since
     * every action needs it.
     */
    private void onDialogAction(Event event) {
        if (event.getContentIfNotHandled() != null) {
            NewDialogModelEvent dialogEvent = (NewDialogModelEvent) event.peekContent();
            if (dialogModel != null) {
                switch (dialogEvent.getAction()) {
                    // Action 1 re-runs setupView on the main dialog.
                    case 1:
                        if (dialogModel != null && dialogModel.dialog != null) {
                            dialogModel.setupView(dialogModel.dialog);
                        }
                        break;

                    // Action 2 shows the create dialog with an empty input when the flag is true
                    // and hides it when false.
                    case 2:
                        if (dialogEvent.getBooleanAction()) {
                            dialogModel.inputDialogViewModel.input.set("");
                            dialogModel.createPlaylistDialog.show();
                        } else {
                            dialogModel.createPlaylistDialog.hide();
                        }
                        break;

                    case 3:
                        // Action 3 stores the like flag on the dialog model.
                        dialogModel.isLike = dialogEvent.getBooleanAction();

                        break;

                    // Action 4 shows or hides the new-item dialog according to the flag.
                    case 4:
                        if (dialogEvent.getBooleanAction()) {
                            dialogModel.createNewDialog.show();
                        } else {
                            dialogModel.createNewDialog.hide();
                        }
                        break;

                    // Action 5 hands a new playlist list to the selection view model.
                    case 5:
                        dialogModel.selectPlayListViewModel.setPlaylist(dialogEvent.getPlaylist());

                        break;

                    case 6:
                        if (dialogModel != null) {
                            dialogModel.updateHideDownload(dialogEvent.getBooleanAction());
                        }
                        break;

                    case 7:
                        // Action 7 sets the total of the playlist at the event's index, which must
                        // be within the playlists list. It then refreshes the list and closes the
                        // create dialog.
                        dialogModel.selectPlayListViewModel.playlists.get(dialogEvent.getCurrentIndex()).setTotal(dialogEvent.getTotal());
                        dialogModel.selectPlayListViewModel.playlistAdapter.notifyDataSetChanged();

                        dialogModel.createPlaylistDialog.dismiss();
                        break;

                    case 8:
                        // Action 8 reuses getCurrentIndex as the value for the input dialog's
                        // title label.
                        dialogModel.inputDialogViewModel.titleLabel.set(dialogEvent.getCurrentIndex());

                        break;

                    case 9:
                        // Action 9 records the id of the playlist at the given index as the
                        // current playlist.
                        viewModel.currentPlaylistId = dialogModel.selectPlayListViewModel.playlists.get(dialogEvent.getCurrentIndex()).getId();
                        break;
                }
            }
        }
    }

    private void handleStatus(Boolean status, String error) {
        // status is unboxed, so it must be non-null. True refreshes the list; false with an error
        // string passes that string to setQuery; false with a null error does nothing.
        if (status) {
            adapter.notifyDataSetChanged();
        } else if (error != null) {
            adapter.setQuery(error);
        }
    }

    private void setupAdapter() {
       // ViewModelProvider(this) scopes the player view model to this fragment, and its events are
       // observed for as long as the view lives.
       new ViewModelProvider(this).get(MusicPlayerViewModel.class).getPlayerEvents().observe(getViewLifecycleOwner(), this::onMusicEvent);

        // The adapter receives the view model's railItems and railModels lists, plus this fragment
        // as both callback arguments.
        List<ListRailsModel> items = viewModel.uiState.railItems;
        List<PageWindow> pageWindow = viewModel.uiState.railModels;
        adapter = new RailAdapter(items,pageWindow,requireContext(),this,this);
        binding.messageList.setAdapter(adapter);

    }

    private void observeViewModel() {
        // These observers use the view lifecycle owner, so they stop when the view is destroyed
        // and are added again on the next setup.
        viewModel.getPlaylistDetailLiveData().observe(getViewLifecycleOwner(), this::onPlaylistDetailLoaded);
        viewModel.getPlaylistIdData().observe(getViewLifecycleOwner(), this::shareSong);
        viewModel.getTitleResData().observe(getViewLifecycleOwner(), this::showMessage);
        viewModel.getConfirmEvent().observe(getViewLifecycleOwner(), this::onResultEvent);
        viewModel.getRailsEvent().observe(getViewLifecycleOwner(), this::onRailsLoaded);
    }

    private void showMessage(Integer resId) {
        // The resource id is resolved to a string and stored as the playlist name.
        viewModel.setPlaylistName(getString(resId));
    }


    private void observeDialogEvents() {
        viewModel.getDialogEvents().observe(this, this::onDialogAction);
    }

    private void shareSong(Long shareId) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The share text is the share_body_music string, a space and a song URL ending in the id;
        // for example, an id of 42 ends the URL with /42.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_body_music) + " https://music.example/music/songs/" + shareId);
        intent.setType("text/plain");
        // The chooser lets the user pick the app that receives the plain-text share.
        startIntentFromActivity(Intent.createChooser(intent, getString(R.string.share_via)));
    }

    private void onPlaylistDetailLoaded(PlaylistDetailRespModel playlistDetailRespModel) {
        // The loaded model itself is not read here; its arrival triggers a full refresh and clears
        // the loading state.
        onDataChanged();
    }



}
