/*
 * Toggles the floating bubble service from a switch in MainActivity. With overlay permission, a
 * tap stops a running service or starts it: freely for premium users, or by spending one stored
 * free use, which lowers the counter and schedules a STOP_SERVICE intent two hours later. With no
 * free uses left it shows a LimitDialog, and without overlay permission it asks for that
 * permission. The switch's checked state is set to match each start or stop.
 */
package com.welvelia.nlentranslator.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.b0_2;

import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.bubble.BubblesService;

import callbacks.MainLimitCallback;
import app.callbacks.MainDismissListener;
import app.callbacks.MainRetryClickListener;
import app.callbacks.PermissionDialogListener;
import app.callbacks.ViewClickableRunnable;
import app.main.LimitDialog;
import app.main.PrefsUtil;

import java.util.Calendar;

public final class BubbleToggleListener implements View.OnClickListener {
    public final MainActivity activity;
    public final SwitchCompat toggleSwitch;

    public BubbleToggleListener(final MainActivity a, final SwitchCompat sw) {
        this.activity = a;
        this.toggleSwitch = sw;
    }

    @Override
    public final void onClick(View view) {
        final
        MainActivity activity = this.activity;
        activity.getClass();

        final
        View view2 = (View) view;
        // setClickable(false) keeps further taps on this view from reaching the listener, and a
        // ViewClickableRunnable holding the view is posted to run 1000 ms later.
        view2.setClickable(false);

        final
        ViewClickableRunnable runnable = new ViewClickableRunnable(view2);
        view2.postDelayed(runnable, 1000L);

        final int sdk = Build.VERSION.SDK_INT;
        // Settings.canDrawOverlays exists only from API 23, so on older systems good stays true
        // and overlay permission is treated as granted.
        boolean good = true;
        if (sdk >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(activity)) {
                good = false;
            }
        }

        if (good) {
            boolean condition1 = activity.isBubbleServiceRunning();
            final SwitchCompat toggleSwitch = this.toggleSwitch;

            // A running service is stopped whatever the premium state or the free-use count.
            if (condition1) {
                final
                Intent bubbleService = new Intent(activity, BubblesService.class);
                activity.stopService(bubbleService);
                toggleSwitch.setChecked(false);
            } else if (activity.isPremium) {
                final
                Intent bubbleService = new Intent(activity, BubblesService.class);
                activity.startService(bubbleService);
                toggleSwitch.setChecked(true);
            } else {
                // Trace: a stored 2 starts the service and stores 1; a stored 1 first calls
                // onLastFreeUse, then starts the service and stores 0; a stored 0 or below goes to
                // the limit dialog instead.
                int limit = PrefsUtil.getInt2(2, activity, "FreeTimeUses");
                if (limit > 0) {
                    if (limit <= 1) {
                        activity.onLastFreeUse();
                    }

                    // start the bubble service as one of the free uses
                    final Intent bs = new Intent(activity, BubblesService.class);
                    // The "free" extra marks this start as a counted free use; the premium start
                    // above sends no extra.
                    bs.putExtra("free", true);
                    activity.startService(bs);
                    toggleSwitch.setChecked(true);

                    Toast.makeText(activity, activity.getString(R.string.service_auto_stop), Toast.LENGTH_LONG).show();
                    int inc = --limit;
                    PrefsUtil.putInt2(inc, activity, "FreeTimeUses");

                    // update the free-use counter in the navigation header
                    try {
                        // The header view is reached through a chain of navigationView fields. If
                        // any link is missing, the exception is printed and the label keeps its
                        // old text, even though the lowered count is already saved.
                        activity.updateFreeTimeText((TextView) activity.navigationView.z.s.getChildAt(0).findViewById(R.id.free_time_tv));
                    } catch (final Exception e3) {
                        e3.printStackTrace();
                    }

                    Calendar now = Calendar.getInstance();
                    // 60 * 60 * 1000 = 3,600,000 ms fits in an int; doubled to 7,200,000 ms as a
                    // long, it is added to the current time to give the stop time.
                    final int oneHour = 60 * 60 * 1000;
                    final long twoHour = oneHour * 2;
                    long nowAddTwoHoursInMillis = System.currentTimeMillis() + twoHour;
                    now.setTimeInMillis(nowAddTwoHoursInMillis);
                    final AlarmManager manager = (AlarmManager) activity.getApplicationContext().getSystemService(Context.ALARM_SERVICE);

                    final Intent tracker = new Intent(activity, BubblesService.class);
                    tracker.setAction("STOP_SERVICE");
                    final Context context = activity.getApplicationContext();
                    final PendingIntent pendingIntent;
                    // FLAG_IMMUTABLE exists only from API 23, so older systems pass flags 0.
                    // Request code 0 with an equal intent yields the same PendingIntent on every
                    // free use.
                    if (sdk >= Build.VERSION_CODES.M) {
                        final int flag = PendingIntent.FLAG_IMMUTABLE;
                        pendingIntent = PendingIntent.getService(context, 0, tracker, flag);
                    } else {
                        final int flag = 0;
                        pendingIntent = PendingIntent.getService(context, 0, tracker, flag);
                    }
                    if (sdk >= Build.VERSION_CODES.M) {
                        final
                        AlarmManager alarmManager = manager;
                        final long nowAddTwoHoursInMillis1 = now.getTimeInMillis();
                        final PendingIntent pendingIntent1 = pendingIntent;
                        b0_2.b(alarmManager, nowAddTwoHoursInMillis1, pendingIntent1);
                    } else {
                        // Type 0 is AlarmManager.RTC_WAKEUP, so the trigger time is read as
                        // wall-clock milliseconds.
                        manager.set(0, now.getTimeInMillis(), pendingIntent);
                    }
                } else {
                    // done records whether a rewarded ad is already loaded, and is passed to the
                    // dialog together with the adLoading state.
                    boolean done = activity.rewardAd != null;

                    final MainLimitCallback af = new MainLimitCallback(activity);
                    final
                    LimitDialog dialog = new LimitDialog(activity, af, activity.adLoading, done);
                    activity.limitDialog = dialog;

                    final DialogInterface.OnDismissListener listener = new MainDismissListener(activity);
                    activity.limitDialog.setOnDismissListener(listener);

                    final LimitDialog dg = activity.limitDialog;
                    dg.show();
                }
            }

        } else if (sdk >= Build.VERSION_CODES.M) {
            // Reached only on API 23 and above while permission is missing. The builder gets the
            // perm_title_2 and perm_msg_2 strings, an OK button tied to MainRetryClickListener and
            // a cancel button tied to PermissionDialogListener.
            if (!Settings.canDrawOverlays(activity)) {
                // ask for the overlay permission
                final
                androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity);
                builder.a.d = activity.getString(R.string.perm_title_2);
                builder.a.f = activity.getString(R.string.perm_msg_2);

                final DialogInterface.OnClickListener listener = new MainRetryClickListener(activity);
                builder.c(activity.getString(R.string.dialog_ok), listener);

                final DialogInterface.OnClickListener listener2 = new PermissionDialogListener(activity);
                builder.b(activity.getString(R.string.cancel), listener2);

                final androidx.appcompat.app.b_2 dialog = builder.a();
                dialog.show();
            }
        }
    }
}
