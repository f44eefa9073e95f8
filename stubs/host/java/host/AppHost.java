/*
 * Stand-in for the Android device: starts the app under Robolectric from its launcher, as Android
 * would, and prints what the screen shows. With -Dvsn=N it enters that VSN, presses start and
 * prints the next screen too. Run it with the README's start command.
 */
package host;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import bif.com.iycelectionsdemo.MainActivity;
import bif.com.iycelectionsdemo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(launcher);
        String vsn = System.getProperty("vsn");
        if (vsn == null || vsn.isEmpty()) return;
        ((EditText) launcher.findViewById(R.id.edit_vsn)).setText(vsn);
        launcher.findViewById(R.id.button_start_voting).performClick();
        // Robolectric only records the intent that was started and does not launch the activity,
        // as a device would. Only this one next screen is built, from that intent.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        if (next == null) {
            show(launcher);
            return;
        }
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        show(Robolectric.buildActivity(screen, next).setup().get());
    }

    private static void show(Activity activity) {
        System.out.println("=== " + activity.getClass().getSimpleName());
        if (activity instanceof android.support.v7.app.AppCompatActivity
                && ((android.support.v7.app.AppCompatActivity) activity).getSupportActionBar().getCustomView() != null) {
            print(((android.support.v7.app.AppCompatActivity) activity).getSupportActionBar().getCustomView(), "[action bar] ");
        }
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    private static void print(View view, String prefix) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String kind = view.getClass().getSimpleName().replace("AppCompat", "");
            System.out.println(prefix + kind + ": " + text.getText()
                    + (text.getHint() != null && text.getText().length() == 0 ? " (hint: " + text.getHint() + ")" : "")
                    + (text.getError() != null ? " [error: " + text.getError() + "]" : "")
                    + (view instanceof android.widget.Button && !view.isClickable() ? " [not clickable]" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), prefix);
        }
    }
}
