// Stand-in for an AlarmManagerCompat helper (obfuscated b0_2): an exact wake-up alarm.
package androidx.appcompat.widget;

import android.app.AlarmManager;
import android.app.PendingIntent;

public class b0_2 {
    public static void b(AlarmManager manager, long triggerAt, PendingIntent operation) {
        manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, operation);
    }
}
