/*
 * Supplies a Glide transition that does nothing: the factory returns one shared DISABLED instance
 * for every data source and first-resource flag, and it is cast to whatever resource type the
 * caller asks for.
 */
package app.disabled;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

/** A transition that never runs. */
public class NoTransition<R> implements Transition<R> {
  private static final TransitionFactory<?> FACTORY = new NoAnimationFactory<>();

  @SuppressWarnings("unchecked")
  public static <R> TransitionFactory<R> factory() {
    return (TransitionFactory<R>) FACTORY;
  }

  static final NoTransition<?> DISABLED = new NoTransition<>();

  @Override
  public boolean transition(Object current, Transition.ViewAdapter adapter) {
    // Returning false tells Glide that the transition did not put the resource on the view, so
    // Glide sets it directly, without animation.
    return false;
  }

  public static class NoAnimationFactory<R> implements TransitionFactory<R> {
    @SuppressWarnings("unchecked")
    @Override
    public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
      return (Transition<R>) DISABLED;
    }
  }
}
