package app.strategy;

/** The default {@link StackTraceStrategy}. */
public class DefaultStackTraceStrategy implements StackTraceStrategy {
}
