// Stand-in for an AndroidX failure listener (obfuscated androidx.activity.d): logs a task failure.
package androidx.activity;

import android.util.Log;

public class d implements h5.e_2 {
    @Override
    public void j(Exception e) {
        Log.w("Task", "task failed", e);
    }
}
