/*
 * Finds the launcher activity by intent rather than by class name, so it follows whatever the
 * manifest marks. It builds that activity and hands its window to a recursive printer that walks
 * the view tree depth first.
 */
package abb.abbdrivelibrary;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would, with Robolectric as the host: resolves the manifest's
 * MAIN/LAUNCHER activity, starts it and prints what the start screen shows. README's start
 * command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Limiting the intent to this package keeps launcher activities of other installed apps
        // out of the match.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // If nothing matches, found is null and the next line stops the run with a
        // NullPointerException.
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> cls = Class.forName(found.activityInfo.name).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible, so the layout is
        // inflated and filled before printing.
        Activity start = Robolectric.buildActivity(cls, launcher).setup().get();
        print(start.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is invisible or gone is skipped together with all its children, so only what
        // a user could see is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Buttons are TextView subclasses, so they reach this branch too and get brackets; a
            // button with the text OK prints as [OK].
            System.out.println((view instanceof Button ? "[" + ((TextView) view).getText() + "]" : ((TextView) view).getText()));
        }
    }
}
