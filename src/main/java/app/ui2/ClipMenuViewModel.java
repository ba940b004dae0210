/*
 * Holds the labels of a clip action menu as string resource ids in observable fields, so a bound
 * layout resolves the text itself, plus a visibility flag.
 */
package app.ui2;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.norretra.ios.R;

public class ClipMenuViewModel {

  public final ObservableField<Integer> playLabel;
  public final ObservableField<Integer> downloadMp3Label;
  public final ObservableField<Integer> downloadClipLabel;
  public final ObservableField<Integer> shareLabel;
  public final ObservableField<Integer> addToMyTenTimeLabel;
  public final ObservableField<Integer> addToPlaylistLabel;
  public final ObservableField<Integer> cancelLabel;

  /**
   * ObservableBoolean rather than ObservableField<Boolean>, so it can never hold null.
   */
  public final ObservableBoolean visible;

  public ClipMenuViewModel(final Context context) {
    playLabel = new ObservableField<>(R.string.play_movie_clip);
    downloadMp3Label = new ObservableField<>(R.string.download_mp3_music);
    downloadClipLabel = new ObservableField<>(R.string.download_movie_clip);
    shareLabel = new ObservableField<>(R.string.share);
    addToMyTenTimeLabel = new ObservableField<>(R.string.add_to_my_tenTime);
    addToPlaylistLabel = new ObservableField<>(R.string.add_to_playlist);
    cancelLabel = new ObservableField<>(R.string.cancel);

    // The menu starts visible; nothing in this class changes the flag or the labels after
    // construction.
    visible = new ObservableBoolean(true);
  }
}
