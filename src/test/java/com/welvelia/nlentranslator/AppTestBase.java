/*
 * Base for Robolectric tests: @Before clears singletons and static flags so nothing carries over
 * between tests, and it starts a local translation server on port 18089, which @After stops.
 * Helpers set and read the app's boolean preferences and pump the main looper so async results
 * land before assertions.
 */
package com.welvelia.nlentranslator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import app.main.AppHolder;
import app.models.ModelManager;
import standin.TranslationServer;

/** Shared set-up: fresh stand-in state, the stand-in server, and a way to let async work finish. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Context context;

    @Before
    public void resetState() throws Exception {
        context = RuntimeEnvironment.getApplication();
        AppHolder.instance = null;
        // The instance fields are private, so reflection nulls each one; if a field is renamed,
        // setup throws NoSuchFieldException and every test fails.
        for (Class<?> type : new Class<?>[] {broadcast.BroadcastHub.class, api.ApiClient.class}) {
            java.lang.reflect.Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        ModelManager.reset();
        ModelManager.downloadFailure = null;
        i8.d.setHelpType(0);
        h2.a_2.testPurchases.clear();
        ads.AdStandIn.failLoads = false;
        ads.AdStandIn.failShows = false;
        ads.AdStandIn.grantReward = false;
        // JUnit runs @After even when a test fails, so the server is stopped and the port is free
        // for the next test.
        TranslationServer.start(18089);
    }

    @After
    public void stopServer() {
        TranslationServer.stop();
    }

    protected void prefs(String key, boolean value) {
        // commit() writes synchronously, so the value is stored before the code under test reads
        // it.
        context.getSharedPreferences("NL_EN_Translator", Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    protected boolean pref(String key, boolean fallback) {
        return context.getSharedPreferences("NL_EN_Translator", Context.MODE_PRIVATE).getBoolean(key, fallback);
    }

    /** Runs the main looper and waits for background work until the condition holds (at most 10 s). */
    protected static void waitFor(BooleanSupplier condition) {
        // 500 rounds with a 20 ms sleep each bound the wait at about 10 s, plus the time the idles
        // take.
        for (int i = 0; i < 500; i++) {
            // Idling runs messages queued on the main looper, such as AsyncTask onPostExecute
            // calls, before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not reached");
    }

    /** Lets queued and background work run for a moment. */
    protected static void settle() {
        // No condition here: ten idle-and-sleep rounds give background work about 200 ms.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts the activity that the given one asked to start last. */
    protected static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity gives null when nothing was started, and this line then throws
        // NullPointerException.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return start(type, next);
    }
}
