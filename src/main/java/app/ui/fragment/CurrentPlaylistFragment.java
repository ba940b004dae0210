/*
 * Shows the current playlist in one list, fed from one of two LibraryViewModel sources chosen by
 * the audio player's live mode. Outside live mode the rails data fills a NowPlayingAdapter; in
 * live mode the items data fills a CurrentPlaylistAdapter. Player events come from the
 * MusicPlayerViewModel scoped to the hosting activity, and each event is handed to whichever
 * adapter matches the live mode.
 */
package app.ui.fragment;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.utils.Event;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.MusicEvent;

import app.base.BaseFragment;

import app.analytics.AudioPlayer;

import java.util.ArrayList;
import java.util.List;

import app.binding.FragmentCurrentPlaylistBinding;

import app.rails.CurrentPlaylistAdapter;
import app.rails.NowPlayingAdapter;

import app.manager.NavigationBridge;

import app.model.AdvertisementConfig;

import app.viewmodel.MusicPlayerViewModel;

import app.viewmodel3.LibraryViewModel;

public class CurrentPlaylistFragment extends BaseFragment<LibraryViewModel, FragmentCurrentPlaylistBinding> {


    public List<ListRailsModel> rails=new ArrayList<>();
    public List<AdvertisementConfig> tracks=new ArrayList<>();
    private NowPlayingAdapter playlistAdapter;
    private CurrentPlaylistAdapter trackAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_current_playlist;
    }

    @Override
    protected Class<LibraryViewModel> getViewModelClass() {
        return LibraryViewModel.class;
    }

    private static void onClick(View v) {
    }

    private void onMusicEvent(Event<MusicEvent> event) {

        dispatchEvent(event.peekContent());
    }

    /**
     * Each new rails list replaces the adapter outright instead of updating it. updateRails is the
     * path that keeps the current adapter and only swaps its songs.
     */
    private void setRails(List<ListRailsModel> rails) {

        this.rails = rails;

        playlistAdapter=new NowPlayingAdapter(requireContext(),this.rails);
        binding.list.setAdapter(playlistAdapter);


    }

    private void setTracks(List<AdvertisementConfig> tracks) {

        this.tracks=tracks;
        trackAdapter = new CurrentPlaylistAdapter(requireContext(), this.tracks);
        binding.list.setAdapter(trackAdapter);

    }

    /**
     * Live mode is checked once per call, so only one of the two sources is observed. A later
     * change of mode does not switch which data this view follows.
     */
    private void observeList() {

        if(!AudioPlayer.getInstance().isLiveMode())
            viewModel.getRailsData().observe(this,this::setRails);
        else
            viewModel.getItemsData().observe(this,this::setTracks);
    }

    private void observeMusic() {
        // Because requireActivity() is the provider owner, this yields the activity's instance,
        // shared with anything else in that activity that asks for MusicPlayerViewModel.
        new ViewModelProvider(requireActivity()).get(MusicPlayerViewModel.class).getPlayerEvents().observe(this, this::onMusicEvent);

    }

    private void dispatchEvent(MusicEvent event) {
       // Live mode is read again for each event; events are skipped until the matching adapter exists.
       if(!AudioPlayer.getInstance().isLiveMode()) {
        if (playlistAdapter != null) playlistAdapter.onMusicEvent(event);
       } else if (trackAdapter != null)
           trackAdapter.onMusicEvent(event);

    }

    public void enableShuffle() {

        NavigationBridge.getInstance().openCurrentPlaylistSection(true);
    }

    /**
     * Pushes a new song list into the existing NowPlayingAdapter. It does nothing before the view
     * model is set or before the first rails data has created that adapter, and it never touches
     * the live-mode adapter.
     */
    public void updateRails(List<ListRailsModel> rails) {

        if (viewModel != null) {
            if (playlistAdapter != null) {
                playlistAdapter.setSongs(rails);
            }
        }
    }

    @Override
    protected void setupViews() {
        observeList();
        observeMusic();

        binding.setViewModel(viewModel);
        FireBaseEventUtils.fireScreenEvent(getActivity(), "current playlist");
    }

    @Override
    public void onViewReady() {

        binding.emptyContainer.setOnClickListener(CurrentPlaylistFragment::onClick);
    }


}
