package app.callback;

/**
 * Actions of the song/clip bottom sheet. Each screen handles only the actions its sheet shows,
 * so every action does nothing unless overridden.
 */
public interface SongSheetListener {
    default void onClose() { }
    default void onCancel() { }
    default void onDismiss() { }
    default void onShare() { }
    default void onPlay() { }
    default void onPlayVideo() { }
    default void onPlayClicked() { }
    default void onRetry() { }
    default void onOtherAction() { }
    default void onAddToMyList() { }
    default void onAddToPlaylist() { }
    default void onDownloadMp3() { }
    default void onDownloadMp3Clicked() { }
    default void onDownloadClip() { }
    default void onDownloadMovieClip() { }
    default void onDownloadMovieClicked() { }
    default void onDownloadAll() { }
    default void onDownloadAllClicked() { }
    default void onDownloadFinished() { }
    default void onDownloadAllFinished() { }
    default void onDownloadAllowed() { }
    default void onDownloadCheck() { }
    default void onLoginCheck() { }
    default void onLoginSuccess() { }
    default void onMyListCheck() { }
    default void onVideoCheck() { }
}
