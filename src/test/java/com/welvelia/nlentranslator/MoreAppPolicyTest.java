/*
 * Robolectric tests for the two screens reached from the main navigation that lead out of the app:
 * the list of other apps and the privacy policy page. fromMain() starts the main screen, clicks a
 * navigation item and uses the base class's follow() to get the activity that was launched.
 * viewer() registers an activity that handles ACTION_VIEW for one scheme, so the tests control
 * which links resolve. That decides whether a card opens a store page, a web page or a toast.
 */
package com.welvelia.nlentranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.Toolbar;

import com.welvelia.nlentranslator.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MoreAppPolicyTest extends AppTestBase {
    Activity fromMain(int navItem) throws Exception {
        MainActivity main = start(MainActivity.class, null);
        // The click runs without settle(); follow() then starts the activity that the click
        // launched.
        main.findViewById(navItem).performClick();
        return follow(main);
    }

    /** Installs an app that views URIs of the scheme (a store app, a browser). */
    void viewer(String scheme) throws Exception {
        // The package and class are named after the scheme, so each scheme gets its own viewer
        // app.
        ComponentName app = new ComponentName(scheme, scheme + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        // The activity is added before its filter so that the package manager has it to attach the
        // filter to.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    static String next(Activity a) {
        // Callers expect an activity to have been started; otherwise getNextStartedActivity()
        // returns null.
        return shadowOf(a).getNextStartedActivity().getDataString();
    }

    @Test
    public void moreAppsCardsOpenStorePagesElseWebElseToast() throws Exception {
        Activity more = fromMain(R.id.nav_more_app);
        assertEquals("More free apps", more.getActionBar().getTitle());
        // From here on, view intents with no matching activity fail to start, so a card click
        // without a viewer shows the error toast.
        shadowOf(more.getApplication()).checkActivities(true);
        View karaoke = more.findViewById(R.id.karaoke_card);
        karaoke.performClick();
        assertEquals("No activity found to handle intent view", ShadowToast.getTextOfLatestToast());
        viewer("http");
        karaoke.performClick();
        // With only an http viewer, the card falls back to the web address of the store page.
        assertEquals("http://play.google.com/store/apps/details?id=com.example.karaokeonline", next(more));
        viewer("market");
        String ids = "";
        for (int card : new int[] {R.id.karaoke_card, R.id.funny_card, R.id.easy_card, R.id.snip_card,
                R.id.led_card, R.id.language_card}) {
            more.findViewById(card).performClick();
            ids += next(more).replace("market://details?id=com.example.", "") + " ";
        }
        assertEquals("karaokeonline funnyvideos easyunlock sniptool ledcreator multitranslator ", ids);
        // The home (up) item finishes the screen.
        shadowOf(more).clickMenuItem(android.R.id.home);
        assertTrue(more.isFinishing());
    }

    @Test
    public void policyPageLoadsUnderToolbarAndProgressHidesAt100() throws Exception {
        Activity policy = fromMain(R.id.nav_policy);
        Toolbar bar = policy.findViewById(R.id.toolbar);
        assertEquals("Privacy policy", bar.getTitle()); // set through the action bar
        WebView web = policy.findViewById(R.id.webView);
        assertEquals("https://sites.example/view/translator-app/home", shadowOf(web).getLastLoadedUrl());
        View progress = policy.findViewById(R.id.progress_bar);
        // Progress of 99 leaves the bar visible; only 100 hides it.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 99);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());
        // The toolbar's navigation button is its ImageButton child, and clicking it finishes the
        // page.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        assertTrue(policy.isFinishing());
    }
}
