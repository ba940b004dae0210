/*
 * Holds the text of a playlist options menu, a visibility flag and the listener for its actions;
 * it only stores the listener and never calls it.
 */
package app.ui2;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.norretra.ios.R;

import app.callback.PlaybackEvents;

public class PlaylistOptionsViewModel {

  public final PlaybackEvents listener;
  public final ObservableField<String> renameLabel;
  public final ObservableField<String> editLabel;
  public final ObservableField<String> deleteLabel;
  public final ObservableField<String> cancelLabel;
  public final ObservableField<String> downloadLabel;

  public final ObservableField<Boolean> visible;

  public PlaylistOptionsViewModel(final Context context, final PlaybackEvents listener) {
    // Labels are resolved to strings from the given context once, at construction, so later
    // resource changes do not reach them.
    renameLabel = new ObservableField<>(context.getString(R.string.rename_playlist));
    editLabel = new ObservableField<>(context.getString(R.string.edit_playlist));
    deleteLabel = new ObservableField<>(context.getString(R.string.delete_playlist));
    cancelLabel = new ObservableField<>(context.getString(R.string.cancel));
    downloadLabel = new ObservableField<>(context.getString(R.string.downloadPlayList));
    // Starts visible; setVisible updates it.
    visible = new ObservableField<>(true);
    this.listener = listener;
  }

  public void setVisible(boolean visible) {
      this.visible.set(visible);
  }
}
