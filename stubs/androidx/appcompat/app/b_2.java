// Stand-in for AppCompat's AlertDialog (obfuscated b_2) and its Builder a_2: the params become a
// real framework AlertDialog, the way android.app.AlertDialog.Builder.create() builds one.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.lang.reflect.Field;

public class b_2 extends AlertDialog {
    public b_2(Context context) {
        super(context);
    }

    public static class a_2 {
        public final AlertController.b_2 a;

        public a_2(Context context) {
            a = new AlertController.b_2(context);
        }

        public a_2 c(CharSequence text, DialogInterface.OnClickListener listener) {
            a.g = text;
            a.h = listener;
            return this;
        }

        public a_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
            a.i = text;
            a.j = listener;
            return this;
        }

        public b_2 a() {
            // Built with the context's default theme, while AppCompat's builder resolves its alert
            // dialog theme.
            b_2 dialog = new b_2(a.a);
            com.android.internal.app.AlertController.AlertParams p =
                    new com.android.internal.app.AlertController.AlertParams(dialog.getContext());
            p.mTitle = a.d;
            p.mMessage = a.f;
            p.mPositiveButtonText = a.g;
            p.mPositiveButtonListener = a.h;
            p.mNegativeButtonText = a.i;
            p.mNegativeButtonListener = a.j;
            p.mCancelable = a.m;
            p.mItems = a.o;
            p.mOnClickListener = a.q;
            p.mIsSingleChoice = a.r;
            p.mCheckedItem = a.s;
            try {
                Field f = AlertDialog.class.getDeclaredField("mAlert");
                f.setAccessible(true);
                p.apply((com.android.internal.app.AlertController) f.get(dialog));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // Only cancelable is copied; AppCompat's create() also turns on
            // cancel-on-touch-outside when cancelable and sets the cancel, dismiss and key
            // listeners.
            dialog.setCancelable(a.m);
            return dialog;
        }
    }
}
