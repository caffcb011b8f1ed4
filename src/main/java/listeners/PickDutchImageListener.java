/*
 * Gallery variant passing dutch=true, so a click swaps the direction first when English is the
 * current source.
 */
package listeners;

import android.app.Dialog;

import com.welvelia.nlentranslator.fragment.MainFragment;

/**
 * Picks an image with Dutch text.
 */
public final class PickDutchImageListener extends PickImageListener {
    public PickDutchImageListener(MainFragment fragment, Dialog dialog) {
        super(fragment, dialog, true);
    }
}
