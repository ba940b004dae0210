package app.di;

/**
 * Declares an empty final class with no fields, methods or state.
 */
public final class ComponentIndex {
}
