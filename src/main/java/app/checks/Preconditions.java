package app.checks;

/** Null and equality checks used by {@link app.errors.SuppressionHelper}. */
public final class Preconditions {

    private Preconditions() {
    }

    /** Throws when a parameter is null, naming it. */
    public static void checkParameterNotNull(Object value, String name) {
        if (value == null)
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    /** Throws when a value that must not be null is null, naming the expression. */
    public static void checkValueNotNull(Object value, String expression) {
        if (value == null)
            throw new NullPointerException(expression + " must not be null");
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
