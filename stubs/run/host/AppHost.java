// Stand-in for a phone: the run command. Starts the app from its manifest in Robolectric, with the API stand-in on 127.0.0.1, and walks it step by step.
package host;

import apistub.ApiServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * The run command: {@code mvn -q -B test-compile exec:java -Dexec.args="tap:English wait:1"}.
 *
 * <p>Starts the API stand-in on a free port of 127.0.0.1 and sets {@code api.base.url} to it,
 * then runs {@link HostSession} (a Robolectric "test") through JUnitCore: Robolectric creates the
 * manifest's Application, the session launches the manifest's LAUNCHER activity as a phone
 * would, and performs the steps. After the launch and after each step it prints the foreground
 * activity and the visible texts, and writes a PNG screenshot.
 *
 * <p>Steps (on the command line, or one per line in a file given as {@code @path}):
 * <pre>
 *   tap:TEXT          tap the view showing TEXT (exact, then case-insensitive, then contained)
 *   tapid:ID          tap the view with id name ID (R.id.ID)
 *   longtap:TEXT      press and hold the view showing TEXT
 *   type:ID=TEXT      type TEXT into the field with id name ID (a code-entry view: its edit field)
 *   back              press back
 *   wait:N            let N seconds pass (N may be a decimal)
 *   open:URL          open a link (as tapped in another app: ACTION_VIEW to the app)
 *   network:off|on    take the phone's network away / give it back
 *   date:YYYY-MM-DD   pick that date in the open date picker
 *   swipe:ID[:back]   swipe the pager/carousel/list with id name ID to its next (previous) page
 *   scroll:ID         scroll the list or scrolling screen with id name ID down to its end
 *   key:NAME          press a media key (KEYCODE_NAME, e.g. key:MEDIA_NEXT), as a headset does
 *   notification:TEXT press the button TEXT of the app's notification
 * </pre>
 * A word that starts no step continues the one before, so {@code tap:Log in} needs no quotes.
 * System properties: {@code host.shots} (screenshot folder, default target/host-shots),
 * {@code api.port} (the stand-in's port, default a free one).
 * Exit status: 0 done, 1 a step failed or the app crashed, 2 no launcher or bad steps.
 */
public final class AppHost {

    static final String STEPS_PROPERTY = "host.steps";
    static final String STATUS_PROPERTY = "host.status";

    private AppHost() {
    }

    public static void main(String[] args) throws IOException {
        List<String> steps;
        try {
            steps = parse(args);
        } catch (IllegalArgumentException e) {
            System.out.println("host: " + e.getMessage());
            System.out.println("steps: tap:TEXT  tapid:ID  longtap:TEXT  type:ID=TEXT  back  launch  wait:N  open:URL  network:off|on  date:YYYY-MM-DD"
                    + "  swipe:ID[:back]  scroll:ID  key:NAME  notification:TEXT  (or @file with one step a line)");
            exit(2);
            return;
        }
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        // The system's part in services: a bindService to a service of the app's manifest creates
        // it and hands its onBind() binder to the connection (Robolectric's real bound services);
        // each activity gets its own context with a display, as on a phone.
        setIfUnset("robolectric.bindRealServices", "true");
        setIfUnset("robolectric.createActivityContexts", "true");
        ApiServer server = ApiServer.open(Integer.getInteger("api.port", 0));
        System.out.println("host: API stand-in on " + server.baseUrl() + " (api.base.url)");
        System.out.println("host: steps " + steps);
        System.setProperty(STEPS_PROPERTY, String.join("\n", steps));
        System.clearProperty(STATUS_PROPERTY);

        Result result = new JUnitCore().run(HostSession.class);
        int status = Integer.parseInt(System.getProperty(STATUS_PROPERTY, "0"));
        for (Failure f : result.getFailures()) {
            Throwable cause = f.getException();
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            System.out.println("host: the run stopped: " + cause);
            if (cause instanceof ClassNotFoundException) {
                System.out.println("host: a class that the manifest names is not in the build");
            }
            System.out.println(f.getTrace());
            status = 1;
        }
        server.stop();
        System.out.println("host: done, status " + status);
        exit(status);
    }

    private static void setIfUnset(String name, String value) {
        if (System.getProperty(name) == null) {
            System.setProperty(name, value);
        }
    }

    private static void exit(int status) {
        System.out.flush();
        // Robolectric and OkHttp leave non-daemon threads behind; the run ends here.
        System.exit(status);
    }

    /** Splits the arguments into steps; {@code @path} reads a file of steps, one a line. */
    static List<String> parse(String[] args) throws IOException {
        List<String> steps = new ArrayList<>();
        for (String arg : args) {
            if (arg.startsWith("@")) {
                for (String line : Files.readAllLines(Path.of(arg.substring(1)), StandardCharsets.UTF_8)) {
                    line = line.trim();
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        steps.add(check(line));
                    }
                }
                continue;
            }
            for (String word : arg.trim().split(" +")) {
                if (word.isEmpty()) {
                    continue;
                }
                if (startsStep(word) || steps.isEmpty()) {
                    steps.add(word);
                } else {
                    steps.set(steps.size() - 1, steps.get(steps.size() - 1) + " " + word);
                }
            }
        }
        for (String step : steps) {
            check(step);
        }
        return steps;
    }

    private static boolean startsStep(String word) {
        return word.equals("back") || word.equals("launch") || word.matches("(?i)(tap|tapid|longtap|type|wait|open|date|swipe|scroll|key|notification):.*")
                || word.matches("network:(on|off)");
    }

    private static String check(String step) {
        if (!startsStep(step)
                || step.matches("(?i)(tap|tapid|longtap|wait|open|date|swipe|scroll|key|notification):") || step.matches("(?i)type:[^=]*")
                || step.matches("(?i)wait:.*") && !step.matches("(?i)wait:[0-9]+(\\.[0-9]+)?")) {
            throw new IllegalArgumentException("not a step: " + step);
        }
        return step;
    }
}
