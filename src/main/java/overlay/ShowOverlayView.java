package overlay;

import android.util.Log;

import com.welvelia.nlentranslator.bubble.BubblesService;

/**
 * Adds an overlay view to the service's window manager with its own params.
 */
public final class ShowOverlayView implements Runnable {
    public final BubblesService service;
    public final OverlayLayout view;

    public ShowOverlayView(BubblesService service, OverlayLayout view) {
        this.service = service;
        this.view = view;
    }

    @Override
    public void run() {
        try {
            service.getWindowManager().addView(view, view.getViewParams());
        } catch (Exception e) {
            Log.e("ShowOverlayView", "addView failed", e);
        }
    }
}
