/*
 * Attaches one throwable to another as a suppressed exception by calling Throwable.addSuppressed
 * through reflection, and hands out a default stack trace strategy. The nested holder class scans
 * Throwable's public methods once, in its static initializer, and keeps the matches in static
 * fields. addSuppressedSafely reads that field and does nothing when no match was found. Whatever
 * is thrown inside its try block is rethrown as is through sneakyThrow, not wrapped.
 */
package app.errors;

import app.arrays.ArrayUtils;
import app.checks.Preconditions;

import app.strategy.DefaultStackTraceStrategy;
import app.strategy.StackTraceStrategy;

import java.lang.reflect.Method;

public class SuppressionHelper {

    /**
     * The first call loads SuppressionMethods and so runs its scan. An error raised inside
     * addSuppressed arrives from invoke as an InvocationTargetException, and that reaches the
     * caller unchanged.
     */
    public void addSuppressedSafely(Throwable cause, Throwable exception) {
        try {
            Preconditions.checkParameterNotNull(cause, "cause");
            Preconditions.checkParameterNotNull(exception, "exception");

            Method method = SuppressionMethods.addSuppressedMethod;
            if (method != null)
                method.invoke(cause, exception);
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler: sneakyThrow always throws, so its
            // return value is never used.
            throw sneakyThrow(thrown);
        }

    }

    public StackTraceStrategy createStrategy() {
        return new DefaultStackTraceStrategy();
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    // Throwable's suppression methods looked up by reflection; null where not available.
    private static final class SuppressionMethods {

        public static final SuppressionMethods instance = new SuppressionMethods();

        public static final Method addSuppressedMethod;
        public static final Method getSuppressedMethod;

        static {
            // getMethods gives no set order, so each loop below keeps the first match and stops.
            Method[] methods = Throwable.class.getMethods();

            Preconditions.checkValueNotNull(methods, "throwableMethods");
            Method addSuppressed = null;
            for (Method it : methods) {
                if (Preconditions.areEqual(it.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = it.getParameterTypes();
                    Preconditions.checkValueNotNull(parameterTypes, "it.parameterTypes");
                    if (Preconditions.areEqual(ArrayUtils.singleOrNull(parameterTypes), Throwable.class)) {
                        addSuppressed = it;
                        break;
                    }
                }
            }
            // getSuppressed is matched by name alone, with no check of its parameters.
            Method getSuppressed = null;
            for (Method it : methods) {
                if (Preconditions.areEqual(it.getName(), "getSuppressed")) {
                    getSuppressed = it;
                    break;
                }
            }

            // The loops fill locals, so these static finals are assigned exactly once and hold
            // null when nothing matched.
            addSuppressedMethod = addSuppressed;
            getSuppressedMethod = getSuppressed;
        }
    }
}
