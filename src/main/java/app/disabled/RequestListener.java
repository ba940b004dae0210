package app.disabled;

/** Decides, per loaded resource, whether its request skips the usual handling. */
public interface RequestListener<R> {

    boolean shouldSkip(Object key, Source dataSource);

    /** Where the resource is shown. */
    interface Source {
    }
}
