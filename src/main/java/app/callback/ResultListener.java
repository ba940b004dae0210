/*
 * Single callback that passes one ThumbnailItem to the implementer.
 */
package app.callback;

import app.viewmodel2.ThumbnailItem;

public interface ResultListener {
    void onResult(ThumbnailItem item);
}
