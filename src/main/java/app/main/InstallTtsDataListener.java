/*
 * Dialog button listener that starts the platform's install-TTS-data action with the stored
 * context.
 */
package app.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

public final class InstallTtsDataListener implements DialogInterface.OnClickListener {
    public final Context context;

    public InstallTtsDataListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = this.context;
        // Any failure to start, such as no activity handling the action, is printed and swallowed
        // so the click does not crash.
        try {
            Intent intent = new Intent();
            intent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
