// Stand-in for a phone: the activity stack and the clock of the run command (starts, finishes and resumes activities as the system would).
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import apistub.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Plays the system's part: launches the manifest's LAUNCHER activity, starts each activity the
 * app asks for (resolved through the package manager, with CLEAR_TASK / CLEAR_TOP, and
 * REORDER_TO_FRONT bringing a running one forward), hides the window of one that is stopped and
 * shows it again when it comes back, finishes and destroys the ones that finish, resumes the one
 * below and hands it a result. Time passes as on a phone: the main looper's clock is moved on
 * with the wall clock while the app's background work (Rx io threads, OkHttp calls to the API
 * stand-in) runs.
 */
final class Phone {

    /** Thrown when a step cannot be done (no such view, a disabled view ...). */
    static final class StepFailed extends Exception {
        StepFailed(String message) {
            super(message);
        }
    }

    /** An activity that the manifest names is missing from the build. */
    static final class NotInBuild extends RuntimeException {
        NotInBuild(String message) {
            super(message);
        }
    }

    private static final class Entry {
        ActivityController<? extends Activity> controller;
        Activity activity;
        Intent intent;
        Entry caller;
        int requestCode = -1;
    }

    private static final long SLICE_MS = 50;
    private static final long QUIET_MS = 400;
    /**
     * Views still moving (a drawer opening, a pager settling) and due main-looper work keep a settle
     * waiting this long at most, on the phone's clock.
     */
    private static final long MOVING_MS = 3000;

    private final Application app;
    private final Screen screen;
    private final ApiServer api = ApiServer.current();
    private final List<Entry> stack = new ArrayList<>();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private int toastsSeen;
    /** The services of the app that it started (and that no binding created), by component. */
    private final Map<ComponentName, ServiceController<? extends Service>> startedServices = new HashMap<>();
    private int startId;
    private final Set<ComponentName> announced = new HashSet<>();
    /** The network the phone had before it went offline (given back by network:on). */
    private NetworkInfo network;
    /** Texts of the snack bars seen since the screen was last shown (they leave by themselves). */
    private final Set<String> snackbars = new LinkedHashSet<>();
    /** Where the views stood at the last frame. */
    private long lastFrame;

    Phone(Application app, Screen screen) {
        this.app = app;
        this.screen = screen;
    }

    /** Launches the LAUNCHER activity of the app's package; false when the manifest names none. */
    boolean launch() {
        PackageManager pm = app.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            List<ResolveInfo> found = pm.queryIntentActivities(main, 0);
            if (found.isEmpty()) {
                return false;
            }
            intent = main.setClassName(app.getPackageName(), found.get(0).activityInfo.name)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        System.out.println("host: launching " + intent.getComponent().getClassName());
        start(intent, null, -1);
        return true;
    }

    Activity foreground() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).activity;
    }

    void perform(String step) throws StepFailed {
        Activity top = foreground();
        if (step.equals("back")) {
            if (top == null) {
                throw new StepFailed("no activity to go back from");
            }
            screen.back(top);
        } else if (step.equals("launch")) {
            // The app's screens closed (swiped away from the recent apps) and its icon tapped again.
            clearAbove(0);
            launch();
        } else if (step.startsWith("open:")) {
            // A link tapped in another app: the system hands it to the activity that takes it.
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(step.substring(5).trim()))
                    .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (app.getPackageManager().resolveActivity(link, 0) == null) {
                throw new StepFailed("no screen of the app opens " + step.substring(5).trim());
            }
            start(link, stack.isEmpty() ? null : stack.get(stack.size() - 1), -1);
        } else if (step.startsWith("wait:")) {
            pass((long) (Double.parseDouble(step.substring(5)) * 1000));
        } else if (step.equals("network:off") || step.equals("network:on")) {
            network(step.endsWith("on"));
        } else if (step.startsWith("key:")) {
            mediaKey(step.substring(4).trim());
        } else if (step.startsWith("notification:")) {
            notificationButton(step.substring(13).trim());
        } else if (top == null) {
            throw new StepFailed("the app has no activity open");
        } else if (step.startsWith("tapid:")) {
            screen.click(screen.findById(top, step.substring(6)));
        } else if (step.startsWith("tap:")) {
            screen.click(screen.findByText(top, step.substring(4)));
        } else if (step.startsWith("longtap:")) {
            screen.longClick(screen.findByText(top, step.substring(8)));
        } else if (step.startsWith("date:")) {
            screen.pickDate(top, step.substring(5).trim());
        } else if (step.startsWith("scroll:")) {
            screen.scrollToEnd(screen.findById(top, step.substring(7)));
        } else if (step.startsWith("swipe:")) {
            String[] parts = step.substring(6).split(":");
            screen.swipe(screen.findById(top, parts[0]), parts.length > 1 && parts[1].equals("back"));
        } else if (step.startsWith("type:")) {
            String rest = step.substring(5);
            int eq = rest.indexOf('=');
            View view = screen.findById(top, rest.substring(0, eq));
            TextView field = screen.textField(view);
            if (view instanceof RatingBar && rest.substring(eq + 1).matches("[0-9]+(\\.[0-9]+)?")) {
                screen.rate((RatingBar) view, Float.parseFloat(rest.substring(eq + 1)));
                return;
            }
            if (field == null) {
                throw new StepFailed(rest.substring(0, eq) + " is a " + view.getClass().getSimpleName() + ", not a text field");
            }
            field.requestFocus();
            field.setText(rest.substring(eq + 1));
        } else {
            throw new StepFailed("not a step: " + step);
        }
    }

    /** Turns the phone's network off (flight mode: no active network) or on (Wi-Fi with internet). */
    void network(boolean on) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity.getActiveNetworkInfo() != null) {
            network = connectivity.getActiveNetworkInfo();
        }
        shadowOf(connectivity).setDefaultNetworkActive(on);
        shadowOf(connectivity).setActiveNetworkInfo(on ? network : null);
        if (on) {
            NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
            shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        }
        ApiServer.setReachable(on);
        System.out.println(on ? "host: network on (Wi-Fi)" : "host: no network");
    }

    /** Lets the app's work settle, then prints the screen; false (after printing why) if the app crashed. */
    boolean settleAndShow(int number, String label) {
        try {
            settle();
        } catch (RuntimeException e) {
            crashed(e);
            return false;
        }
        show(number, label);
        return true;
    }

    void show(int number, String label) {
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("toast: \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
        for (String text : snackbars) {
            System.out.println("snackbar: \"" + text.replace("\n", "\\n") + "\"");
        }
        snackbars.clear();
        Activity top = foreground();
        if (top == null) {
            System.out.println("activity: none (the app has closed)");
            return;
        }
        List<String> names = new ArrayList<>();
        for (Entry e : stack) {
            names.add(e.activity.getClass().getSimpleName());
        }
        System.out.println("activity: " + top.getClass().getName() + "   (stack: " + String.join(" > ", names) + ")");
        screen.printTexts(top);
        printNotifications();
        screen.screenshot(top, number, label);
    }

    void crashed(RuntimeException e) {
        if (e instanceof NotInBuild) {
            System.out.println("host: " + e.getMessage());
        } else {
            System.out.println("host: the app crashed:");
            e.printStackTrace(System.out);
        }
        System.setProperty(AppHost.STATUS_PROPERTY, "1");
    }

    /**
     * Runs the main looper with the clock moving at wall-clock pace until the app is quiet: no
     * request to the API stand-in in flight or just answered, no activity started or finished,
     * for {@value #QUIET_MS} ms; views still moving and main-looper work due within 2 s (or run just
     * now: it may have handed a request to another thread) keep it waiting up to 3 s of the phone's
     * clock, requests up to 30 s.
     */
    void settle() {
        long start = System.nanoTime();
        long quietSince = start;
        long clockStart = SystemClock.uptimeMillis();
        while (true) {
            Duration due = looper.getNextScheduledTaskTime();
            idle(SLICE_MS);
            boolean ran = !due.isZero() && due.toMillis() <= SystemClock.uptimeMillis();
            boolean changed = pump();
            boolean moving = frame();
            screen.snackbarTexts(foreground(), snackbars);
            long now = System.nanoTime();
            boolean network = api != null && (api.inFlight() > 0 || api.millisSinceLastActivity() < QUIET_MS);
            long elapsed = (now - start) / 1_000_000L;
            long clock = SystemClock.uptimeMillis() - clockStart;
            if (changed || network || moving && clock < MOVING_MS) {
                quietSince = now;
            }
            if (elapsed > 30_000) {
                System.out.println("host: still busy after 30 s; showing the screen as it is");
                return;
            }
            if ((now - quietSince) / 1_000_000L >= QUIET_MS) {
                Duration next = looper.getNextScheduledTaskTime();
                long dueIn = next.toMillis() - SystemClock.uptimeMillis();
                if ((next.isZero() || dueIn > 2000) && !ran || clock > MOVING_MS) {
                    return;
                }
            }
            sleep(SLICE_MS);
        }
    }

    /** Runs a frame's scroll step on the screen; true when a view moved since the last one. */
    private boolean frame() {
        long now = screen.frame(foreground());
        boolean moved = now != lastFrame;
        lastFrame = now;
        return moved;
    }

    /** A media key pressed and let go: the system hands both to the app's media button receiver. */
    private void mediaKey(String name) throws StepFailed {
        int keyCode = KeyEvent.keyCodeFromString("KEYCODE_" + name);
        Intent button = new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(app.getPackageName());
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(button, 0);
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN || receivers.isEmpty()) {
            throw new StepFailed(keyCode == KeyEvent.KEYCODE_UNKNOWN ? "no key KEYCODE_" + name : "the app takes no media keys");
        }
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            app.sendBroadcast(new Intent(button).setComponent(new ComponentName(app.getPackageName(), receivers.get(0).activityInfo.name))
                    .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, keyCode)));
        }
    }

    /** The app's notifications in the shade: their title and text, and the titles of their buttons. */
    private void printNotifications() {
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            List<String> buttons = new ArrayList<>();
            for (Notification.Action action : n.actions == null ? new Notification.Action[0] : n.actions) {
                buttons.add("[" + action.title + "]");
            }
            System.out.println("notification: \"" + n.extras.getCharSequence(Notification.EXTRA_TITLE) + "\" \""
                    + n.extras.getCharSequence(Notification.EXTRA_TEXT) + "\" " + String.join(" ", buttons));
        }
    }

    /** The button with this title on a notification the app posted: its intent is sent. */
    private void notificationButton(String title) throws StepFailed {
        List<String> titles = new ArrayList<>();
        for (Notification notification : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            for (Notification.Action action : notification.actions == null ? new Notification.Action[0] : notification.actions) {
                if (title.contentEquals(action.title)) {
                    try {
                        action.actionIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        throw new StepFailed("the notification's " + title + " was cancelled");
                    }
                    return;
                }
                titles.add(String.valueOf(action.title));
            }
        }
        throw new StepFailed("no notification button " + title + " (buttons: " + titles + ")");
    }

    /** Lets the given time pass on the main looper and the wall clock. */
    void pass(long millis) {
        long end = System.nanoTime() + millis * 1_000_000L;
        while (System.nanoTime() < end) {
            idle(SLICE_MS);
            pump();
            frame();
            screen.snackbarTexts(foreground(), snackbars);
            sleep(SLICE_MS);
        }
    }

    /**
     * Runs the main looper for this long of the phone's clock. The clock stops at each frame's time,
     * so a frame runs then, before the work that {@link FrameQueue} sets just after it, and not where
     * the slice ends.
     */
    private void idle(long millis) {
        long end = SystemClock.uptimeMillis() + millis;
        for (long now; (now = SystemClock.uptimeMillis()) < end; ) {
            long frame = ShadowChoreographer.getNextVsyncTime();
            looper.idleFor(Duration.ofMillis((frame > now && frame < end ? frame : end) - now));
        }
    }

    /** Starts the activities and services the app asked for and ends the ones that finished; true if any. */
    private boolean pump() {
        boolean changed = runStartedServices();
        List<Intent> started = new ArrayList<>();
        Map<Intent, Integer> requestCodes = new IdentityHashMap<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(i);
        }
        for (ShadowActivity.IntentForResult r; (r = shadowOf(app).getNextStartedActivityForResult()) != null; ) {
            requestCodes.put(r.intent, r.requestCode);
        }
        Collections.reverse(started); // Robolectric hands them out newest first
        for (Intent intent : started) {
            start(intent, stack.isEmpty() ? null : stack.get(stack.size() - 1), requestCodes.getOrDefault(intent, -1));
            changed = true;
        }
        Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (e.activity.isFinishing() || e.activity.isDestroyed()) {
                stack.remove(i);
                end(e, e == top);
                changed = true;
            }
        }
        Entry newTop = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (newTop != null && newTop != top) {
            restart(newTop, null);
        }
        return changed;
    }

    /**
     * Hands each intent that the app started a service of its manifest with to that service's
     * onStartCommand, as the system does: to the live instance (one created by a binding, or by an
     * earlier start), else to a new one, created once. A service the app stops and that no binding
     * holds is destroyed. True if any intent was handed on.
     */
    private boolean runStartedServices() {
        Map<ComponentName, Object> bound = ReflectionHelpers.getField(ReflectionHelpers.getField(
                Shadow.extract(ShadowInstrumentation.getInstrumentation()), "realBoundServices"), "records");
        boolean changed = false;
        for (Intent intent; (intent = shadowOf(app).peekNextStartedService()) != null; ) {
            ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
            if (info == null || !info.serviceInfo.packageName.equals(app.getPackageName())) {
                shadowOf(app).getNextStartedService();
                System.out.println("host: the app started a service outside itself (not followed): " + intent);
                continue;
            }
            ComponentName component = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
            Object record = bound.get(component);
            Service service = record == null ? null : ReflectionHelpers.getField(record, "service");
            if (record != null && service == null) {
                break; // a binding is creating it on the main looper: hand the intent on next time
            }
            shadowOf(app).getNextStartedService();
            if (service != null && !startedServices.containsKey(component) && announced.add(component)) {
                System.out.println("host: service " + component.getShortClassName() + " (live, bound) started by the app");
            }
            if (service == null && startedServices.containsKey(component)) {
                service = startedServices.get(component).get();
            }
            if (service == null) {
                Class<? extends Service> type;
                try {
                    type = Class.forName(component.getClassName(), false, app.getClassLoader()).asSubclass(Service.class);
                } catch (ClassNotFoundException e) {
                    throw new NotInBuild("the app started the service " + component.getClassName()
                            + ", which the manifest names but the build does not hold (yet)");
                }
                ServiceController<? extends Service> controller = Robolectric.buildService(type, intent).create();
                startedServices.put(component, controller);
                service = controller.get();
                System.out.println("host: service " + component.getShortClassName() + " created (started by the app)");
            }
            service.onStartCommand(intent, 0, ++startId);
            changed = true;
        }
        for (Intent intent; (intent = shadowOf(app).getNextStoppedService()) != null; ) {
            ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
            ServiceController<? extends Service> controller = info == null ? null
                    : startedServices.remove(new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name));
            if (controller != null) {
                controller.destroy();
                changed = true;
            }
        }
        return changed;
    }

    private void start(Intent intent, Entry caller, int requestCode) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info != null) {
                component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            }
        }
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            System.out.println("host: the app opened something outside itself (not followed): " + intent);
            return;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component.getClassName(), false, app.getClassLoader()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new NotInBuild((caller == null && stack.isEmpty() ? "the launcher activity " : "the app started ")
                    + component.getClassName() + ", which the manifest names but the build does not hold (yet)");
        }
        int flags = intent.getFlags();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            clearAbove(0);
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            int found = -1;
            for (int i = stack.size() - 1; i >= 0 && found < 0; i--) {
                if (stack.get(i).activity.getClass() == type) {
                    found = i;
                }
            }
            if (found >= 0 && (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0) {
                boolean inFront = found == stack.size() - 1;
                clearAbove(found + 1);
                if (inFront) {
                    stack.get(found).controller.newIntent(intent);
                } else {
                    restart(stack.get(found), intent);
                }
                return;
            }
            if (found >= 0) {
                clearAbove(found);
            }
        } else if ((flags & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry e = stack.get(i);
                if (e.activity.getClass() == type && !e.activity.isFinishing()) {
                    Entry front = stack.get(stack.size() - 1);
                    if (e == front) {
                        e.controller.newIntent(intent);
                        return;
                    }
                    if (!front.activity.isFinishing()) {
                        front.controller.pause();
                    }
                    stack.remove(i);
                    stack.add(e);
                    stop(front);
                    restart(e, intent);
                    return;
                }
            }
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.activity.isFinishing()) {
            below.controller.pause();
        }
        Entry entry = new Entry();
        entry.intent = intent;
        entry.caller = caller;
        entry.requestCode = requestCode;
        entry.controller = Robolectric.buildActivity(type, intent).setup();
        entry.activity = entry.controller.get();
        stack.add(entry);
        if (below != null) {
            stop(below);
        }
    }

    /** Stops an activity that went behind another; its window is hidden, as the system hides a stopped activity's. */
    private static void stop(Entry e) {
        e.controller.stop();
        e.activity.getWindow().getDecorView().setVisibility(View.INVISIBLE);
    }

    /** Brings a stopped activity back to the front (handed the intent, if any); its window shows again. */
    private static void restart(Entry e, Intent intent) {
        e.controller.restart();
        if (intent != null) {
            e.controller.newIntent(intent);
        }
        e.controller.resume().topActivityResumed(true);
        e.activity.getWindow().getDecorView().setVisibility(View.VISIBLE);
    }

    /** Finishes and ends the activities from the given stack position up. */
    private void clearAbove(int position) {
        boolean inFront = true;
        while (stack.size() > position) {
            Entry e = stack.remove(stack.size() - 1);
            e.activity.finish();
            end(e, inFront);
            inFront = false;
        }
    }

    /** Ends a finished activity: pauses and stops it if it was in front, destroys it, hands back its result. */
    private void end(Entry e, boolean wasInFront) {
        if (e.activity.isDestroyed()) {
            return;
        }
        if (wasInFront) {
            e.controller.pause().stop();
        }
        e.controller.destroy();
        if (e.requestCode >= 0 && e.caller != null && stack.contains(e.caller)) {
            ShadowActivity finished = shadowOf(e.activity);
            shadowOf(e.caller.activity).receiveResult(e.intent, finished.getResultCode(), finished.getResultIntent());
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
