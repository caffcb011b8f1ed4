/*
 * Tests the History and Favourites screens as opened from MainActivity's navigation drawer. Rows
 * come either from real translations through translateAndFavorite or straight from the app's save
 * tasks through save. open clicks the drawer entry, takes the activity request MainActivity made
 * and builds that activity with the same intent. It stores the request in a field so tests can
 * check the request code or send a result back. The tests cover order, counts, search, clearing,
 * deleting, the banner and a picked favourite.
 */
package com.welvelia.nlentranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvelia.nlentranslator.activity.FavoriteActivity;
import com.welvelia.nlentranslator.activity.HistoryActivity;
import com.welvelia.nlentranslator.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.main.AppHolder;
import app.main.DatabaseHelper;
import tasks.FavoriteSaveTask;
import tasks.SaveHistoryTask;

/** History and Favourites screens, opened from the main screen's navigation. */
public class HistoryFavoritesTest extends AppTestBase {
    private MainActivity main;
    /**
     * Holds the latest request taken by open, so a test can check its code and hand a result back
     * to main.
     */
    private ShadowActivity.IntentForResult request;

    /**
     * setup() takes the activity through create, start and resume, and settle runs afterwards.
     */
    private void startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    private static TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    private static TextView text(View v, int id) {
        return v.findViewById(id);
    }

    /** Types the text, sends it, waits for the output, then taps the favourite button. */
    private void translateAndFavorite(String input) {
        // text_view is emptied first so that the wait below ends on this translation's output, not
        // the previous one.
        text(main, R.id.text_view).setText("");
        text(main, R.id.edit_text).setText(input);
        main.findViewById(R.id.send_button).performClick();
        waitFor(() -> text(main, R.id.text_view).length() > 0);
        main.findViewById(R.id.favorite_button).performClick();
        // The wait makes sure the favourite was stored before going on; the toast is reset so the
        // next call cannot match this one.
        waitFor(() -> main.getString(R.string.added_to_favorite).equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** Rows saved the app's own way, to history and favourites. */
    private void save(String... originals) {
        // Each original o is stored with translation o + '-nl' and language 'en' in history, with
        // type '0', and in favourites. Both tasks finish before the next word starts, so rows are
        // written in argument order.
        for (String o : originals) {
            AppHolder holder = AppHolder.getInstance(context);
            AsyncTask<?, ?, ?> h = new SaveHistoryTask(holder, o, o + "-nl", "en", "0").execute();
            AsyncTask<?, ?, ?> f = new FavoriteSaveTask(holder, o, o + "-nl", "en", id -> { }).execute();
            waitFor(() -> h.getStatus() == AsyncTask.Status.FINISHED && f.getStatus() == AsyncTask.Status.FINISHED);
        }
    }

    /** Opens the menu and the entry, then starts the screen the main screen asked for. */
    private Activity open(int navId) throws Exception {
        // Clicking home opens the drawer so that the navigation entry can be clicked.
        shadowOf(main).clickMenuItem(android.R.id.home);
        main.findViewById(navId).performClick();
        request = shadowOf(main).getNextStartedActivityForResult();
        // The class name comes from the request, so one helper builds HistoryActivity or
        // FavoriteActivity.
        Activity a = Robolectric.buildActivity(Class.forName(request.intent.getComponent().getClassName())
                .asSubclass(Activity.class), request.intent).setup().get();
        // The screen counts as ready once rows show or the ad container is GONE, which covers the
        // empty and premium cases where no rows may come.
        waitFor(() -> rows(a).size() > 0 || a.findViewById(R.id.ad_view_container).getVisibility() == View.GONE);
        return a;
    }

    private static ViewGroup row(Activity a, int i) {
        return (ViewGroup) ((ViewGroup) a.findViewById(R.id.recycler_view)).getChildAt(i);
    }

    /**
     * Collects the original_tv text of each child of the list, top to bottom.
     */
    private static List<String> rows(Activity a) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) a.findViewById(R.id.recycler_view)).getChildCount(); i++) {
            out.add(text(row(a, i), R.id.original_tv).getText().toString());
        }
        return out;
    }

    private static String total(Activity a) {
        return text(a, R.id.total_tv).getText().toString();
    }

    /**
     * Uses the app's own helper from AppHolder, so the test reads the same database the screens
     * write.
     */
    private SQLiteDatabase db() {
        return ((DatabaseHelper) AppHolder.getInstance(context).primary).getWritableDatabase();
    }

    private long tableRows(String table) {
        try (SQLiteDatabase db = db()) {
            return DatabaseUtils.queryNumEntries(db, table);
        }
    }

    /**
     * Answers the confirm dialog with the given button, then settles so the list, count and toast
     * can update.
     */
    private static void clearAll(Activity a, int button) {
        a.findViewById(R.id.clear_all).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        settle();
    }

    private static void search(Activity a, String query) {
        text(a, R.id.search_edit_text).setText(query);
    }

    @Test
    public void historyListsTranslationsNewestFirstWithCountAndBannerRowsShownOnly() throws Exception {
        startMain();
        translateAndFavorite("house");
        translateAndFavorite("water");
        Activity history = open(R.id.nav_history);
        assertTrue(history instanceof HistoryActivity);
        assertEquals(MainActivity.REQUEST_HISTORY, request.requestCode);
        // Newest first: 'water' was translated after 'house'.
        assertEquals(List.of("water", "house"), rows(history));
        // Row 1 is 'house', whose stored translation keeps both lines.
        assertEquals("huis\npand", text(row(history, 1), R.id.translated_tv).getText().toString());
        assertEquals("2", total(history));
        // With rows present and no premium, exactly one banner view is added to the container.
        assertEquals(1, ((ViewGroup) history.findViewById(R.id.ad_view_container)).getChildCount());
        // Tapping a history row leaves the screen open, unlike a favourite row.
        row(history, 0).performClick();
        assertFalse(history.isFinishing());
    }

    @Test
    public void noBannerForEmptyListOrPremiumUser() throws Exception {
        startMain();
        // With no favourites, the count is 0 and the banner is hidden. After a save with IsPremium
        // set, history shows the row but still no banner.
        Activity empty = open(R.id.nav_favorite);
        assertEquals("0", total(empty));
        assertEquals(View.GONE, empty.findViewById(R.id.ad_view_container).getVisibility());
        save("house");
        prefs("IsPremium", true);
        Activity premium = open(R.id.nav_history);
        assertEquals(List.of("house"), rows(premium));
        assertEquals(View.GONE, premium.findViewById(R.id.ad_view_container).getVisibility());
    }

    @Test
    public void searchFiltersShownRowsAndCountOnBothScreens() throws Exception {
        startMain();
        save("house", "water");
        for (int nav : new int[] {R.id.nav_history, R.id.nav_favorite}) {
            Activity a = open(nav);
            // 'WAT' matches 'water', so matching ignores case. The count follows the filtered
            // rows, and an empty query brings both rows back.
            search(a, "WAT");
            assertEquals(List.of("water"), rows(a));
            assertEquals("1", total(a));
            search(a, "");
            assertEquals(List.of("water", "house"), rows(a));
            assertEquals("2", total(a));
        }
    }

    @Test
    public void clearAllAfterConfirmCancelKeepsNothingToClearFails() throws Exception {
        startMain();
        save("house");
        for (int nav : new int[] {R.id.nav_history, R.id.nav_favorite}) {
            // Each screen maps to its own table so that the database can be checked directly.
            String table = nav == R.id.nav_history ? "History" : "Favorite";
            Activity a = open(nav);
            // Cancel keeps the row in both the table and the list and shows no toast.
            clearAll(a, DialogInterface.BUTTON_NEGATIVE);
            assertEquals(1, tableRows(table));
            assertEquals(List.of("house"), rows(a));
            assertNull(ShadowToast.getTextOfLatestToast());
            clearAll(a, DialogInterface.BUTTON_POSITIVE);
            assertEquals(0, tableRows(table));
            assertEquals(List.of(), rows(a));
            assertEquals("0", total(a));
            search(a, "h"); // the full list is empty too
            assertEquals(List.of(), rows(a));
            // A second clear with nothing left shows something_went_wrong; the toast is reset
            // before the other screen runs.
            clearAll(a, DialogInterface.BUTTON_POSITIVE);
            assertEquals(a.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }

    @Test
    public void deleteFavoriteFromFilteredListRemovesRowEverywhere() throws Exception {
        startMain();
        save("house", "water");
        Activity fav = open(R.id.nav_favorite);
        // Deleting the only match for 'hou' removes 'house' from the table, the filtered list and
        // the count; an empty query then shows only 'water'.
        search(fav, "hou");
        row(fav, 0).findViewById(R.id.delete_button).performClick();
        assertEquals(1, tableRows("Favorite"));
        assertEquals(List.of(), rows(fav));
        assertEquals("0", total(fav));
        search(fav, "");
        assertEquals(List.of("water"), rows(fav));
        // The row is already gone from the table: error toast, the list stays.
        try (SQLiteDatabase db = db()) {
            db.delete("Favorite", null, null);
        }
        // Deleting a row that is no longer in the table shows the error toast and leaves the list
        // unchanged.
        row(fav, 0).findViewById(R.id.delete_button).performClick();
        assertEquals(fav.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("water"), rows(fav));
    }

    @Test
    public void pickedFavoriteReturnsToMainWithItsDirectionInputAndOutput() throws Exception {
        startMain();
        translateAndFavorite("house");
        // 'house' was favourited in the starting direction; the swap sets TypeTranslate to false
        // before 'water' is favourited.
        main.findViewById(R.id.swap_button).performClick();
        translateAndFavorite("water");
        assertFalse(pref("TypeTranslate", true));
        Activity fav = open(R.id.nav_favorite);
        assertTrue(fav instanceof FavoriteActivity);
        assertEquals(MainActivity.REQUEST_FAVORITE, request.requestCode);
        assertEquals(List.of("water", "house"), rows(fav));
        // Row 1 is the older 'house' favourite. Tapping it finishes FavoriteActivity, and its
        // result code and intent are handed to main by hand.
        row(fav, 1).performClick();
        assertTrue(fav.isFinishing());
        shadowOf(main).receiveResult(request.intent, shadowOf(fav).getResultCode(), shadowOf(fav).getResultIntent());
        settle();
        // The result restores the direction of 'house': TypeTranslate becomes true, the first card
        // reads English, the input is 'house' and row 1 is 'pand'.
        assertTrue(pref("TypeTranslate", false));
        assertEquals("English", text(main, R.id.card_title_tv_1).getText().toString());
        assertEquals("house", text(main, R.id.edit_text).getText().toString());
        ViewGroup out = main.findViewById(R.id.recycler_view);
        assertEquals("pand", text(out.getChildAt(1), R.id.result_tv).getText().toString());
    }
}
