/*
 * Backs one episode row in a season list, filling observable title, description, duration,
 * thumbnail and watch-progress fields from the episode at episodeIndex. The constructor compares
 * that index with currentIndex to mark the current episode. onPlayClick uses the same comparison
 * to decide whether the hosting activity returns a new position before it finishes. The activity
 * supplies string resources and is also the screen that onPlayClick finishes.
 */
package app.viewmodel2;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.norretra.ios.R;
import com.norretra.ios.service.repository.model.resp.SerieRespModel;
import com.norretra.ios.utils.Helper;

import app.manager.NavigationBridge;

public class EpisodeViewModel {

    public final ObservableField<Boolean> isCurrent;
    public final ObservableInt placeholder = new ObservableInt();
    public final ObservableField<Boolean> isWatched;
    public final ObservableField<Integer> progress;
    public final ObservableField<Integer> percentage;
    public final ObservableField<String> title;
    public final ObservableField<String> description;
    public final ObservableField<String> duration;
    public final String episodeName;
    public final String episodeLabel;
    public final ObservableField<String> thumbnail;
    public final ObservableField<Boolean> isNew;
    public ObservableField<String> label;
    public ObservableField<String> subtitle;
    public ObservableField<Boolean> isSelected = new ObservableField<>(false);
    /**
     * The constructor and onPlayClick both compare this against index to tell the current episode
     * from the others.
     */
    int currentIndex;
    private final int index;
    private final SerieRespModel serie;
    private final Activity activity;
    private final SerieRespModel.SerieDetailRespModel.SerieSeasonDetails season;
    private final int seasonIndex;

    public EpisodeViewModel(int episodeIndex, SerieRespModel.SerieDetailRespModel.SerieSeasonDetails season, Activity activity, SerieRespModel serie, int seasonIndex, int currentIndex, int watchedPercentage, boolean isInteractive) {
        isNew = new ObservableField<>(false);
        thumbnail = new ObservableField<>();
        subtitle = new ObservableField<>();
        title = new ObservableField<>();
        label = new ObservableField<>();
        duration = new ObservableField<>();
        description = new ObservableField<>();
        isCurrent = new ObservableField<>(false);
        isWatched = new ObservableField<>(false);
        progress = new ObservableField<>(0);

        this.activity = activity;
        this.serie = serie;
        this.seasonIndex = seasonIndex;
        this.season = season;
        this.currentIndex = currentIndex;
        index = episodeIndex;

        placeholder.set(R.drawable.default_16_9);
        isNew.set(false);

        thumbnail.set(Helper.getImageWithSid(season.getEpisodeDetails().get(episodeIndex).getThumbnail(), activity, 0));
        episodeName = season.getEpisodeDetails().get(episodeIndex).getName();
        episodeLabel = activity.getString(R.string.episode) + " " + season.getEpisodeDetails().get(episodeIndex).getEpisodeNumber();
        // A missing or empty name falls back to episodeLabel, which is the R.string.episode text,
        // a space and the episode number.
        if (episodeName == null || episodeName.isEmpty()) {
            title.set(episodeLabel);
        } else {
            title.set(episodeName);
        }
        description.set(season.getEpisodeDetails().get(episodeIndex).getDescription());
        duration.set(season.getEpisodeDetails().get(episodeIndex).getDuration() + " " + activity.getString(R.string.min));
        percentage = new ObservableField<>(season.getEpisodeDetails().get(episodeIndex).getPercentage());


        // Interactive lists never mark any episode as current.
        if (episodeIndex == currentIndex && !isInteractive) {
            isCurrent.set(true);
        }


        // An elapsed time above 1 counts as watched, and progress becomes elapsed *
        // watchedPercentage / duration, cast to int. For example, elapsed 30, duration 60 and
        // watchedPercentage 100 give 50. A duration of 0 or less returns before the division, so
        // isWatched is true but progress stays 0.
        if (season.getEpisodeDetails().get(episodeIndex).getElapsedTime() > 1) {
            isWatched.set(true);
            if (season.getEpisodeDetails().get(episodeIndex).getDuration() <= 0) {
                return;
            }

            progress.set((int) (season.getEpisodeDetails().get(episodeIndex).getElapsedTime() * watchedPercentage / season.getEpisodeDetails().get(episodeIndex).getDuration()));
        } else if (season.getEpisodeDetails().get(episodeIndex).isWatched()) {
            isWatched.set(true);
            progress.set(watchedPercentage);
        }
    }

    public void onPlayClick() {

        // An episode the user cannot watch opens the subscribe dialog instead, and the activity
        // stays open.
        if (!season.getEpisodeDetails().get(index).isCanWatch()) {

            NavigationBridge.getInstance().openSubscribeDialogForItem(activity, season.getEpisodeDetails().get(index), 1, null);

        } else {
            // Choosing the current episode finishes without setting a result. Any other episode
            // passes its index back under result code 235 before finish().
            if (index != currentIndex) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra("NEW_POSITION", index); // 'index' holds the new episode
                activity.setResult(235, resultIntent);
            }
            activity.finish();
        }
    }
}
