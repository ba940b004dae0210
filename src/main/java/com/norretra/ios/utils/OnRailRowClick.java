package com.norretra.ios.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norretra.ios.service.repository.model.resp.ListRailsModel;
import com.norretra.ios.view.ui.activity.ConcertDetailsActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.analytics.AudioPlayer;
import app.manager.NavigationBridge;
import app.model.AdvertisementConfig;

/**
 * Opens what a tapped rail item stands for, by its item type: movies (1), series and shows
 * (2, 5), video and audio channels (6, 9, 7), albums (11), singers (12), playlists (13 ours, 21
 * the user's own), concerts (23) and songs and clips (10, 20 and the rest), which play at once.
 * The list and position of the last tap are kept for the screens that page through them
 * (channels, concert details).
 */
public final class OnRailRowClick {
    private static List<ListRailsModel> rail = new ArrayList<>();
    private static int position;
    private static long railItemType;
    private static int tabType;
    private static long id;
    private static int total;

    private OnRailRowClick() {
    }

    /**
     * Songs and clips play the list from the tapped one on; any other item opens as a single tap.
     */
    public static void onclick(List<ListRailsModel> list, int position, Context context, String source) {
        setRail(list);
        setPosition(position);
        ListRailsModel model = list.get(position);
        if (isPlayedAtOnce(model)) {
            if (AudioPlayer.getInstance().checkCanListen(model)) {
                AudioPlayer.getInstance().playListFrom(list, position, source);
            }
        } else {
            onclick(model, false, context, source);
        }
    }

    /**
     * openInPlayer plays a song or clip on its own instead of within its queue.
     */
    public static void onclick(ListRailsModel model, boolean openInPlayer, Context context, String source) {
        NavigationBridge navigation = NavigationBridge.getInstance();
        switch (model.getItemType()) {
            case 1:
                navigation.openMovieSerieDetail(model.getId(), false, false);
                break;
            case 2:
            case 5:
                navigation.openMovieSerieDetail(model.getId(), true, false);
                break;
            case 6:
            case 7:
            case 9:
                List<ListRailsModel> channels = rail.contains(model) ? rail : Collections.singletonList(model);
                navigation.openLiveStream(model.getId(), channels, channels.indexOf(model));
                break;
            case 11:
                navigation.onclickAlbum(model);
                break;
            case 12:
                navigation.onClickArtist(model);
                break;
            case 13:
            case 21:
                navigation.openPlaylist(false, model.getId(), model.getItemType() == 21, model.getName());
                break;
            case 23:
                openConcert(model, openInPlayer, context);
                break;
            default:
                if (AudioPlayer.getInstance().checkCanListen(model)) {
                    AudioPlayer.getInstance().playModel(model, openInPlayer);
                }
                break;
        }
    }

    /**
     * A live programme of a channel plays from the tapped programme on.
     */
    public static void onclickAudioLiveNew(Context context, List<AdvertisementConfig> programs, int position,
            ListRailsModel model, String source) {
        AudioPlayer.getInstance().playProgramList(programs, position, source, model);
    }

    /**
     * A concert that can be played (life cycle 5) plays; any other opens its details page.
     */
    private static void openConcert(ListRailsModel model, boolean openInPlayer, Context context) {
        if (model.getLifeCycle() == 5) {
            if (AudioPlayer.getInstance().checkCanListen(model)) {
                AudioPlayer.getInstance().playModel(model, openInPlayer);
            }
            return;
        }
        if (!rail.contains(model)) {
            setRail(Collections.singletonList(model));
        }
        setPosition(rail.indexOf(model));
        Intent intent = new Intent(context, ConcertDetailsActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static boolean isPlayedAtOnce(ListRailsModel model) {
        int type = model.getItemType();
        return type == 10 || type == 20 || (type == 23 && model.getLifeCycle() == 5);
    }

    public static List<ListRailsModel> getRail() {
        return rail;
    }

    public static void setRail(List<ListRailsModel> rail) {
        OnRailRowClick.rail = rail;
    }

    public static int getPosition() {
        return position;
    }

    public static void setPosition(int position) {
        OnRailRowClick.position = position;
    }

    public static void setRailItemType(long railItemType) {
        OnRailRowClick.railItemType = railItemType;
    }

    public static void setTabType(int tabType) {
        OnRailRowClick.tabType = tabType;
    }

    public static void setId(long id) {
        OnRailRowClick.id = id;
    }

    public static void setTotal(int total) {
        OnRailRowClick.total = total;
    }

    // Read by the concert pager (PagerViewModel) to load the rail the tap came from.

    public static long getRailItemType() {
        return railItemType;
    }

    public static int getTabType() {
        return tabType;
    }

    public static long getId() {
        return id;
    }
}
