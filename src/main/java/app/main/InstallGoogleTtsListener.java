/*
 * Dialog button listener that ignores which button was pressed and passes the text-to-speech
 * engine's package id to DialogHelper.openAppPage with the stored context.
 */
package app.main;

import android.content.Context;
import android.content.DialogInterface;

public final class InstallGoogleTtsListener implements DialogInterface.OnClickListener {
    public final Context context;

    public InstallGoogleTtsListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DialogHelper.openAppPage(this.context, "com.google.android.tts");
    }
}
