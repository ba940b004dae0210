/*
 * Shows the songs of one downloaded album or playlist and runs bulk actions on the songs the
 * adapter has checked. onViewReady reads the arguments, attaches the adapter to the songs list,
 * subscribes to the view model's one-shot events and only then asks the view model to load the
 * album. When songs arrive, they replace the list's contents and the selection is cleared. Edit
 * mode is the view model's canDownload flag, and toggleEditMode flips it. Delete (after a
 * confirmation), pause and download each act on the checked songs, decoded from their stored JSON,
 * and then flip edit mode again.
 */
package app.ui;

import android.view.View;

import com.google.gson.Gson;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.DialogModel;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.room.roomModel.CachingEpisodeDownloadModel;
import com.norretra.ios.utils.Event;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import app.binding.ActivityDownloadMusicAlbumePlayListBinding;
import app.callback.ChoiceListener;
import app.config2.CacheController;
import app.config2.DownloadUtil;
import app.rails.AlbumDownloadAdapter;
import app.viewmodel.AlbumDownloadViewModel;

/**
 * The downloads of one album or playlist, opened from the music downloads list (arguments
 * {@code ID}: the download row's id, {@code NAME}: its title): its songs, each playable from the
 * cache, and an edit mode to delete, pause or download again the checked songs.
 */
public class AlbumDownloadFragment extends BaseFragment<AlbumDownloadViewModel, ActivityDownloadMusicAlbumePlayListBinding> {

    /**
     * Handed to the adapter once. onSongsLoaded refills it in place and never reassigns it.
     */
    private final ArrayList<CachingEpisodeDownloadModel> songs = new ArrayList<>();
    private AlbumDownloadAdapter adapter;
    /**
     * The album's download row id. It is used for the first load, for each delete and for the
     * reload after a delete.
     */
    private long albumId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_music_albume_play_list;
    }

    @Override
    protected Class<AlbumDownloadViewModel> getViewModelClass() {
        return AlbumDownloadViewModel.class;
    }

    @Override
    protected void setupViews() {
        binding.setItem(viewModel);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // A missing ID argument reads as 0.
        albumId = requireArguments().getLong("ID");
        String name = requireArguments().getString("NAME", "");
        adapter = new AlbumDownloadAdapter(requireActivity(), songs, viewModel, name);
        binding.trackList.setAdapter(adapter);
        viewModel.getEpisodeList().observe(getViewLifecycleOwner(), this::onSongsLoaded);
        // The play event toggles edit mode here; it does not start playback.
        viewModel.getPlayEvents().observe(getViewLifecycleOwner(), event -> onEvent(event, this::toggleEditMode));
        viewModel.getSelectAllEvents().observe(getViewLifecycleOwner(), event -> onEvent(event, () -> adapter.selectAll(true)));
        viewModel.getDeselectAllEvents().observe(getViewLifecycleOwner(), event -> onEvent(event, () -> adapter.selectAll(false)));
        viewModel.getDeleteEvents().observe(getViewLifecycleOwner(), event -> onEvent(event, this::confirmDelete));
        viewModel.getRemoveEvents().observe(getViewLifecycleOwner(), event -> onEvent(event, this::pauseChecked));
        viewModel.getDownloadDialogEvents().observe(getViewLifecycleOwner(), event -> onEvent(event, this::downloadChecked));
        // A download event closes the screen through the activity's back handling.
        viewModel.getDownloadEvents().observe(getViewLifecycleOwner(), event -> onEvent(event, () -> requireActivity().onBackPressed()));
        // Called last, after every observer is attached.
        viewModel.playAlbum(name, albumId);
    }

    /**
     * The action runs only when getContentIfNotHandled returns non-null. The Boolean payload
     * itself is ignored.
     */
    private static void onEvent(Event<Boolean> event, Runnable action) {
        if (event.getContentIfNotHandled() != null) {
            action.run();
        }
    }

    private void onSongsLoaded(Event<List<CachingEpisodeDownloadModel>> event) {
        if (event.getContentIfNotHandled() != null) {
            songs.clear();
            // peekContent is needed because the check above has already taken the content.
            songs.addAll(event.peekContent());
            // Newly loaded songs start with nothing checked.
            adapter.selectAll(false);
        }
    }

    private void toggleEditMode() {
        // A null flag counts as false, so the first toggle sets the flag to true.
        viewModel.setCanDownload(!Boolean.TRUE.equals(viewModel.canDownload.get()));
        adapter.selectAll(false);
    }

    private List<ListRailsModel> checkedSongs() {
        List<ListRailsModel> checked = new ArrayList<>();
        // Each checked song is rebuilt from its stored JSON into the ListRailsModel that the
        // repository calls take.
        for (CachingEpisodeDownloadModel song : adapter.selectedSongs) {
            checked.add(new Gson().fromJson(song.getModelValue(), ListRailsModel.class));
        }
        return checked;
    }

    private void confirmDelete() {
        // With nothing checked, no confirmation dialog appears.
        if (adapter.selectedSongs.isEmpty()) {
            return;
        }
        showPopupOnActivity(new ChoiceListener() {
            @Override
            public void no(View view) {
                dismissPopup();
            }

            @Override
            public void yes(View view) {
                CacheController repository = DownloadUtil.getInstance().getDownloadRepository();
                for (ListRailsModel song : checkedSongs()) {
                    repository.deleteDownload(song, albumId, false);
                }
                dismissPopup();
                // Leaves edit mode, and the call inside also clears the checks.
                toggleEditMode();
                // The reload runs 300 ms after the delete requests are issued, not after they
                // complete.
                binding.trackList.postDelayed(() -> viewModel.loadAlbumEpisodes(albumId), 300);
            }
        }, new DialogModel(getString(R.string.cancel), getString(R.string.delete), getString(R.string.caution), getString(R.string.confirm_msg_delete_downloads)), true);
    }

    private void pauseChecked() {
        for (ListRailsModel song : checkedSongs()) {
            DownloadUtil.getInstance().getDownloadRepository().pauseDownload(song, false);
        }
        // Edit mode flips once every pause request has been issued.
        toggleEditMode();
    }

    private void downloadChecked() {
        for (ListRailsModel song : checkedSongs()) {
            DownloadUtil.getInstance().getDownloadRepository().startDownload(song, false);
        }
        // Edit mode flips once every download request has been issued.
        toggleEditMode();
    }

    /** Called when the host leaves the foreground with this screen on top. */
    public void pauseFragment() {
    }
}
