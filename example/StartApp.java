/*
 * Starts TranslationServer on port 18089 and stops it in a finally block, so it stops even when a
 * step throws. It then launches the package's launcher activity under Robolectric, accepts a
 * first-run dialog if one is showing, and follows the activities it starts before printing the
 * last screen's views. launch() and settle() run after every step, so that results posted to the
 * main looper appear before the UI is read.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.welvelia.nlentranslator.R;

import standin.TranslationServer;

/**
 * The start: plays the host's part. Starts the stand-in translation server, launches the manifest's
 * MAIN/LAUNCHER activity, lets it go on to the screen it opens, and prints the texts that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        TranslationServer.start(18089);
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity activity = launch(launch);
            // getLatestDialog finds the last dialog created in the test without holding a
            // reference to it. isShowing skips one that was already dismissed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                // The first start asks whether to download the offline model; the user says yes.
                System.out.println("=== Dialog on " + activity.getClass().getSimpleName());
                print(dialog.getWindow().getDecorView(), "");
                dialog.findViewById(R.id.dialog_yes_button).performClick();
                settle();
            }
            // Each pass launches the intent the current activity started. A null intent ends the
            // chain, and the cap of five stops a screen that keeps starting others.
            for (int i = 0; i < 5; i++) {
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next == null) {
                    break;
                }
                activity = launch(next);
            }
            System.out.println("=== Screen: " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView(), "");
        } finally {
            TranslationServer.stop();
        }
    }

    private static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start and resume with a visible window, so
        // its onCreate work and views exist when this returns.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    private static void settle() throws InterruptedException {
        // Twenty rounds of draining the main looper with 50 ms sleeps give other threads about one
        // second to post their results back.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped together with its whole subtree, since the child
        // loop below is never reached.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint, so an empty input still prints its prompt.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "-";
                System.out.println(indent + view.getClass().getSimpleName() + " " + id + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
