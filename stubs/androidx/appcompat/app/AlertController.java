// Stand-in for AppCompat's AlertController: only its params holder b_2 (obfuscated field names),
// which androidx.appcompat.app.b_2.a_2 turns into a framework AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertController {
    public static class b_2 {
        public final Context a;
        public CharSequence d; // title
        public CharSequence f; // message
        public CharSequence g; // positive button
        public DialogInterface.OnClickListener h;
        public CharSequence i; // negative button
        public DialogInterface.OnClickListener j;
        public boolean m = true; // cancelable
        public CharSequence[] o; // items
        public DialogInterface.OnClickListener q; // item click
        public boolean r; // single choice
        public int s = -1; // checked item

        public b_2(Context a) {
            this.a = a;
        }
    }
}
