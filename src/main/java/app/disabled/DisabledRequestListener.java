package app.disabled;

import com.bumptech.glide.load.DataSource;

/** A request listener that never skips. */
public class DisabledRequestListener<R> implements RequestListener<R> {
  /**
   * One stateless instance serves every R; the unchecked cast in factory() works because nothing
   * here is typed by R.
   */
  private static final RequestListenerFactory<?> FACTORY = new DisabledListenerFactory<>();

  @SuppressWarnings("unchecked")
  public static <R> RequestListenerFactory<R> factory() {
    return (RequestListenerFactory<R>) FACTORY;
  }

  static final DisabledRequestListener<?> DISABLED = new DisabledRequestListener<>();

  @Override
  public boolean shouldSkip(Object key, RequestListener.Source dataSource) {
    return false;
  }

  public static class DisabledListenerFactory<R> implements RequestListenerFactory<R> {
    @SuppressWarnings("unchecked")
    @Override
    public RequestListener<R> create(DataSource dataSource, boolean isFirstResource) {
      return (RequestListener<R>) DISABLED;
    }
  }
}
