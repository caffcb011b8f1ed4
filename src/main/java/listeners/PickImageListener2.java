package listeners;

import android.app.Dialog;

import com.welvelia.nlentranslator.fragment.MainFragment;

/**
 * Picks an image with Dutch text.
 */
public final class PickImageListener2 extends PickImageListener {
    public PickImageListener2(MainFragment fragment, Dialog dialog) {
        super(fragment, dialog, true);
    }
}
