package com.norretra.ios;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import apistub.ApiServer;
import apistub.DataStore;

import com.norretra.ios.musicPlayer.service.PlayService;
import com.norretra.ios.service.repository.model.resp.MyProfilesRespModel;
import com.norretra.ios.service.usersession.UserSessionManager;
import com.norretra.ios.view.ui.activity.ExploreActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Plays the phone for the UI tests: the system's part in starting the app and its services, the
 * main looper run until the app's requests to the API stand-in are done or a condition holds (at
 * most 60 s, for a loaded machine), views found and tapped by text or id name, the texts a screen
 * shows, and the screens the app starts opened in turn.
 */
public class TestPhone {

    /** The longest wait for the app: generous, for a loaded machine. */
    public static final long WAIT_MS = 60_000;

    public final ApiServer api = ApiServer.current();
    public final Application app = RuntimeEnvironment.getApplication();
    protected final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    /** The screen in front, when the test opens screens one by one. */
    public Activity top;
    /** The home screen, when the test runs on it. */
    public ExploreActivity explore;
    protected ActivityController<ExploreActivity> exploreController;
    /** How far the main looper's clock moves on each turn of settling or waiting (zero: it stands still while settling). */
    private final Duration step;
    /** How many quiet turns in a row make the app settled. */
    private final int quietTurns;
    /** How far the clock moves once the app has settled. */
    private final Duration after;

    /** A phone whose clock moves 20 ms a turn while the app settles. */
    public TestPhone() {
        this(Duration.ofMillis(20), 1, Duration.ZERO);
    }

    public TestPhone(Duration step, int quietTurns, Duration after) {
        this.step = step;
        this.quietTurns = quietTurns;
        this.after = after;
    }

    /** The system creates PlayService once for every screen that binds it. */
    public void bindPlayService() {
        Intent service = new Intent(app, PlayService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class),
                Robolectric.buildService(PlayService.class, service).create().get().onBind(service));
    }

    /** The system creates this service for a bind with this intent. */
    public void bindService(Class<? extends android.app.Service> type, Intent intent) {
        ComponentName name = new ComponentName(app, type);
        android.app.Service service = Robolectric.buildService(type).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent.setComponent(name), name, service.onBind(intent));
    }

    /** The session the log-in and profile screens leave for this account and profile (in English). */
    public UserSessionManager logIn(DataStore.Account account, DataStore.Profile profile, boolean master) {
        UserSessionManager session = new UserSessionManager(app);
        MyProfilesRespModel model = new MyProfilesRespModel();
        model.setId(profile.id);
        model.setName(profile.name);
        model.setMasterProfile(master);
        model.setPreferredLanguage(DataStore.ENGLISH);
        session.setTK(account.tk);
        session.setSID(account.sid);
        session.setAccountID(account.id);
        session.setIsLoggedIn(true);
        session.setProfile(model);
        session.setIsProfileSelected(true);
        session.setIsMasterProfile(master);
        session.setCurrentLanguage(DataStore.ENGLISH);
        return session;
    }

    /** The home screen, as the launcher opens it for a logged-in user. */
    public ExploreActivity openExplore() {
        exploreController = Robolectric.buildActivity(ExploreActivity.class, new Intent(app, ExploreActivity.class)).setup();
        explore = exploreController.get();
        settle();
        return explore;
    }

    /** Opens the screen the intent names and lets it settle. */
    public Activity open(Intent intent) {
        if (intent.getComponent() == null) {
            intent.setComponent(intent.resolveActivity(app.getPackageManager()));
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            top = Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        settle();
        return top;
    }

    /** Opens a screen with these extras, as the app's own navigation does. */
    public Activity open(Class<? extends Activity> screen, android.os.Bundle extras) {
        Intent intent = new Intent(app, screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return open(intent);
    }

    /** The screen the app started last once it has settled, or null when it started none. */
    public Intent started() {
        settle();
        Intent newest = null;
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (newest == null) {
                newest = i;
            }
        }
        return newest;
    }

    /** Opens the screen the app started last; waits for one (at most 60 s). */
    public Activity follow() {
        Intent[] newest = new Intent[1];
        waitFor("the app to open a screen", () -> (newest[0] = started()) != null);
        return open(newest[0]);
    }

    /** Starts the activity the given one asked for last, as the system would; waits for it (at most 60 s). */
    public <T extends Activity> T follow(Activity from, Class<T> expected) {
        waitFor("a screen started", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Runs the main looper until no request to the API stand-in is open or was answered in the
     * last 300 ms, for the phone's quiet turns in a row (a request the app hands to a worker
     * thread reaches the stand-in a moment later, hence at least 400 ms); at most 60 s.
     */
    public void settle() {
        long start = System.currentTimeMillis();
        long end = start + WAIT_MS;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < quietTurns) {
            turn();
            if (step.isZero()) {
                looper.idle();
            } else {
                looper.idleFor(step);
            }
            pause(20);
            boolean idle = api.inFlight() == 0 && api.millisSinceLastActivity() > 300
                    && System.currentTimeMillis() - start > 400 && appIdle();
            quiet = idle ? quiet + 1 : 0;
        }
        if (after.isZero()) {
            looper.idle();
        } else {
            looper.idleFor(after);
        }
    }

    /** What the phone does on each turn of settling besides running the main looper. */
    protected void turn() {
    }

    /** Whether the app's own work (besides requests to the stand-in) is done. */
    protected boolean appIdle() {
        return true;
    }

    /** Lets the app settle until done holds, at most 60 s; the caller asserts afterwards. */
    public void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + WAIT_MS;
        settle();
        while (!holds(done) && System.currentTimeMillis() < end) {
            settle();
        }
    }

    /** Runs the main looper, its clock moving on, until the condition holds; fails after 60 s, saying what was awaited. */
    public void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + WAIT_MS;
        Duration wait = step.isZero() ? Duration.ofMillis(20) : step;
        while (!holds(condition)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("waited " + WAIT_MS / 1000 + " s for " + what + "\n" + shownTexts());
            }
            looper.idleFor(wait);
            pause(20);
        }
        looper.idle();
    }

    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (RuntimeException | AssertionError e) {
            return false; // the screen or the answer is not there yet
        }
    }

    /** Lets real time pass (java.util.Timer tasks and worker threads run). */
    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The screen on top of the home screen's current tab, or null when it has none. */
    public Fragment top() {
        List<Fragment> inner = explore.getRootWrapper().getChildFragmentManager().getFragments();
        return inner.isEmpty() ? null : inner.get(inner.size() - 1);
    }

    /** The window in front: the screen opened last, else the home screen. */
    public View window() {
        return (top != null ? top : explore).getWindow().getDecorView();
    }

    /** The dialog or sheet shown last, as its window's root view. */
    public View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    public int id(String idName) {
        return app.getResources().getIdentifier(idName, "id", app.getPackageName());
    }

    /** The view with this id name: in the newest showing dialog that holds one, else in the window in front. */
    public View find(String idName) {
        int id = id(idName);
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && dialog.getWindow() != null) {
                View v = dialog.getWindow().getDecorView().findViewById(id);
                if (v != null) {
                    return v;
                }
            }
        }
        return window().findViewById(id);
    }

    /** The view with this id name, once there (at most 60 s). */
    @SuppressWarnings("unchecked")
    public <V extends View> V view(String idName) {
        waitFor("the view " + idName, () -> find(idName) != null);
        return (V) find(idName);
    }

    /** The view with this id name under root, once there (at most 60 s). */
    @SuppressWarnings("unchecked")
    public <V extends View> V view(View root, String idName) {
        int id = id(idName);
        waitFor("the view " + idName, () -> root.findViewById(id) != null);
        return (V) root.findViewById(id);
    }

    public void tap(String idName) {
        tap(view(idName));
    }

    /** Types into the field with this id name, once shown (a code entry view: into its edit field). */
    public void type(String idName, String text) {
        waitFor("the field " + idName + " shown", () -> find(idName) != null && find(idName).isShown());
        View view = find(idName);
        TextView field = view instanceof TextView ? (TextView) view : (EditText) ((ViewGroup) view).getChildAt(0);
        field.requestFocus();
        field.setText(text);
        settle();
    }

    /** Types a code into the one-time-code field with this id, digit by digit as a user would. */
    public void typeCode(String idName, String code) {
        ViewGroup otp = view(idName);
        EditText digits = (EditText) otp.getChildAt(0);
        digits.requestFocus();
        for (char c : code.toCharArray()) {
            digits.append(String.valueOf(c));
        }
        settle();
    }

    /** Taps a view as a finger does: the nearest view from it up that takes clicks gets the click. */
    public void tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable() || v.hasOnClickListeners()) {
                v.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError(view + " takes no taps");
    }

    /** Taps the shown view under root with this text (or picture description), once it shows. */
    public void tapText(View root, String text) {
        waitFor("\"" + text + "\" shown", () -> find(root, text) != null);
        tap(find(root, text));
    }

    /** The first shown view under view with this text (or picture description), or null. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if ((view instanceof TextView && text.contentEquals(((TextView) view).getText()))
                || (!(view instanceof TextView) && text.equals(String.valueOf(view.getContentDescription())))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts (and picture descriptions) a view shows, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view.getContentDescription() != null) {
            out.append(view.getContentDescription()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The texts shown: the window's in front, then those of the dialogs showing. */
    public String shownTexts() {
        if (top == null && explore == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        collect(window(), out);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                collect(dialog.getWindow().getDecorView(), out);
            }
        }
        return out.toString();
    }

    /** The row a list shows at this position, made and bound by its adapter (as a scroll would). */
    @SuppressWarnings("unchecked")
    public View boundRow(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        assertNotNull(adapter);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        looper.idle();
        return holder.itemView;
    }

    /** Closes the home screen (its view models stop listening). */
    public void close() {
        if (exploreController != null) {
            exploreController.pause().stop().destroy();
        }
    }
}
