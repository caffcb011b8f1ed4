/*
 * Drives the main screen's bubble switch and the overlay service it starts, checking the
 * overlay-permission dialogs, premium and free starts, the free-use limit with its rewarded-ad
 * dialog, the bubble and trash windows, and the translation dialog the bubble opens. Each test
 * begins with open or tapBubble, which fill the shared fields main, sw and service. Later helpers
 * such as touch, drag and windows read service, so they need it set first. Most UI steps are
 * followed by settle before the asserts read the screen.
 */
package com.welvelia.nlentranslator;

import static com.welvelia.nlentranslator.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.speech.tts.TextToSpeech;
import android.view.*;
import android.widget.*;

import com.android.billingclient.api.Purchase;
import com.welvelia.nlentranslator.activity.*;
import com.welvelia.nlentranslator.bubble.BubblesService;
import com.welvelia.nlentranslator.util.TaskDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

import java.util.*;

import standin.TranslationServer;

public class BubbleTest extends AppTestBase {
    MainActivity main;
    CompoundButton sw;
    BubblesService service;

    /**
     * The overlay permission is set before the activity starts, so MainActivity sees it when it is
     * created; the switch is then looked up for tap.
     */
    void open(boolean overlay) {
        ShadowSettings.setCanDrawOverlays(overlay);
        main = start(MainActivity.class, null);
        sw = main.findViewById(bubble_switch);
    }

    /**
     * Returns the newest dialog, which can be one left by an earlier step if this click opened
     * none; callers that only start the service ignore the return.
     */
    Dialog tap() {
        sw.performClick();
        settle();
        return ShadowDialog.getLatestDialog();
    }

    ShadowApplication app() { return shadowOf((Application) context); }

    /**
     * The Button check comes before the text branch because a Button is also a TextView; any other
     * visible view must be a TextView, or the cast in text fails.
     */
    static String shown(Dialog d, int id) { // "-" hidden, "+" a button, else the text
        View v = d.findViewById(id);
        return v.getVisibility() != View.VISIBLE ? "-" : v instanceof Button ? "+" : text(v);
    }

    String str(int id) { return context.getString(id); }

    /**
     * It is static so that the static send helper can use it, and it settles after the click so
     * the dialog's reaction is in place before the caller asserts.
     */
    static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        settle();
    }

    static String text(View v) { return ((TextView) v).getText().toString(); }

    /**
     * Without the permission the switch only asks. The positive button opens the app's settings
     * page. The negative one shows a second dialog whose negative button opens the same settings
     * action. A cancelled result leaves the switch off with no service.
     */
    @Test
    public void withoutOverlayPermissionOnlyThePermissionDialogs() {
        open(false);
        AlertDialog ask = (AlertDialog) tap();
        assertEquals("Allow display over other apps", shadowOf(ask).getTitle());
        click(ask, android.R.id.button1);
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
        click(tap(), android.R.id.button2);
        Dialog why = ShadowDialog.getLatestDialog();
        assertEquals(str(R.string.perm_title), shadowOf((AlertDialog) why).getTitle());
        click(why, android.R.id.button2);
        // Only the action is compared, since the data string was already checked on the first
        // request.
        assertEquals(settings.getAction(), shadowOf(main).getNextStartedActivity().getAction());
        // RESULT_CANCELED for the settings request means the user came back without granting the
        // permission, so the switch must stay off.
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertFalse(sw.isChecked());
        assertNull(app().getNextStartedService());
    }

    @Test
    public void premiumStartsTheBubbleAndATapStopsIt() throws Exception {
        // The premium purchase is registered before open so that it is present when MainActivity
        // starts.
        h2.a_2.testPurchases.add(new Purchase("{\"productId\":\"upgrade_premium\"}", ""));
        open(true);
        tap();
        Intent started = app().getNextStartedService();
        assertFalse(started.hasExtra("free"));
        assertTrue(sw.isChecked());
        // The started component is reported as a running service before the second tap, which must
        // then stop that same component and uncheck the switch.
        var running = new ActivityManager.RunningServiceInfo();
        running.service = started.getComponent();
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));
        tap();
        assertEquals(started.getComponent(), app().getNextStoppedService().getComponent());
        assertFalse(sw.isChecked());
    }

    @Test
    public void freeUsesThenLimitDialogAndRewardedAd() {
        open(true);
        TextView free = main.findViewById(free_time_tv);
        // Fresh preferences give 2 free uses. The first start spends one, passes the free extra to
        // the service and shows the auto-stop toast.
        assertEquals("Free uses left: 2", text(free));
        tap();
        assertTrue(app().getNextStartedService().getBooleanExtra("free", false));
        assertEquals("Free uses left: 1", text(free));
        assertEquals(str(R.string.service_auto_stop), ShadowToast.getTextOfLatestToast());
        var am = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // The stop alarm lies 7200_000 ms ahead, that is two hours, with one minute of slack for
        // the time between scheduling and this check.
        assertEquals(7200_000L, am.peekNextScheduledAlarm().getTriggerAtMs() - System.currentTimeMillis(), 60_000L);
        sw.performClick(); // the last use preloads the rewarded ad: loading, then loaded
        sw.performClick();
        // Read before settle, the dialog still shows the loading status; after settle the ad has
        // loaded and the watch button is visible.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(str(R.string.ad_is_loading), shown(dialog, ad_status));
        settle();
        assertEquals("+", shown(dialog, button2));
        click(dialog, button2); // watched without a reward
        // After an unrewarded view, a fresh tap shows the limit dialog again with the load-failure
        // status.
        dialog = tap();
        assertEquals(str(R.string.ad_load_fail), shown(dialog, ad_status));
        click(dialog, close_image); // dismissal reloads the ad
        // With grantReward set, watching the ad starts the service without spending a use, so the
        // count stays at 1.
        ads.AdStandIn.grantReward = true;
        click(tap(), button2);
        assertEquals("Free uses left: 1", text(free));
        assertEquals(1, am.getScheduledAlarms().size()); // the second start replaced the alarm
        // The started services are cleared so that the next one read below is the one sent by the
        // alarm, not an earlier start.
        app().clearStartedServices();
        am.fireAlarm(am.peekNextScheduledAlarm());
        // The service built from the alarm's intent does not stop itself on create, only once that
        // command is delivered.
        var s = Robolectric.buildService(BubblesService.class, app().getNextStartedService()).create();
        assertFalse(shadowOf(s.get()).isStoppedBySelf());
        s.startCommand(0, 1);
        assertTrue(shadowOf(s.get()).isStoppedBySelf());
    }

    @Test
    public void failedAdLoadsRetryTwiceAndRemoveAdsOpens() {
        // With no free uses left from the start, every tap goes straight to the limit dialog.
        context.getSharedPreferences("NL_EN_Translator", Context.MODE_PRIVATE).edit().putInt("FreeTimeUses", 0).commit();
        open(true);
        for (int i = 0; i < 4; i++) { // 2 reloads fail; no 3rd, though it would load
            // Loads fail only for i = 0 and 1; cancelling each dialog leads to the next round, and
            // the failure status still shows for i = 2 and 3.
            ads.AdStandIn.failLoads = i < 2;
            Dialog dialog = tap();
            assertEquals(str(R.string.ad_load_fail), shown(dialog, ad_status));
            dialog.cancel();
            settle();
        }
        // The positive button starts RemoveAdsActivity for a result with REQUEST_REMOVE_ADS, and
        // no service starts.
        click(tap(), button1);
        var next = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RemoveAdsActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(MainActivity.REQUEST_REMOVE_ADS, next.requestCode);
        assertNull(app().getNextStartedService());
    }

    @Test
    public void serviceShowsBubbleAndTrashAndADropOnTrashStopsIt() {
        open(true);
        tap();
        var c = Robolectric.buildService(BubblesService.class, app().getNextStartedService()).create();
        settle();
        service = c.get();
        assertEquals(str(R.string.service_is_running),
                shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
        // Both the bubble and the trash layouts are windows added through the service's window
        // manager.
        assertTrue(windows().containsAll(List.of(service.bubbleLayout, service.trashLayout)));
        // A drop at (100, 100), away from the trash, keeps the service running and puts the bubble
        // at x = 0.
        drag(100, 100);
        assertFalse(shadowOf(service).isStoppedBySelf());
        assertEquals(0, service.bubbleLayout.getViewParams().x); // stuck to the wall
        View trash = service.trashLayout.getChildAt(0);
        // Dropping at the trash child's left and top position stops the service and turns the main
        // screen's switch off.
        drag(trash.getLeft(), trash.getTop());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(sw.isChecked());
        // Destroying the service and settling removes both windows.
        c.destroy();
        settle();
        assertFalse(windows().contains(service.bubbleLayout) || windows().contains(service.trashLayout));
    }

    @Test
    public void bubbleDialogTranslatesByLookupOnlineThenOnDevice() {
        // The online translation of 'house' gives the two rows 'huis' and 'pand', and each row's
        // copy button copies only that row.
        TaskDialog t = tapBubble("house");
        ViewGroup list = t.findViewById(recycler_view);
        assertEquals(List.of("huis", "pand"), rows(list));
        list.getChildAt(1).findViewById(copy_button).performClick();
        assertEquals("pand", clip());
        TranslationServer.stop(); // offline: lookup, then the model
        // The close button empties the result list, so the rows seen after the next send come from
        // the new translation.
        click(t, close_button);
        assertEquals(List.of(), rows(list));
        send(t, "house");
        assertEquals(List.of("huis", "pand"), rows(list));
        click(t, swap_button);
        assertEquals("Dutch", text(t.findViewById(card_title_tv_1)));
        send(t, "huis");
        // A Dutch input sent offline without ModelDownload set shows the first_open message; once
        // it is set, the result 'house' appears in text_view.
        assertEquals(str(R.string.first_open), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
        prefs("ModelDownload", true);
        send(t, "huis");
        assertEquals("house", text(t.findViewById(text_view)));
    }

    @Test
    public void bubbleDialogTools() throws Exception {
        TaskDialog t = tapBubble("house");
        click(t, copy_button_1);
        assertEquals("house", clip());
        click(t, copy_button_2);
        assertEquals("huis\npand", clip());
        // Dutch for the Netherlands is made available before onInit is fired by hand, and the
        // speak request made by the click is spoken once init reports SUCCESS.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("nl", "NL"));
        click(t, volume_button_2);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("huis\npand", shadowOf(tts).getLastSpokenText());
        // Sharing closes the dialog and starts an activity whose EXTRA_TEXT holds both result
        // lines.
        click(t, share_button);
        assertFalse(t.isShowing());
        assertEquals("huis\npand", app().getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        // An empty text opens the dialog without sending; the back layout then closes it.
        t = tapBubble("");
        click(t, back_layout);
        assertFalse(t.isShowing());
        t = tapBubble("house");
        // Full screen closes the dialog and starts an activity. Followed from SplashActivity with
        // ModelDownload set, it leads to a screen that already holds the input and both rows.
        click(t, full_screen_button);
        assertFalse(t.isShowing());
        prefs("ModelDownload", true);
        Activity shown = follow(start(SplashActivity.class, app().getNextStartedActivity()));
        assertEquals("house", text(shown.findViewById(edit_text)));
        assertEquals(List.of("huis", "pand"), rows(shown.findViewById(recycler_view)));
    }

    /**
     * Creates the service on first use with overlay permission, then taps the bubble with a down
     * and an up at the same point. The TaskDialog this opens must be an application overlay
     * window. A non-empty text is sent and waited for.
     */
    TaskDialog tapBubble(String text) {
        if (service == null) {
            ShadowSettings.setCanDrawOverlays(true);
            service = Robolectric.buildService(BubblesService.class).create().get();
            settle();
        }
        touch(MotionEvent.ACTION_DOWN, 0, 0);
        touch(MotionEvent.ACTION_UP, 0, 0);
        TaskDialog t = (TaskDialog) ShadowDialog.getLatestDialog();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, t.getWindow().getAttributes().type);
        if (!text.isEmpty()) send(t, text);
        return t;
    }

    static void send(TaskDialog t, String text) {
        ((TextView) t.findViewById(edit_text)).setText(text);
        click(t, send_button);
        // A send is treated as finished when the progress bar turns GONE, not after a fixed number
        // of settles.
        waitFor(() -> t.findViewById(translate_progress_bar).getVisibility() == View.GONE);
    }

    /**
     * A hidden list yields an empty list, so a cleared result compares equal to List.of().
     */
    static List<String> rows(ViewGroup list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; list.getVisibility() == View.VISIBLE && i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i).findViewById(result_tv)));
        }
        return rows;
    }

    String clip() { return ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString(); }

    /**
     * The event goes straight to the bubble layout, so x and y are relative to that view, not to
     * the screen.
     */
    void touch(int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
        service.bubbleLayout.dispatchTouchEvent(e);
        settle();
    }

    /**
     * dx and dy are the distance from the bubble's current window origin to the target, replayed
     * as touch movement from (0, 0). For example, from params (0, 40) to (100, 100) gives dx = 100
     * and dy = 60, with a halfway move at (50, 30).
     */
    void drag(int x, int y) {
        var p = service.bubbleLayout.getViewParams();
        int dx = x - p.x, dy = y - p.y;
        touch(MotionEvent.ACTION_DOWN, 0, 0);
        touch(MotionEvent.ACTION_MOVE, dx / 2, dy / 2); // the trash shows and is laid out
        touch(MotionEvent.ACTION_MOVE, dx, dy);
        touch(MotionEvent.ACTION_UP, dx, dy);
    }

    /**
     * Lists the views currently added through the service's window manager, read from the
     * Robolectric shadow.
     */
    List<View> windows() { return ((ShadowWindowManagerImpl) Shadow.extract(service.getWindowManager())).getViews(); }
}
