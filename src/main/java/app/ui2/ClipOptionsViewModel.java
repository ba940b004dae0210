package app.ui2;

import androidx.databinding.ObservableField;

import com.norretra.ios.R;

import java.util.Objects;

/**
 * Clip menu state. Labels are string resource ids. The play, MP3, clip and share rows start
 * hidden, and the add and cancel entries start enabled.
 */
public class ClipOptionsViewModel {

  public final ObservableField<Integer> playClipLabel;
  public final ObservableField<Integer> downloadMp3Label;
  public final ObservableField<Integer> downloadClipLabel;
  public final ObservableField<Integer> shareLabel;
  public final ObservableField<Integer> addToMyTenTimeLabel;
  public final ObservableField<Integer> addToPlaylistLabel;
  public final ObservableField<Integer> cancelLabel;
  public final ObservableField<Boolean> playVisible;
  public final ObservableField<Boolean> downloadMp3Visible;
  /**
   * Has no setter, so it can only be changed through the public field.
   */
  public final ObservableField<Boolean> downloadClipVisible;
  public final ObservableField<Boolean> shareVisible;

  public final ObservableField<Integer> downloadAlbumLabel;
  public final ObservableField<Boolean> checked;
  public final ObservableField<Boolean> addToMyTenTimeEnabled;
  public final ObservableField<Boolean> addToPlaylistEnabled;
  public final ObservableField<Boolean> cancelEnabled;


  public ClipOptionsViewModel() {
    playClipLabel = new ObservableField<>(R.string.play_movie_clip);
    downloadMp3Label = new ObservableField<>(R.string.download_mp3_music);
    downloadClipLabel = new ObservableField<>(R.string.download_movie_clip);
    shareLabel = new ObservableField<>(R.string.share);
    addToMyTenTimeLabel = new ObservableField<>(R.string.add_to_my_tenTime);
    addToPlaylistLabel = new ObservableField<>(R.string.add_to_playlist);
    cancelLabel = new ObservableField<>(R.string.cancel);


      playVisible = new ObservableField<>(false);
      downloadMp3Visible = new ObservableField<>(false);
      downloadClipVisible = new ObservableField<>(false);
      shareVisible = new ObservableField<>(false);

    downloadAlbumLabel = new ObservableField<>(R.string.downloadAlbum);
    checked = new ObservableField<>(false);

    addToMyTenTimeEnabled = new ObservableField<>(true);
    addToPlaylistEnabled = new ObservableField<>(true);
    cancelEnabled = new ObservableField<>(true);

  }

  public Integer getDownloadAlbumLabel() {
    return downloadAlbumLabel.get();
  }

  /**
   * Throws if checked has been set to null through the public field.
   */
  public boolean isChecked() {
    return Objects.requireNonNull(checked.get());
  }

  public void setDownloadAlbumLabel(Integer downloadAlbumLabel) {
    this.downloadAlbumLabel.set(downloadAlbumLabel);
  }

  public void setChecked(boolean checked) {
    this.checked.set(checked);
  }




  /**
   * The Boolean setters store null as given, with no default.
   */
  public void setPlayVisible(Boolean isVisible) {
    playVisible.set(isVisible);
  }

  public void setDownloadMp3Visible(Boolean isVisible) {
    downloadMp3Visible.set(isVisible);
  }


  public void setShareVisible(Boolean isVisible) {
    shareVisible.set(isVisible);
  }

  public void setAddToPlaylistLabel(Integer addToPlaylistLabel) {
    this.addToPlaylistLabel.set(addToPlaylistLabel);
  }

  public void setAddToMyTenTimeLabel(Integer addToMyTenTimeLabel) {
    this.addToMyTenTimeLabel.set(addToMyTenTimeLabel);
  }

  public void setDownloadMp3Label(Integer downloadMp3Label) {
    this.downloadMp3Label.set(downloadMp3Label);
  }

  public void setDownloadClipLabel(Integer downloadClipLabel) {
    this.downloadClipLabel.set(downloadClipLabel);
  }

  // Names for the setters above that say which row each flag shows: playVisible shows the MP3
  // row, downloadMp3Visible the clip row, checked the download-all row, and shareVisible the play
  // and share rows (as the song sheet binding wires them).

  public void setHasVideo(Boolean hasVideo) {
    setShareVisible(hasVideo);
  }

  public void setPlaylistDownloadEnabled(Boolean enabled) {
    setChecked(enabled);
  }

  public void setMp3DownloadEnabled(Boolean enabled) {
    setPlayVisible(enabled);
  }

  public void setClipDownloadEnabled(Boolean enabled) {
    setDownloadMp3Visible(enabled);
  }
}
