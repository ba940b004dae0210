/*
 * Holds the observable state of a clip options menu: row labels as string resource ids and flags
 * that show or enable rows. Callers adjust it through setters, each of which writes straight into
 * the matching public field so bound views refresh; the fields can also be set directly.
 */
package app.ui2;

import androidx.databinding.ObservableField;

import com.norretra.ios.R;

import java.util.Objects;

/**
 * Clip menu state. Labels are string resource ids. The play and share, MP3 and clip rows start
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
  public final ObservableField<Boolean> mp3DownloadVisible;
  public final ObservableField<Boolean> clipDownloadVisible;
  /**
   * Separate from clipDownloadVisible: setClipDownloadVisible updates only that other field, and
   * no setter here touches this one, so it stays false unless set through the field.
   */
  public final ObservableField<Boolean> downloadClipVisible;
  /**
   * Starts false and changes through setHasVideo or a direct set on the field.
   */
  public final ObservableField<Boolean> hasVideo;

  /**
   * Holds an R.string id that setDownloadAlbumLabel can replace, so the album row can show a
   * different text.
   */
  public final ObservableField<Integer> downloadAlbumLabel;
  public final ObservableField<Boolean> downloadAllVisible;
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


      mp3DownloadVisible = new ObservableField<>(false);
      clipDownloadVisible = new ObservableField<>(false);
      downloadClipVisible = new ObservableField<>(false);
      hasVideo = new ObservableField<>(false);

    downloadAlbumLabel = new ObservableField<>(R.string.downloadAlbum);
    downloadAllVisible = new ObservableField<>(false);

    addToMyTenTimeEnabled = new ObservableField<>(true);
    addToPlaylistEnabled = new ObservableField<>(true);
    cancelEnabled = new ObservableField<>(true);

  }

  /**
   * Plain getter for the bound field; returns null if the field was set to null.
   */
  public Integer getDownloadAlbumLabel() {
    return downloadAlbumLabel.get();
  }

  /**
   * Throws if downloadAllVisible has been set to null through the public field.
   */
  public boolean isDownloadAllVisible() {
    return Objects.requireNonNull(downloadAllVisible.get());
  }

  public void setDownloadAlbumLabel(Integer downloadAlbumLabel) {
    this.downloadAlbumLabel.set(downloadAlbumLabel);
  }

  /**
   * Takes a primitive boolean, so this setter can never store null; only a direct set on the field
   * can.
   */
  public void setDownloadAllVisible(boolean downloadAllVisible) {
    this.downloadAllVisible.set(downloadAllVisible);
  }




  /**
   * Unlike setDownloadAllVisible this takes a boxed Boolean, so null can be stored here.
   */
  public void setMp3DownloadVisible(Boolean isVisible) {
    mp3DownloadVisible.set(isVisible);
  }

  public void setClipDownloadVisible(Boolean isVisible) {
    clipDownloadVisible.set(isVisible);
  }


  public void setHasVideo(Boolean hasVideo) {
    this.hasVideo.set(hasVideo);
  }

  /**
   * The label setters store resource ids, so callers pass R.string values rather than text.
   */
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
}
