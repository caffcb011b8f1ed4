/*
 * Detaches the service's bubble and trash overlay windows one at a time, so a failure on the first
 * is logged and the second is still tried.
 */
package overlay;

import android.util.Log;
import android.view.View;

import com.welvelia.nlentranslator.bubble.BubblesService;

/**
 * Removes the bubble and the trash windows of a stopped service.
 */
public final class RemoveViewsTask implements Runnable {
    public final BubblesService service;

    public RemoveViewsTask(BubblesService service) {
        this.service = service;
    }

    @Override
    public void run() {
        remove(service.bubbleLayout);
        remove(service.trashLayout);
    }

    private void remove(View view) {
        try {
            // Skips views never added or already removed, for which removeView would throw.
            if (view != null && view.isAttachedToWindow()) {
                service.getWindowManager().removeView(view);
            }
        } catch (Exception e) {
            Log.e("RemoveViewsTask", "removeView failed", e);
        }
    }
}
