/*
 * Single callback reporting a long id together with a file path string.
 */
package app.callback;

public interface FileSaveListener {
    void onFileSaved(long id, String filePath);
}
