/*
 * Starts SplashActivity under Robolectric and checks what its first-start logic writes to the
 * NL_EN_Translator preferences and which screen it opens. Before each start a test sets static
 * hooks: the remote help type through i8.d, a fetch failure on b_2, purchases on h2.a_2, or the
 * network and locale state. The download dialog is answered through its buttons, and settle() is
 * called before checking results that arrive later. restore() resets the default locale and the
 * fetch failure after each test, because both are process-wide and would carry into later tests.
 */
package com.welvelia.nlentranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.welvelia.nlentranslator.activity.MainActivity;
import com.welvelia.nlentranslator.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import app.main.DownloadDialog;

public class SplashStartTest extends AppTestBase {
    /**
     * Captured when the test object is built, before any test changes the default.
     */
    private final Locale deviceLocale = Locale.getDefault();

    @After
    public void restore() {
        Locale.setDefault(deviceLocale);
        com.google.firebase.remoteconfig.internal.b_2.fetchFailure = null;
    }

    /**
     * Reads the stored help type; -1 means the splash stored none.
     */
    private long helpType() {
        return context.getSharedPreferences("NL_EN_Translator", Context.MODE_PRIVATE).getLong("HelpType", -1);
    }

    /**
     * Fails unless the newest dialog is a showing DownloadDialog while first_open_tv is visible,
     * then hands it back so the test can click its buttons.
     */
    private static DownloadDialog downloadDialog(SplashActivity splash) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DownloadDialog && dialog.isShowing());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.first_open_tv).getVisibility());
        return (DownloadDialog) dialog;
    }

    /** Remote config, unpaid purchases check, no model → dialog → Yes → download, MainActivity with the extras. */
    @Test
    public void firstStartAsksDownloadsAndGoesOnWithExtras() throws Exception {
        // The remote value; the assertion below shows the splash copies it into HelpType.
        i8.d.setHelpType(2);
        // Preset true so the check below proves the purchase check clears it when no purchase is
        // returned.
        prefs("IsPremium", true);
        Intent launch = new Intent(context, SplashActivity.class).putExtra("edit", "good morning").putExtra("text", "goedemorgen");
        SplashActivity splash = start(SplashActivity.class, launch);
        assertEquals(2, helpType());
        assertFalse(pref("IsPremium", true));

        // Yes sets DownloadingLanguage at once; ModelDownload only turns true, and
        // DownloadingLanguage false, after settle().
        downloadDialog(splash).findViewById(R.id.dialog_yes_button).performClick();
        assertTrue(pref("DownloadingLanguage", false));
        assertFalse(pref("ModelDownload", false));
        settle();
        assertTrue(pref("ModelDownload", false));
        assertFalse(pref("DownloadingLanguage", true));

        Activity main = follow(splash);
        assertTrue(main instanceof MainActivity);
        // Nothing is queued after the followed activity, so the splash started MainActivity only
        // once.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The launch extras edit and text end up in edit_text and text_view.
        assertEquals("good morning", ((TextView) main.findViewById(R.id.edit_text)).getText().toString());
        assertEquals("goedemorgen", ((TextView) main.findViewById(R.id.text_view)).getText().toString());
    }

    @Test
    public void failedFetchStoresHelpTypeZeroAndPurchaseMakesPremium() throws Exception {
        i8.d.setHelpType(1);
        // A failed fetch makes the splash store help type 0 instead of the remote 1.
        com.google.firebase.remoteconfig.internal.b_2.fetchFailure = new java.io.IOException("offline");
        // An upgrade_premium purchase makes the check set IsPremium.
        h2.a_2.testPurchases.add(new Purchase("{\"productId\":\"upgrade_premium\",\"purchaseState\":0}", ""));
        start(SplashActivity.class, null);
        assertEquals(0, helpType());
        assertTrue(pref("IsPremium", false));
    }

    @Test
    public void yesWithoutNetworkShowsErrorWhoseOkGoesOn() throws Exception {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        // No active network, so the Yes answer cannot download.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = start(SplashActivity.class, null);
        downloadDialog(splash).findViewById(R.id.dialog_yes_button).performClick();
        settle();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.download_model_error), shadowOf(alert).getMessage().toString());
        // The splash waits on the error dialog and starts nothing yet.
        assertNull(shadowOf(splash).getNextStartedActivity());

        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(follow(splash) instanceof MainActivity);
        assertFalse(pref("DownloadingLanguage", true));
        assertFalse(pref("ModelDownload", false));
    }

    @Test
    public void noWithDontShowAgainGoesOnAndSkipsDialogNextStart() throws Exception {
        SplashActivity splash = start(SplashActivity.class, null);
        DownloadDialog dialog = downloadDialog(splash);
        // Ticking the box stores ShowDownload false at once, before No is pressed.
        dialog.findViewById(R.id.show_again_checkbox).performClick();
        assertFalse(pref("ShowDownload", true));
        dialog.findViewById(R.id.dialog_no_button).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertTrue(follow(splash) instanceof MainActivity);
        assertFalse(pref("ModelDownload", false));

        // A second start with ShowDownload false hides first_open_tv, goes straight on and shows
        // no new dialog, as the unchanged latest dialog proves.
        SplashActivity again = start(SplashActivity.class, null);
        assertEquals(View.GONE, again.findViewById(R.id.first_open_tv).getVisibility());
        assertTrue(follow(again) instanceof MainActivity);
        assertTrue(ShadowDialog.getLatestDialog() == dialog);
    }

    @Test
    public void firstStartStoresDeviceLanguageAndDutchConfiguresActivities() throws Exception {
        Locale.setDefault(Locale.ENGLISH);
        start(SplashActivity.class, null);
        assertEquals("en", context.getSharedPreferences("NL_EN_Translator", Context.MODE_PRIVATE).getString("Language", null));

        // Removing Language lets the next start store it again from the new default.
        context.getSharedPreferences("NL_EN_Translator", Context.MODE_PRIVATE).edit().remove("Language").commit();
        Locale.setDefault(new Locale("nl"));
        prefs("ShowDownload", false);
        SplashActivity splash = start(SplashActivity.class, null);
        assertEquals("nl", context.getSharedPreferences("NL_EN_Translator", Context.MODE_PRIVATE).getString("Language", null));
        // A stored nl sets the locale of both activities, so the first card title reads Engels.
        assertEquals("nl", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
        Activity main = follow(splash);
        assertEquals("nl", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Engels", ((TextView) main.findViewById(R.id.card_title_tv_1)).getText().toString());
    }
}
