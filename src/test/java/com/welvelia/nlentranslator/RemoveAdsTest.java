/*
 * Robolectric tests for the remove-ads screen, buying premium, and how premium shows on the main
 * screen. Before starting a screen, the tests set static fields on h2.a_2: a list of purchases and
 * the flags testDisconnected and testNoProducts. Those fields keep their values across tests, and
 * storeBack() sets both flags back after each one. The main screen opens the remove-ads screen for
 * a result, and assertAds() checks the three signs of the ad state together.
 */
package com.welvelia.nlentranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.welvelia.nlentranslator.activity.MainActivity;
import com.welvelia.nlentranslator.activity.RemoveAdsActivity;
import com.welvelia.nlentranslator.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The remove-ads screen, a purchase, and the premium state on the main screen. */
public class RemoveAdsTest extends AppTestBase {
    @After
    public void storeBack() {
        // These fields are static, so a value left here would carry over into the next test.
        h2.a_2.testDisconnected = false;
        h2.a_2.testNoProducts = false;
    }

    private static Purchase purchase(String id, int state, boolean acknowledged) throws Exception {
        // Builds the purchase JSON. For example, ("upgrade_premium", 0, false) gives productId
        // "upgrade_premium", purchaseState 0, acknowledged false and purchaseToken
        // "tok-upgrade_premium", with an empty signature.
        return new Purchase("{\"productId\":\"" + id + "\",\"purchaseState\":" + state
                + ",\"acknowledged\":" + acknowledged + ",\"purchaseToken\":\"tok-" + id + "\"}", "");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static void assertAds(MainActivity main, boolean shown) {
        // Premium hides the ad container and the remove-ads navigation item and leaves adView
        // null; without premium, all three are present.
        int v = shown ? View.VISIBLE : View.GONE;
        assertEquals(v, main.adViewContainer.getVisibility());
        assertEquals(v, shown(main, R.id.nav_remove_ads));
        assertEquals(shown, main.adView != null);
    }

    @Test
    public void purchaseFromNavigationMakesPremium() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        assertAds(main, true);
        main.findViewById(R.id.nav_remove_ads).performClick();
        IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MainActivity.REQUEST_REMOVE_ADS, request.requestCode);
        RemoveAdsActivity screen = start(RemoveAdsActivity.class, request.intent);
        assertEquals(View.VISIBLE, shown(screen, R.id.content_layout));
        assertEquals(View.GONE, shown(screen, R.id.progress_bar));
        // The monthly price appears on the first button, so the separate month-fee text stays
        // hidden.
        assertEquals("€1.99 / month", text(screen, R.id.button1));
        assertEquals(View.GONE, shown(screen, R.id.month_fee_tv));
        assertEquals(View.VISIBLE, shown(screen, R.id.or_tv));
        assertEquals("€8.99 for 6 months", text(screen, R.id.button2));

        // The purchase is added before the click so that the purchase flow returns it.
        h2.a_2.testPurchases.add(purchase("upgrade_premium", 0, false));
        screen.findViewById(R.id.button1).performClick();
        settle();
        assertTrue(pref("IsPremium", false));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // After the buy, the stored purchase reads acknowledged as true.
        assertTrue(h2.a_2.testPurchases.get(0).c.getBoolean("acknowledged"));
        AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.thank_you), shadowOf(thanks).getMessage().toString());
        // Confirming the thank-you dialog is what finishes the screen.
        thanks.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(screen.isFinishing());

        // Passing the OK result back makes the main screen switch to premium and remove its ads.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null);
        settle();
        assertTrue(main.isPremium);
        assertAds(main, false);
    }

    @Test
    public void limitDialogEntryWithoutPurchase() throws Exception {
        // With no free uses left and the overlay permission granted, turning on the bubble switch
        // opens the limit dialog, whose first button leads to the remove-ads screen.
        context.getSharedPreferences("NL_EN_Translator", Context.MODE_PRIVATE).edit().putInt("FreeTimeUses", 0).commit();
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.bubble_switch).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MainActivity.REQUEST_REMOVE_ADS, request.requestCode);
        RemoveAdsActivity screen = start(RemoveAdsActivity.class, request.intent);

        // The stand-in's purchase flow ends "user cancelled": no message, nothing bought.
        screen.findViewById(R.id.button2).performClick();
        settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(pref("IsPremium", false));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertFalse(screen.isFinishing());
        // Other answers of the flow show their message.
        screen.q(new h2.d(7, ""), null);
        assertEquals("item already owned", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // Cancel link: the help page in a browser, or the no_web toast without one.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(screen).clearNextStartedActivities();
        screen.findViewById(R.id.cancel_tv).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(screen.getString(R.string.no_web), ShadowToast.getTextOfLatestToast());
        Uri help = Uri.parse("https://support.google.com/googleplay/answer/7018481");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.browser";
        browser.activityInfo.name = "org.browser.Main";
        // Resolves only this exact view intent, so the same click now opens the help page.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, help), browser);
        screen.findViewById(R.id.cancel_tv).performClick();
        assertEquals(help, shadowOf(screen).getNextStartedActivity().getData());

        // A cancelled result leaves the ads on the main screen.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertAds(main, true);
    }

    @Test
    public void storeErrorsShowErrorText() throws Exception {
        for (int i = 0; i < 2; i++) {
            // The first pass is disconnected, the second has no products; each time, the screen
            // shows only the error text.
            h2.a_2.testDisconnected = i == 0;
            h2.a_2.testNoProducts = i == 1;
            RemoveAdsActivity screen = start(RemoveAdsActivity.class, null);
            assertEquals(View.VISIBLE, shown(screen, R.id.error_tv));
            assertEquals(View.GONE, shown(screen, R.id.progress_bar));
            assertEquals(View.GONE, shown(screen, R.id.content_layout));
        }
    }

    @Test
    public void onlyAPurchaseMakesPremiumAtStart() throws Exception {
        // IsPremium is stored as true with no purchase on record, and the splash screen turns it
        // back to false.
        prefs("ShowDownload", false);
        prefs("IsPremium", true);
        start(SplashActivity.class, null);
        assertFalse(pref("IsPremium", true));
        // Pending purchases and other products do not count.
        h2.a_2.testPurchases.add(purchase("upgrade_premium", 4, false));
        h2.a_2.testPurchases.add(purchase("other_product", 0, true));
        start(SplashActivity.class, null);
        assertAds(start(MainActivity.class, null), true);
        assertFalse(pref("IsPremium", true));

        // A completed purchase of the second premium product makes the main screen premium without
        // the splash screen running first.
        h2.a_2.testPurchases.add(purchase("upgrade_premium_2", 0, true));
        MainActivity main = start(MainActivity.class, null);
        assertTrue(main.isPremium);
        assertAds(main, false);
        prefs("IsPremium", false);
        start(SplashActivity.class, null);
        // The splash screen also turns a stored false into true when such a purchase exists.
        assertTrue(pref("IsPremium", false));
    }
}
