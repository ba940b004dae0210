package app.callback;

/**
 * What a playlist row's layout is bound to: the screen or adapter that creates, opens and edits
 * playlists. The rows call no member of it; their clicks are wired by the adapter.
 */
public interface CreatePlaylistListener {
}
