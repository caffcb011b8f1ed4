/*
 * Starts FastTransActivity the way the system would for shared, selected or clipboard text, then
 * checks the shown rows, the History rows each translation writes, and the messages shown on
 * failure. The helpers turn results into strings. rows joins the result texts with '|'. history
 * renders each History row as Original=Translated@TransType, with newlines as '/'. dialog waits
 * for the latest alert and returns its message.
 */
package com.welvelia.nlentranslator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvelia.nlentranslator.activity.FastTransActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import app.main.DatabaseHelper;
import app.models.ModelManager;
import standin.TranslationServer;

public class FastTransTest extends AppTestBase {
    // Starts what the system picks for the user's text/plain intent.
    FastTransActivity send(String action, String extra, String text) throws Exception {
        Intent i = new Intent(action).setType("text/plain");
        // A null text leaves the extra out, as when nothing was shared; the clipboard test relies
        // on this.
        if (text != null) i.putExtra(extra, text);
        // The test fails if the manifest routes this intent to any other activity, so it also
        // covers the intent filters.
        assertEquals(FastTransActivity.class.getName(), i.resolveActivity(context.getPackageManager()).getClassName());
        return start(FastTransActivity.class, i);
    }

    static String rows(FastTransActivity a) {
        ViewGroup list = a.findViewById(R.id.recycler_view);
        String s = "";
        // Each row adds its text plus '|': the rows 'huis' and 'pand' give 'huis|pand|', and no
        // rows give ''.
        for (int i = 0; i < list.getChildCount(); i++) s += ((TextView) list.getChildAt(i).findViewById(R.id.result_tv)).getText() + "|";
        return s;
    }

    static String shown(FastTransActivity a) {
        // Waits for at least one row, then settles once more before reading.
        waitFor(() -> !rows(a).isEmpty());
        settle();
        return rows(a);
    }

    String history() {
        String s = "";
        try (DatabaseHelper h = new DatabaseHelper(context); Cursor c = h.getReadableDatabase().rawQuery("SELECT Original, Translated, TransType FROM History", null)) {
            while (c.moveToNext()) s += c.getString(0) + "=" + c.getString(1).replace("\n", "/") + "@" + c.getString(2) + ";";
        }
        return s;
    }

    static String dialog() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void sentTextTranslatedOnlineWithRowsCopySpeakFavouriteAndBanner() throws Exception {
        FastTransActivity a = send(Intent.ACTION_SEND, Intent.EXTRA_TEXT, "house");
        assertEquals("huis|pand|", shown(a));
        // The stored translation holds both lines and a '###dict' marker, rendered as
        // 'huis/pand/###dict', with type 0.
        assertEquals("house=huis/pand/###dict@0;", history());
        assertEquals(View.VISIBLE, a.adViewContainer.getVisibility());
        assertEquals(View.GONE, a.tempView.getVisibility());
        View row = ((ViewGroup) a.findViewById(R.id.recycler_view)).getChildAt(1);
        row.findViewById(R.id.copy_button).performClick();
        assertEquals("pand", context.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
        row.findViewById(R.id.speak_button).performClick();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Plain Dutch is made available before onInit, so speaking the second row succeeds.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("nl"));
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("pand", shadowOf(tts).getLastSpokenText());
        a.findViewById(R.id.favorite_button).performClick();
        waitFor(() -> "Added to favorites".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void selectedTextOfflineGoesToTheModel() throws Exception {
        prefs("ModelDownload", true);
        // A null active network leaves the app offline; with the model marked downloaded, the text
        // goes to the model and is stored with type 2.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals("de huis|", shown(send(Intent.ACTION_PROCESS_TEXT, Intent.EXTRA_PROCESS_TEXT, "the house")));
        assertEquals("the house=de huis@2;", history());
    }

    @Test
    public void clipboardTextFoundInHistoryNeedsNoServer() throws Exception {
        // The clipboard holds the text and the intent has none. The second run, after the server
        // stops, shows the same rows from the history written by the first run.
        context.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", "house"));
        assertEquals("huis|pand|", shown(send(Intent.ACTION_SEND, null, null)));
        TranslationServer.stop();
        assertEquals("huis|pand|", shown(send(Intent.ACTION_SEND, null, null)));
    }

    @Test
    public void helpTypeOneAsksTheJsonApi() throws Exception {
        // HelpType 1 selects the JSON API, and its answer is stored with type 1.
        context.getSharedPreferences("NL_EN_Translator", Context.MODE_PRIVATE).edit().putLong("HelpType", 1).commit();
        assertEquals("waterhoudend|", shown(send(Intent.ACTION_SEND, Intent.EXTRA_TEXT, "water")));
        assertEquals("water=waterhoudend@1;", history());
    }

    @Test
    public void failuresShowAMessage() throws Exception {
        TranslationServer.stop();
        FastTransActivity a = send(Intent.ACTION_PROCESS_TEXT, Intent.EXTRA_PROCESS_TEXT, "house");
        // With the server down and no model downloaded, the first_open message appears and the
        // progress bar is hidden again.
        assertEquals(context.getString(R.string.first_open), dialog());
        assertEquals(View.GONE, a.findViewById(R.id.translate_progress_bar).getVisibility());
        prefs("ModelDownload", true);
        // The set downloadFailure makes the download fail. The wait skips past the earlier
        // first_open dialog to reach download_model_error.
        ModelManager.downloadFailure = new Exception();
        a.findViewById(R.id.send_button).performClick();
        waitFor(() -> !dialog().equals(context.getString(R.string.first_open)));
        assertEquals(context.getString(R.string.download_model_error), dialog());
        // A second tap before the model is ready closes the first translator: its step fails.
        ModelManager.downloadFailure = null;
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Lookups run at once, so both are done before the looper runs.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        a.findViewById(R.id.send_button).performClick();
        a.findViewById(R.id.send_button).performClick();
        settle();
        // The lookup result 'huis' is shown and stored once with type 2, while the closed
        // translator's failure appears as a dialog.
        assertEquals("huis|", shown(a));
        assertEquals("Translator has been closed", dialog());
        assertEquals("house=huis@2;", history());
    }

    @Test
    public void noTextTranslatesNothingAndFailedBannerHides() throws Exception {
        // With banner loads failing and no text given, sending does nothing: the input, rows and
        // history stay empty, the progress bar is hidden, and the ad container is hidden.
        ads.AdStandIn.failLoads = true;
        FastTransActivity a = send(Intent.ACTION_SEND, null, null);
        a.findViewById(R.id.send_button).performClick();
        settle();
        assertEquals("", a.editText.getText().toString() + rows(a) + history());
        assertEquals(View.GONE, a.findViewById(R.id.translate_progress_bar).getVisibility());
        assertEquals(View.GONE, a.adViewContainer.getVisibility());
    }
}
