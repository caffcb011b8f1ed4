/*
 * Camera variant passing dutch=true, so a click first switches the direction to a Dutch source
 * when needed.
 */
package listeners;

import android.app.Dialog;

import com.welvelia.nlentranslator.fragment.MainFragment;

/**
 * Takes a photo of Dutch text.
 */
public final class CaptureDutchImageListener extends CaptureImageListener {
    public CaptureDutchImageListener(MainFragment fragment, Dialog dialog) {
        super(fragment, dialog, true);
    }
}
