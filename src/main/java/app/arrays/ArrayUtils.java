package app.arrays;

/** Array helpers used by {@link app.errors.SuppressionHelper}. */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    /** The only element of the array, or null when it holds none or more than one. */
    public static <T> T singleOrNull(T[] array) {
        return array.length == 1 ? array[0] : null;
    }
}
