// Stand-in for a phone: the Robolectric runner of the run command (shares the API stand-in with the JVM that started it).
package host;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * RobolectricTestRunner whose sandbox takes the {@code apistub} classes from the JVM's own class
 * loader, so that the session sees the very ApiServer that {@link AppHost#main} started (its
 * request count tells when the app's network work has settled).
 */
public class HostRunner extends RobolectricTestRunner {

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("apistub.")
                .build();
    }
}
