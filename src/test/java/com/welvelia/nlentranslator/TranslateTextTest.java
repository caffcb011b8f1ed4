/*
 * Drives translations through MainActivity and checks both the text shown and the rows saved to
 * the History table. launch() fixes the help type, optionally registers the nl model and marks it
 * downloaded, turns off the download dialog and follows the splash to the main screen. send()
 * types, clicks send and waits for the result, while history() polls the NlEnTranslator database
 * until it holds the expected number of rows. The last History column matches the help type when
 * that route answers and is 2 when the model answered instead, so a test that starts with help
 * type 0 or 1 and ends with 2 shows a fall-back to the model.
 */
package com.welvelia.nlentranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvelia.nlentranslator.activity.MainActivity;
import com.welvelia.nlentranslator.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import adapter.ResultAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.main.AppHolder;
import app.models.ModelManager;
import app.translate.ModelKey;
import download.DownloadOptions;
import standin.TranslationServer;

/** Translate typed text on the main screen, reached from the launcher. */
public class TranslateTextTest extends AppTestBase {
    /**
     * helpType picks the route of the next translations; model registers nl and sets ModelDownload
     * so the model route can answer.
     */
    private MainActivity launch(long helpType, boolean model) throws Exception {
        i8.d.setHelpType(helpType);
        if (model) {
            ModelManager.getInstance().a(new ModelKey("nl"), new DownloadOptions());
            prefs("ModelDownload", true);
        }
        // Keeps the download dialog off, so follow() reaches MainActivity in both model cases.
        prefs("ShowDownload", false);
        return (MainActivity) follow(start(SplashActivity.class, null));
    }

    private static String send(MainActivity a, String text) {
        ((TextView) a.findViewById(R.id.edit_text)).setText(text);
        a.findViewById(R.id.send_button).performClick();
        TextView out = a.findViewById(R.id.text_view);
        // The wait ends only when the progress bar is gone and the output is non-empty, so a
        // result that stays empty keeps it waiting.
        waitFor(() -> a.findViewById(R.id.translate_progress_bar).getVisibility() == View.GONE && out.length() > 0);
        return out.getText().toString();
    }

    /** History rows, oldest first, as Original|Translated|Type|TransType (waits for count rows). */
    private List<String> history(int count) {
        List<String> rows = new ArrayList<>();
        // Rows are rebuilt on each poll, so rows from earlier passes never pile up; a missing
        // database file reads as zero rows, which lets history(0) pass.
        waitFor(() -> {
            rows.clear();
            File file = context.getDatabasePath("NlEnTranslator");
            if (file.exists()) {
                // The database is opened read-only and closed together with its cursor on every
                // pass.
                try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                     Cursor c = db.rawQuery("SELECT Original, Translated, Type, TransType FROM History ORDER BY Id", null)) {
                    while (c.moveToNext()) {
                        rows.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3));
                    }
                }
            }
            return rows.size() == count;
        });
        return rows;
    }

    /**
     * The cast fails if the newest dialog is not an AlertDialog.
     */
    private static String dialogMessage() {
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    @Test
    public void webRouteTranslatesBothWaysAfterTheInterstitial() throws Exception {
        MainActivity a = launch(0, true);
        Object ad = a.interstitialAd;
        assertEquals("de huis is big", send(a, "the house is big"));
        assertNotSame(ad, a.interstitialAd); // shown, dropped, the next one loaded
        // Swap reverses the direction, so the second row's Type is nl.
        a.findViewById(R.id.swap_button).performClick();
        assertEquals("the house is lanky", send(a, "het huis is groot"));
        // The google_img mark stays hidden on the web route.
        assertEquals(View.GONE, a.findViewById(R.id.google_img).getVisibility());
        assertEquals(List.of("the house is big|de huis is big|en|0", "het huis is groot|the house is lanky|nl|0"), history(2));
    }

    @Test
    public void singleWordShowsRowsThatCopyAndSpeak() throws Exception {
        MainActivity a = launch(0, true);
        // A single word gives its meanings one per line plus a ###dict marker, shown as two rows;
        // the second row holds pand.
        assertEquals("huis\npand\n###dict", send(a, "house"));
        ViewGroup rows = a.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getChildCount());
        View row = rows.getChildAt(1);
        row.findViewById(R.id.copy_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService("clipboard");
        // Copy puts that row's word, not the whole result, on the clipboard.
        assertEquals("pand", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(a.getString(R.string.copied), ShadowToast.getTextOfLatestToast());
        // Makes nl available to the shadow engine before the row speaks.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("nl"));
        row.findViewById(R.id.speak_button).performClick();
        TextToSpeech tts = ((ResultAdapter) ((RecyclerView) rows).getAdapter()).textToSpeech;
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS); // the engine is ready
        assertEquals("pand", shadowOf(tts).getLastSpokenText());
        assertEquals("nl", shadowOf(tts).getCurrentLanguage().getLanguage());
        assertEquals(View.VISIBLE, row.findViewById(R.id.speak_button).getVisibility());
        assertEquals(List.of("house|huis\npand\n###dict|en|0"), history(1));
    }

    @Test
    public void apiRouteSavesMarker1() throws Exception {
        // Help type 1 takes the API route and saves TransType 1, still without the google_img
        // mark.
        MainActivity a = launch(1, true);
        assertEquals("de huis is big", send(a, "the house is big"));
        assertEquals(View.GONE, a.findViewById(R.id.google_img).getVisibility());
        assertEquals(List.of("the house is big|de huis is big|en|1"), history(1));
    }

    @Test
    public void onDeviceModelForHelpType2AndWithoutNetwork() throws Exception {
        MainActivity a = launch(2, true);
        assertEquals("de huis is big", send(a, "the house is big"));
        // The model route shows google_img.
        assertEquals(View.VISIBLE, a.findViewById(R.id.google_img).getVisibility());
        // Later sends still use the model after HelpType is rewritten to 0 and the network is
        // dropped; both rows record 2.
        context.getSharedPreferences("NL_EN_Translator", Context.MODE_PRIVATE).edit().putLong("HelpType", 0L).commit();
        shadowOf((ConnectivityManager) context.getSystemService("connectivity")).setActiveNetworkInfo(null);
        a.findViewById(R.id.swap_button).performClick();
        assertEquals("the cat", send(a, "de kat"));
        assertEquals(List.of("the house is big|de huis is big|en|2", "de kat|the cat|nl|2"), history(2));
    }

    @Test
    public void downServerFallsThroughToTheModel() throws Exception {
        MainActivity a = launch(0, true);
        // With the server stopped, help types 0 and then 1 both end at the model: google_img shows
        // and each row records 2.
        TranslationServer.stop();
        assertEquals("de huis is big", send(a, "the house is big"));
        context.getSharedPreferences("NL_EN_Translator", Context.MODE_PRIVATE).edit().putLong("HelpType", 1L).commit();
        assertEquals("I aflezen een book", send(a, "I read a book"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.google_img).getVisibility());
        assertEquals(List.of("the house is big|de huis is big|en|2", "I read a book|I aflezen een book|en|2"), history(2));
    }

    @Test
    public void savedFavoriteIsFoundWithoutServerOrModel() throws Exception {
        // With no model and no server only the saved favourite can answer, yet the row still
        // records 0.
        MainActivity a = launch(0, false);
        TranslationServer.stop();
        new tasks.FavoriteSaveTask(AppHolder.getInstance(a), "the water", "het water", "en", id -> { }).execute();
        assertEquals("het water", send(a, "the water"));
        assertEquals(List.of("the water|het water|en|0"), history(1));
    }

    @Test
    public void emptyInputMissingModelAndFailingDownload() throws Exception {
        MainActivity a = launch(2, false);
        // Empty input must neither use the ad nor leave the progress bar showing.
        Object ad = a.interstitialAd;
        a.findViewById(R.id.send_button).performClick();
        settle();
        assertSame(ad, a.interstitialAd);
        assertEquals(View.GONE, a.findViewById(R.id.translate_progress_bar).getVisibility());

        ((TextView) a.findViewById(R.id.edit_text)).setText("the house");
        a.findViewById(R.id.send_button).performClick();
        // With text but no model, the first_open message is shown instead of a translation.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(a.getString(R.string.first_open), dialogMessage());
        assertEquals(View.GONE, a.findViewById(R.id.translate_progress_bar).getVisibility());

        prefs("ModelDownload", true);
        // With ModelDownload true and a failing download, the error text is shown, the output
        // stays empty and no history row is written.
        ModelManager.downloadFailure = new Exception("model server unreachable");
        a.findViewById(R.id.send_button).performClick();
        waitFor(() -> dialogMessage().equals("model server unreachable"));
        assertEquals("", ((TextView) a.findViewById(R.id.text_view)).getText().toString());
        assertEquals(List.of(), history(0));
    }
}
