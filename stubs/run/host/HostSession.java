// Stand-in for a phone: the session the run command runs in Robolectric (launch from the manifest, then the steps).
package host;

import android.app.Application;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Run by {@link AppHost#main} through JUnitCore (not a test of the project: surefire skips
 * host/**). Robolectric has already created the manifest's Application; the session launches the
 * LAUNCHER activity, then performs each step, printing the screen and writing a screenshot after
 * the launch and after every step.
 */
@RunWith(HostRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h740dp-port-xhdpi", shadows = {WidevineDrm.class, FrameQueue.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostSession {

    @Test
    public void walk() throws Exception {
        String joined = System.getProperty(AppHost.STEPS_PROPERTY, "");
        List<String> steps = joined.isEmpty() ? new ArrayList<>() : Arrays.asList(joined.split("\n"));
        Application app = RuntimeEnvironment.getApplication();
        File shots = new File(System.getProperty("host.shots", "target/host-shots"));
        Phone phone = new Phone(app, new Screen(app, shots));

        System.out.println("host: application " + app.getClass().getName());
        // A phone's pace: a frame runs when the clock reaches it, instead of moving the clock on
        // (an endless animation would otherwise push it seconds ahead within one step).
        ShadowChoreographer.setPaused(true);
        // A phone on Wi-Fi; -Dhost.network=off: with no network (flight mode), from the start.
        phone.network(!"off".equals(System.getProperty("host.network")));
        // A phone's storage: 2 GB free of 4 GB (4 KB blocks) on the app's data partition.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000);
        boolean launched;
        try {
            launched = phone.launch();
        } catch (RuntimeException e) {
            phone.crashed(e);
            return;
        }
        if (!launched) {
            System.out.println("host: no launcher activity in the manifest (no activity with action MAIN and"
                    + " category LAUNCHER for package " + app.getPackageName() + "); nothing to run");
            System.setProperty(AppHost.STATUS_PROPERTY, "2");
            return;
        }
        if (!phone.settleAndShow(0, "launch")) {
            return;
        }
        for (int i = 0; i < steps.size(); i++) {
            String step = steps.get(i);
            System.out.println();
            System.out.println("host: step " + (i + 1) + ": " + step);
            try {
                phone.perform(step);
            } catch (Phone.StepFailed e) {
                System.out.println("host: step " + (i + 1) + " failed: " + e.getMessage());
                phone.show(i + 1, step + " (failed)");
                System.setProperty(AppHost.STATUS_PROPERTY, "1");
                return;
            } catch (RuntimeException e) {
                phone.crashed(e);
                return;
            }
            if (!phone.settleAndShow(i + 1, step)) {
                return;
            }
        }
    }
}
