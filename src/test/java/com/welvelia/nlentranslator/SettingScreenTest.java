/*
 * Robolectric tests for the settings screen, opened the way a user would reach it, from the main
 * screen's navigation. openSettings() builds the main activity, clicks the settings item, keeps
 * the launch intent in opened and starts SettingActivity with it. back() then hands the screen's
 * result to the main activity, so tests can check the main screen after a settings change. The
 * main and opened fields are shared by the helpers and the tests, so openSettings() must run
 * first.
 */
package com.welvelia.nlentranslator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.*;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.*;

import com.welvelia.nlentranslator.activity.MainActivity;
import com.welvelia.nlentranslator.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import app.models.ModelManager;

/** The settings screen, opened from the main screen's navigation. */
public class SettingScreenTest extends AppTestBase {
    ActivityController<MainActivity> main;
    Intent opened;

    SettingActivity openSettings() {
        // setup() takes the main activity through create, start and resume.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        main.get().findViewById(R.id.nav_setting).performClick();
        // Kept so that back() can return the result for this launch and tests can start a second
        // settings screen with the same intent.
        opened = shadowOf(main.get()).getNextStartedActivity();
        return start(SettingActivity.class, opened);
    }

    /** Back from the settings screen: the main screen receives its result. */
    void back(SettingActivity setting) {
        // The result is read only after onBackPressed, so whatever the screen set while closing is
        // what reaches the main screen.
        setting.onBackPressed();
        shadowOf(main.get()).receiveResult(opened, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        settle();
    }

    static AlertDialog dialog() {
        // getLatestDialog is inherited from ShadowDialog, and the cast needs the latest dialog to
        // be an AlertDialog.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static int shown(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void languageSpinnerRelaunchesOnlyForTheOtherLanguage() throws Exception {
        SettingActivity setting = openSettings();
        Spinner spinner = setting.findViewById(R.id.language_spinner);
        assertEquals("English", spinner.getSelectedItem());
        // The listener is called directly with position 0, the language already in use, and
        // nothing is started.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 0, 0);
        assertNull(shadowOf(setting).getNextStartedActivity());
        // Choosing the other language starts the splash screen again with CLEAR_TOP; the
        // relaunched screen runs with the Dutch locale.
        spinner.setSelection(1);
        settle();
        Intent relaunch = shadowOf(setting).peekNextStartedActivity();
        assertTrue((relaunch.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        Activity splash = follow(setting);
        assertEquals("SplashActivity", splash.getClass().getSimpleName());
        assertEquals("nl", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void styleSpinnerRebuildsMainScreenWithSecondLayout() {
        SettingActivity setting = openSettings();
        // The default style has a ScrollView root, and choosing the second style gives a
        // LinearLayout once the main screen gets the result.
        assertTrue(main.get().mainFragment.getView() instanceof ScrollView);
        ((Spinner) setting.findViewById(R.id.style_spinner)).setSelection(1);
        settle();
        back(setting);
        assertTrue(main.get().mainFragment.getView() instanceof LinearLayout);
    }

    @Test
    public void textSizeDialogsStoreShowAndResizeMainScreen() {
        SettingActivity setting = openSettings();
        assertEquals("18", text(setting, R.id.input_size_tv));
        setting.findViewById(R.id.input_size_layout).performClick();
        ShadowAlertDialog input = shadowOf(dialog());
        // The list starts at 14 for item 0, and item 5 is 24; choosing an item stores it and
        // closes the dialog.
        assertEquals("24", input.getItems()[5].toString());
        input.clickOnItem(5);
        assertFalse(dialog().isShowing());
        setting.findViewById(R.id.trans_size_layout).performClick();
        shadowOf(dialog()).clickOnItem(0);
        assertEquals("24", text(setting, R.id.input_size_tv));
        assertEquals("14", text(setting, R.id.trans_size_tv));
        // Reopened: the stored size is checked; cancel only dismisses (each dialog has its own).
        for (int row : new int[] {R.id.input_size_layout, R.id.trans_size_layout}) {
            setting.findViewById(row).performClick();
            // On reopening, the list shows the stored choice as checked: 5 for input and 0 for
            // output.
            assertEquals(row == R.id.input_size_layout ? 5 : 0, dialog().getListView().getCheckedItemPosition());
            dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            settle();
            assertFalse(dialog().isShowing());
        }
        assertEquals("24", text(setting, R.id.input_size_tv));
        back(setting);
        // Back on the main screen, the sizes are applied in sp and so compared in pixels.
        float sp = setting.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(24 * sp, ((TextView) main.get().findViewById(R.id.edit_text)).getTextSize(), 0.01);
        assertEquals(14 * sp, ((TextView) main.get().findViewById(R.id.text_view)).getTextSize(), 0.01);
    }

    @Test
    public void ttsButtonOpensTtsSettingsOrSaysNotSupported() {
        SettingActivity setting = openSettings();
        setting.findViewById(R.id.tts_setting_btn).performClick();
        // The button starts the system TTS settings action; when no activity handles it, a toast
        // says speech is not supported.
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(setting).getNextStartedActivity().getAction());
        shadowOf(setting.getApplication()).checkActivities(true);
        setting.findViewById(R.id.tts_setting_btn).performClick();
        assertEquals(setting.getString(R.string.speech_not_supported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineModelDownloadsAndIsThenSupported() {
        // A one-element array lets the anonymous receiver store the intent it gets.
        Intent[] received = new Intent[1];
        // The receiver is registered before the screen opens so that it cannot miss the broadcast
        // sent when the download ends.
        broadcast.BroadcastHub.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received[0] = intent;
            }
        }, new IntentFilter("download_success"));
        SettingActivity setting = openSettings();
        assertEquals(setting.getString(R.string.not_supported), text(setting, R.id.supported_tv));
        setting.findViewById(R.id.download_btn).performClick();
        // While downloading, the button gives way to the progress bar and the downloading text,
        // and a dialog explains the wait.
        assertEquals(View.VISIBLE, shown(setting, R.id.download_progress_bar));
        assertEquals(View.GONE, shown(setting, R.id.download_btn));
        assertEquals(View.VISIBLE, shown(setting, R.id.downloading_tv));
        assertEquals(setting.getString(R.string.model_downloading), shadowOf(dialog()).getMessage());
        waitFor(() -> received[0] != null);
        assertEquals(setting.getString(R.string.supported), text(setting, R.id.supported_tv));
        assertEquals(View.GONE, shown(setting, R.id.download_layout));
        assertTrue(pref("ModelDownload", false));
        // A new screen reads the stored ModelDownload flag and shows the language as supported,
        // with no download section.
        SettingActivity again = start(SettingActivity.class, opened);
        assertEquals(setting.getString(R.string.supported), text(again, R.id.supported_tv));
        assertEquals(View.GONE, shown(again, R.id.download_layout));
    }

    @Test
    public void offlineModelDownloadErrors() {
        SettingActivity setting = openSettings();
        ConnectivityManager cm = (ConnectivityManager) setting.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no network, the download does not start, the button stays and DownloadingLanguage
        // stays false.
        shadowOf(cm).setActiveNetworkInfo(null);
        setting.findViewById(R.id.download_btn).performClick();
        assertEquals(setting.getString(R.string.download_model_error), shadowOf(dialog()).getMessage());
        assertEquals(View.VISIBLE, shown(setting, R.id.download_btn));
        assertFalse(pref("DownloadingLanguage", false));

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, true));
        // With a network but a failing download, the screen returns to its idle state and still
        // reports the language as not supported.
        ModelManager.downloadFailure = new Exception("no model");
        setting.findViewById(R.id.download_btn).performClick();
        settle();
        assertEquals(View.VISIBLE, shown(setting, R.id.download_btn));
        assertEquals(View.GONE, shown(setting, R.id.download_progress_bar));
        assertEquals(View.GONE, shown(setting, R.id.downloading_tv));
        assertEquals(setting.getString(R.string.not_supported), text(setting, R.id.supported_tv));
    }

    @Test
    public void downloadUnderWayShowsProgressOnReopen() {
        // A download stored as under way makes a new screen open with the progress shown in place
        // of the button.
        prefs("DownloadingLanguage", true);
        SettingActivity setting = openSettings();
        assertEquals(View.VISIBLE, shown(setting, R.id.download_layout));
        assertEquals(View.GONE, shown(setting, R.id.download_btn));
        assertEquals(View.VISIBLE, shown(setting, R.id.download_progress_bar));
        assertEquals(View.VISIBLE, shown(setting, R.id.downloading_tv));
    }

    @Test
    public void nativeAdShownUnlessPremium() {
        SettingActivity setting = openSettings();
        FrameLayout holder = setting.findViewById(R.id.fl_adplaceholder);
        // Without premium, a native ad with the headline "Ad" is placed in the holder; a screen
        // started after premium is set leaves the holder empty.
        assertEquals(1, holder.getChildCount());
        assertEquals("Ad", ((TextView) holder.findViewById(R.id.ad_headline)).getText().toString());
        prefs("IsPremium", true);
        setting = start(SettingActivity.class, opened);
        assertEquals(0, ((FrameLayout) setting.findViewById(R.id.fl_adplaceholder)).getChildCount());
    }
}
