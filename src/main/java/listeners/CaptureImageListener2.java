package listeners;

import android.app.Dialog;

import com.welvelia.nlentranslator.fragment.MainFragment;

/**
 * Takes a photo of Dutch text.
 */
public final class CaptureImageListener2 extends CaptureImageListener {
    public CaptureImageListener2(MainFragment fragment, Dialog dialog) {
        super(fragment, dialog, true);
    }
}
