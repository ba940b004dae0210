// Stand-in for a phone: the screen of the run command (finds and taps views, lists the visible texts, writes PNG screenshots).
package host;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * What the person sees and touches: the windows of the foreground activity (its own, then the
 * dialogs and pop-ups above it), their visible views, and a screenshot drawn from them.
 */
final class Screen {

    private final Application app;
    private final File shots;

    Screen(Application app, File shots) {
        this.app = app;
        this.shots = shots;
    }

    /** The foreground activity's window and the windows opened above it, bottom first. */
    List<View> windows(Activity top) {
        View decor = top.getWindow().getDecorView();
        List<View> out = new ArrayList<>();
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        boolean above = false;
        for (String name : wm.getViewRootNames()) {
            View root = wm.getRootView(name);
            if (root == decor) {
                above = true;
            }
            if (above && root != null && root.getVisibility() == View.VISIBLE) {
                out.add(root);
            }
        }
        if (out.isEmpty()) {
            out.add(decor);
        }
        return out;
    }

    void printTexts(Activity top) {
        List<View> windows = windows(top);
        for (View root : windows) {
            if (root != windows.get(0)) {
                System.out.println("window above: " + title(root));
            }
            print(root);
        }
    }

    /**
     * The scroll step of a drawn frame (Robolectric draws none): every view of the windows computes
     * its scroll, so what settles in computeScroll (a drawer sliding open, a scroller) moves on the
     * looper's clock. Returns where the views stand, so that a change shows something still moving.
     */
    long frame(Activity top) {
        long where = 0;
        if (top != null) {
            for (View root : windows(top)) {
                where = frame(root, where);
            }
        }
        return where;
    }

    private static long frame(View view, long where) {
        view.computeScroll();
        where = where * 31 + view.getLeft() + 3L * view.getTop() + 5L * view.getScrollX() + 7L * view.getScrollY()
                + Math.round(view.getTranslationX()) + 11L * Math.round(view.getTranslationY());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                where = frame(((ViewGroup) view).getChildAt(i), where);
            }
        }
        return where;
    }

    /** Adds the texts of the snack bars (views whose class is a Snackbar...) shown in the windows now. */
    void snackbarTexts(Activity top, Set<String> out) {
        if (top != null) {
            for (View root : windows(top)) {
                snackbars(root, false, out);
            }
        }
    }

    private static void snackbars(View view, boolean inSnackbar, Set<String> out) {
        if (!view.isShown()) {
            return;
        }
        inSnackbar |= view.getClass().getName().contains("Snackbar");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                snackbars(((ViewGroup) view).getChildAt(i), inSnackbar, out);
            }
        } else if (inSnackbar && !text(view).isEmpty()) {
            out.add(text(view));
        }
    }

    private String title(View root) {
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        CharSequence t = lp instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) lp).getTitle() : null;
        return t == null || t.length() == 0 ? root.getClass().getSimpleName() : t.toString();
    }

    private void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            if (view.isClickable() && view.hasOnClickListeners() && view.getId() != View.NO_ID && !hasText(g)) {
                System.out.println("  " + describe(view));
            }
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i));
            }
            return;
        }
        if (!onScreen(view)) {
            return;
        }
        String text = text(view);
        if (!text.isEmpty() || view instanceof EditText || (view.isClickable() && view.getId() != View.NO_ID)) {
            StringBuilder line = new StringBuilder("  ").append(describe(view));
            if (view instanceof TextView) {
                line.append(" \"").append(text.replace("\n", "\\n")).append('"');
                CharSequence hint = ((TextView) view).getHint();
                if (text.isEmpty() && hint != null && hint.length() > 0) {
                    line.append(" (hint \"").append(hint).append("\")");
                }
            } else if (!text.isEmpty()) {
                line.append(" [").append(text).append(']');
            }
            if (view instanceof CompoundButton && ((CompoundButton) view).isChecked()) {
                line.append(" (checked)");
            }
            if (!view.isEnabled()) {
                line.append(" (disabled)");
            }
            System.out.println(line);
        }
    }

    private boolean hasText(ViewGroup g) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c.getVisibility() == View.VISIBLE
                    && (!text(c).isEmpty() || c instanceof ViewGroup && hasText((ViewGroup) c))) {
                return true;
            }
        }
        return false;
    }

    private String describe(View view) {
        String id = idName(view);
        return view.getClass().getSimpleName() + (id == null ? "" : "#" + id);
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The text a view shows: a TextView's text, else its content description. */
    private static String text(View view) {
        CharSequence t = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        return t == null ? "" : t.toString().trim();
    }

    /**
     * True when the view is on the screen, after scrolling it into view (as a finger would) when
     * it lies in a scrolling container outside the visible part.
     */
    private static boolean reveal(View view) {
        if (onScreen(view)) {
            return true;
        }
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        return onScreen(view);
    }

    private static boolean onScreen(View view) {
        Rect r = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(r) && !r.isEmpty();
    }

    /**
     * The visible view showing this text, topmost window first: exact, then case-insensitive, then
     * contained; at each of these a view that takes taps before one that takes none.
     */
    View findByText(Activity top, String wanted) throws Phone.StepFailed {
        List<View> windows = windows(top);
        for (int pass = 0; pass < 6; pass++) {
            for (int w = windows.size() - 1; w >= 0; w--) {
                View found = findText(windows.get(w), wanted, pass / 2, pass % 2 == 0);
                if (found != null) {
                    return found;
                }
            }
        }
        throw new Phone.StepFailed("no visible view shows \"" + wanted + "\"");
    }

    private View findText(View view, String wanted, int pass, boolean tappable) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), wanted, pass, tappable);
                if (found != null) {
                    return found;
                }
            }
        }
        String text = text(view);
        boolean match = pass == 0 ? text.equals(wanted)
                : pass == 1 ? text.equalsIgnoreCase(wanted)
                : !text.isEmpty() && text.toLowerCase(Locale.ROOT).contains(wanted.toLowerCase(Locale.ROOT));
        return match && (!tappable || tappable(view)) && reveal(view) ? view : null;
    }

    /** True when a tap on the view reaches something: it or a view holding it is clickable, or it is an item of a list. */
    private static boolean tappable(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof AbsSpinner || v.isClickable() || v.hasOnClickListeners()
                    || v.getParent() instanceof AdapterView) {
                return true;
            }
        }
        return false;
    }

    /** The visible view with this id name (R.id.NAME of the app, else of android), topmost window first. */
    View findById(Activity top, String name) throws Phone.StepFailed {
        // ID#N: the N-th view with that id (rows of a list share their ids), counted in the screen's order.
        int skip = name.contains("#") ? Integer.parseInt(name.substring(name.indexOf('#') + 1)) - 1 : 0;
        name = name.contains("#") ? name.substring(0, name.indexOf('#')) : name;
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(name, "id", "android");
        }
        if (id == 0) {
            throw new Phone.StepFailed("no id named " + name + " in the app's resources");
        }
        List<View> windows = windows(top);
        View hidden = null;
        for (int w = windows.size() - 1; w >= 0; w--) {
            List<View> all = new ArrayList<>();
            collect(windows.get(w), id, all);
            for (View v : all) {
                if (skip-- > 0) {
                    continue;
                }
                if (reveal(v)) {
                    return v;
                }
                hidden = hidden == null ? v : hidden;
            }
        }
        throw new Phone.StepFailed(hidden == null ? "no view with id " + name + " on the screen"
                : "the view with id " + name + " is not visible");
    }

    /**
     * The field that typing into this view fills: the view itself when it is a text view, else
     * the one edit field it holds (a code entry view); null when there is none or more than one.
     */
    TextView textField(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        List<EditText> fields = new ArrayList<>();
        collectFields(view, fields);
        return fields.size() == 1 ? fields.get(0) : null;
    }

    /** Touches a rating bar where the given number of stars ends, as a finger would. */
    void rate(RatingBar bar, float stars) {
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * stars / bar.getNumStars();
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    /** Sets the date (YYYY-MM-DD) of the date picker in the topmost window that shows one, as a person picks it. */
    void pickDate(Activity top, String date) throws Phone.StepFailed {
        String[] ymd = date.split("-");
        if (ymd.length != 3) {
            throw new Phone.StepFailed("not a date (YYYY-MM-DD): " + date);
        }
        List<View> windows = windows(top);
        for (int w = windows.size() - 1; w >= 0; w--) {
            DatePicker picker = datePicker(windows.get(w));
            if (picker != null) {
                picker.updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
                return;
            }
        }
        throw new Phone.StepFailed("no date picker on the screen");
    }

    private static DatePicker datePicker(View view) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DatePicker found = datePicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Swipes across a view as a finger does, right to left (to the next page of a pager or
     * carousel), or left to right when back: a quick drag over 60% of its width through its middle.
     */
    /** Scrolls a list or a scrolling screen down to its end, as a finger flinging it down would. */
    void scrollToEnd(View view) {
        for (int i = 0; i < 50 && view.canScrollVertically(1); i++) {
            view.scrollBy(0, Math.max(1, view.getHeight()));
        }
    }

    void swipe(View view, boolean back) {
        float from = view.getWidth() * (back ? 0.2f : 0.8f);
        float to = view.getWidth() * (back ? 0.8f : 0.2f);
        float y = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE,
                    from + (to - from) * i / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, to, y, 0));
    }

    private static void collectFields(View view, List<EditText> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText) {
            out.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectFields(g.getChildAt(i), out);
            }
        }
    }

    private static void collect(View view, int id, List<View> out) {
        if (view.getId() == id) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), id, out);
            }
        }
    }

    /**
     * Taps a view as a finger would: the nearest clickable view from it up takes the click; an item
     * of a list (ListView, a spinner's pop-up) is clicked through its list; a spinner opens.
     */
    void click(View view) throws Phone.StepFailed {
        for (View v = view; v != null; ) {
            ViewParent parent = v.getParent();
            if (v instanceof AbsSpinner || v.isClickable() || v.hasOnClickListeners()) {
                if (!v.isEnabled()) {
                    throw new Phone.StepFailed(describe(v) + " is disabled");
                }
                v.performClick();
                return;
            }
            if (parent instanceof AdapterView && !(parent instanceof AbsSpinner)) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(v);
                if (position != AdapterView.INVALID_POSITION) {
                    list.performItemClick(v, position, list.getItemIdAtPosition(position));
                    return;
                }
            }
            v = parent instanceof View ? (View) parent : null;
        }
        throw new Phone.StepFailed(describe(view) + " takes no taps (nothing clickable holds it)");
    }

    /** Press and hold: the view, or the nearest one holding it, that takes a long press. */
    void longClick(View view) throws Phone.StepFailed {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isLongClickable()) {
                v.performLongClick();
                return;
            }
        }
        throw new Phone.StepFailed(describe(view) + " takes no long press (nothing holding it does)");
    }

    /** Back: a dialog or pop-up above the activity gets the key; else the activity's onBackPressed. */
    void back(Activity top) {
        List<View> windows = windows(top);
        View front = windows.get(windows.size() - 1);
        if (front == top.getWindow().getDecorView()) {
            top.onBackPressed();
        } else {
            front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
    }

    /** Draws the windows into one bitmap (dialogs placed by their gravity, over their dim) and writes a PNG. */
    void screenshot(Activity top, int number, String label) {
        List<View> windows = windows(top);
        View base = windows.get(0);
        int width = base.getWidth();
        int height = base.getHeight();
        if (width == 0 || height == 0) {
            System.out.println("screenshot: none (the window has not been laid out)");
            return;
        }
        File file = new File(shots, String.format(Locale.ROOT, "%02d-%s.png", number,
                label.replaceAll("[^\\p{L}\\p{N}._-]+", "_")));
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.BLACK);
            base.draw(canvas);
            Rect screen = new Rect(0, 0, width, height);
            for (View root : windows.subList(1, windows.size())) {
                WindowManager.LayoutParams lp = root.getLayoutParams() instanceof WindowManager.LayoutParams
                        ? (WindowManager.LayoutParams) root.getLayoutParams() : new WindowManager.LayoutParams();
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
                }
                Rect at = new Rect();
                Gravity.apply(lp.gravity == Gravity.NO_GRAVITY ? Gravity.TOP | Gravity.START : lp.gravity,
                        root.getWidth(), root.getHeight(), screen, lp.x, lp.y, at);
                canvas.save();
                canvas.translate(at.left, at.top);
                root.draw(canvas);
                canvas.restore();
            }
            shots.mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + file.getPath() + " (" + width + "x" + height + ")");
        } catch (IOException | RuntimeException | UnsatisfiedLinkError e) {
            System.out.println("screenshot: not written (" + e + ")");
        }
    }
}
