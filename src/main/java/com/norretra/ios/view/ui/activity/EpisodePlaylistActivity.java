/*
 * Shows a list of series episodes, channels or video clips, chosen by the TYPE extra, in an
 * immersive full-screen window that keeps the screen on. onCreate calls setupRecyclerView, which
 * picks a four-column grid on tablets or a horizontal list otherwise. It then reads the intent
 * extras and builds one of three adapters, and a delayed scroll brings the current episode or live
 * item into view. The public setup methods reset isPaused and can be called again with new
 * content. On back, a paused state is returned to the caller and the shared audio player may be
 * toggled.
 */
package com.norretra.ios.view.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.service.repository.model.resp.SerieRespModel;
import com.norretra.ios.utils.FireBaseEventUtils;
import com.norretra.ios.utils.Helper;

import app.base.BaseActivity;

import app.analytics.AudioPlayer;

import java.util.ArrayList;
import java.util.List;

import app.binding.ActivityEpisodePlaylistBinding;

import app.rails.VideoClipAdapter;
import app.rails.ThumbnailAdapter;
import app.rails.EpisodePlaylistAdapter;

import app.logging.Logger;

import app.viewmodel.SearchViewModel;

import app.onboarding.ContentCache;

public class EpisodePlaylistActivity extends BaseActivity<SearchViewModel, ActivityEpisodePlaylistBinding> {

    /**
     * List kind currently shown: 4 means channels, 5 means video clips, and any other value means
     * series episodes. setupVideoList overwrites it.
     */
    int type;

    /**
     * Set from the IS_PAUSE extra once the list is built; setupSeriesList and setupVideoList reset
     * it to false. sendResultAndExit reads it to decide whether to return a result.
     */
    public boolean isPaused = false;

    public EpisodePlaylistAdapter adapter;

    public ThumbnailAdapter channelAdapter;

    public VideoClipAdapter videoAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_episode_playlist;
    }

    @Override
    protected Class<SearchViewModel> getViewModelClass() {
        return SearchViewModel.class;
    }

    /**
     * Called from onCreate's setup and again whenever the window regains focus, so the immersive
     * full-screen flags are restored after another window has held focus.
     */
    private void hideSystemUi() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideSystemUi();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupRecyclerView();
        FireBaseEventUtils.fireScreenEvent(getActivity(), "episode playlist");
    }

    private void setupRecyclerView() {
        // Each branch installs its own new RecycledViewPool, so item views are not shared with any
        // other list.
        if (Helper.getIsTablet(this)) {
            GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
            binding.recyclerView.setLayoutManager(manager);
            RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
            binding.recyclerView.setRecycledViewPool(recycledViewPool);
            binding.recyclerView.setClipToPadding(false);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            binding.recyclerView.setLayoutManager(layoutManager);
            RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
            binding.recyclerView.setRecycledViewPool(recycledViewPool);
        }

        hideSystemUi();

        // serie is used only by the series branch, so it may be absent for types 4 and 5.
        SerieRespModel serie = (SerieRespModel) getIntentExtras().getSerializable("SERIE");
        Boolean isTrailer = getIntentExtras().getBoolean("ISTRAILER");
        type = getIntentExtras().getInt("TYPE");

        // Types 4 and 5 read the LIVE id and the orientation flag, each from its own list extra.
        // Type 5 also reads the full-screen and attended flags, which default to false. Any other
        // type opens the season and episode given by SEASON and EPISODE, each defaulting to 0.
        if (type == 4) {
            ContentCache channels = (ContentCache) getIntentExtras().getSerializable("LIST_CHANNELS");
            long live = getIntentExtras().getLong("LIVE");
            boolean isPortrait = getIntentExtras().getBoolean("IS_PORTRAIT");
            setupVideoList(channels,live,isPortrait,4,false,false);
        } else if (type == 5) {
            ContentCache videoClips = (ContentCache) getIntentExtras().getSerializable("LIST_VIDEO_CLIPS");
            long live = getIntentExtras().getLong("LIVE");
            boolean isPortrait = getIntentExtras().getBoolean("IS_PORTRAIT");
            boolean isFromFullScreen = getIntentExtras().getBoolean("IS_FROM_FULL_SCREEN", false);
            boolean isFromAttendedConcerts = getIntentExtras().getBoolean("INTENT_IS_FROM_ATTENDED", false);
            setupVideoList(videoClips,live,isPortrait,5,isFromFullScreen,isFromAttendedConcerts);
        } else {
            int serieIndex = getIntentExtras().getInt("SEASON", 0);
            int episodeIndex = getIntentExtras().getInt("EPISODE", 0);
            setupSeriesList(serie, serieIndex, episodeIndex, isTrailer);
        }

        // Read after the setup call because both setup methods reset isPaused to false; reading it
        // earlier would lose the caller's paused state.
        isPaused = getIntentExtras().getBoolean("IS_PAUSE");
    }

    public void scrollToPositionDelayed(int position) {
        // The 100 ms post lets an adapter attached just after this call be in place before the
        // scroll runs. The binding check skips calls made once the binding is gone.
        if (binding != null) {
            binding.recyclerView.postDelayed(() -> scrollToPosition(position), 100);
        }
    }

    private void scrollToPosition(int position) {
        binding.recyclerView.scrollToPosition(position);
    }

    /**
     * serieIndex must be a valid index into the season list. The title is the season string, a
     * space and that season's number.
     */
    public void setupSeriesList(SerieRespModel serie, int serieIndex, int episodeIndex, Boolean isTrailer) {
        isPaused = false;

        SerieRespModel.SerieDetailRespModel.SerieSeasonDetails details = serie.getDetails().getSeasonDetails().get(serieIndex);
        viewModel.setInputText(getString(R.string.season) + " " + details.getSeasonNumber());

        adapter = new EpisodePlaylistAdapter(this, serie, serieIndex, episodeIndex, isTrailer);

        // Scheduled before setAdapter, but the scroll runs 100 ms later, by which time the adapter
        // is attached.
        scrollToPositionDelayed(episodeIndex);

        binding.recyclerView.setAdapter(adapter);
    }

    public void setupVideoList(ContentCache videoClips, long live, boolean isPortrait, int typeVideo, boolean isFromFullScreen, boolean fromAttendedConcerts) {

        isPaused = false;

        List<ListRailsModel> vidList = new ArrayList<>();
        // A typeVideo of 4 shows the rails in a ThumbnailAdapter. Any other value uses a
        // VideoClipAdapter, titled as concerts when opened from attended concerts and as video
        // clips otherwise.
        if (typeVideo == 4) {
            viewModel.setInputText(getString(R.string.list_of_channels));
            vidList = videoClips.getRails();
            channelAdapter = new ThumbnailAdapter(this, vidList, live);
            binding.recyclerView.setAdapter(channelAdapter);
        } else {
            viewModel.setInputText(fromAttendedConcerts ? getString(R.string.list_of_concerts) : getString(R.string.list_of_video_clips));
            List<ListRailsModel> list = videoClips.getRails();
            // When there are no cached rails but there are downloads, each download's stored JSON
            // is parsed into a ListRailsModel, so the adapter receives the same item type either
            // way.
            if (list == null && videoClips.getDownloads() != null) {
                list = new ArrayList<>();
                for (int i = 0; i < videoClips.getDownloads().size(); i++) {
                    list.add(new Gson().fromJson(videoClips.getDownloads().get(i).getModelValue(), ListRailsModel.class));
                }
            }
            vidList = list;
            videoAdapter = new VideoClipAdapter(this, vidList, live, isPortrait, isFromFullScreen, fromAttendedConcerts);
            binding.recyclerView.setAdapter(videoAdapter);
        }

        type = typeVideo;

        // Picks the last item whose id equals live, leaving 0 when none match. For example, ids
        // [7, 9, 12] with live 9 scroll to position 1.
        int index = 0;
        for (int i = 0; i < vidList.size(); i++) {
            if (vidList.get(i).getId() == live) {
                index = i;
            }
        }
        scrollToPositionDelayed(index);
    }

    /**
     * Only a paused state sets a result: code 13 with RESULT_IS_PAUSE. The caller's own REQCODE is
     * echoed back so its result handler can match the request. When opened from full screen while
     * paused, the shared audio player is toggled if it holds an ExoPlayer.
     */
    public void sendResultAndExit() {
        if (isPaused) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("RESULT_IS_PAUSE", isPaused);
            resultIntent.putExtra("REQCODE", getIntentExtras().getInt("REQCODE", 0));
            setResult(13, resultIntent);
        }
        if(getIntentExtras().getBoolean("IS_FROM_FULL_SCREEN",false) && isPaused){
            if (AudioPlayer.getInstance().getExoPlayer() != null) {
                AudioPlayer.getInstance().togglePlayPause();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, which is needed for
        // the caller to receive it.
        sendResultAndExit();
        super.onBackPressed();
    }

    /**
     * Takes a View so it can be used as a click handler; it behaves like the system back button.
     */
    public void onClickBack(View v) {
        onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        Logger.log("onSupportNavigateUp: called.");
        onBackPressed();
        return true;
    }

    @Override
    protected void initViews() {
        binding.setModel(viewModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
