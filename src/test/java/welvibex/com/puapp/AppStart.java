/*
 * Starts the app as the launcher does, then replays the taps from the taps property, printing each
 * screen after it settles. start resolves the launcher activity from the package manager; show
 * waits and prints; print walks the view tree; tap finds a view by its text and clicks it. When a
 * tap opens an activity of the app, that activity becomes the screen; when it sends any other
 * intent, that intent is printed.
 */
package welvibex.com.puapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start under Robolectric, its host here (README): with the web-service stand-in on
 * 127.0.0.1, Robolectric creates AppController and this class the launcher activity, as the
 * manifest names them, and prints what the screen shows. -Dtaps=A,B taps the view showing text A,
 * then B on the screen that follows, and prints each screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The package manager answers which activity handles MAIN with LAUNCHER in this package,
        // so the test follows the manifest.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        // setup runs create, start and resume, so the screen's requests are already sent when show
        // waits.
        Activity screen = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
        show(screen);
        // An absent property gives one empty label, which is skipped; -Dtaps=Centres,E-Library
        // gives two taps.
        for (String label : System.getProperty("taps", "").split(",")) {
            if (label.isEmpty()) {
                continue;
            }
            System.out.println("> tap \"" + label + "\"");
            tap(screen.getWindow().getDecorView(), label);
            // Takes the oldest started intent not yet read, or null when the tap started nothing.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                // An explicit intent: the named activity is built and becomes the screen for the
                // next tap.
                screen = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
            } else if (started != null) {
                // An intent without a component, such as a chooser, which wraps the real intent in
                // EXTRA_INTENT; that intent's data, or its shared text, is printed.
                Intent inner = started.hasExtra(Intent.EXTRA_INTENT) ? started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
                System.out.println("  started " + started.getAction() + ": " + (inner.getData() != null ? inner.getDataString() : inner.getStringExtra(Intent.EXTRA_TEXT)));
            }
            show(screen);
        }
    }

    // lets the screen's requests come back, then prints its visible texts and pictures
    private static void show(Activity screen) throws InterruptedException {
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        System.out.println("== " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (finished)" : ""));
        print(screen.getWindow().getDecorView());
        // Only the latest toast is printed, then reset so that it isn't printed again with the
        // next screen.
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }

    private static void print(View view) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A text view prints its text and isn't descended into; an empty TextView prints nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            // Format characters (\p{Cf}), such as direction marks, are removed from the
            // description before printing.
            System.out.println("  [picture" + (view.getContentDescription() == null ? "" : " " + view.getContentDescription().toString().replaceAll("\\p{Cf}", "")) + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    // clicks the nearest clickable view around the text (or picture description), or its grid item
    private static boolean tap(View view, String label) {
        // A text view is matched on its text, any other view on its content description, after
        // trimming.
        CharSequence shown = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        if (view.isShown() && shown != null && shown.toString().trim().equals(label)) {
            // Walks up from the matched view: the first ancestor that sits in an AdapterView is
            // clicked as a list item, otherwise the first ancestor with a click listener.
            for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
                if (v.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) v.getParent();
                    int position = list.getPositionForView(v);
                    // performItemClick runs the grid's OnItemClickListener, which MainActivity's
                    // tiles need, since GridAdapter sets no click listener on them.
                    return list.performItemClick(v, position, list.getItemIdAtPosition(position));
                }
                if (v.hasOnClickListeners()) {
                    return v.performClick();
                }
            }
        }
        // Depth-first search: the first match in child order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        // False when no view shows the label: the tap is printed but nothing starts.
        return false;
    }
}
