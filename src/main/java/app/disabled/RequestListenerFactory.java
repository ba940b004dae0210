package app.disabled;

import com.bumptech.glide.load.DataSource;

/** Makes the {@link RequestListener} for a resource loaded from the given source. */
public interface RequestListenerFactory<R> {

    RequestListener<R> create(DataSource dataSource, boolean isFirstResource);
}
