package app.strategy;

/** The strategy that {@link app.errors.SuppressionHelper#createStrategy()} hands out. */
public interface StackTraceStrategy {
}
