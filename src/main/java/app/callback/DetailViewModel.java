package app.callback;

/**
 * The model a playlist row binding holds (ItemAlbumBindingImpl.setViewModel): the playlist screen and
 * its RailAdapter stand as it. It declares nothing of its own.
 */
public interface DetailViewModel {
}
