package overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.welvelia.nlentranslator.bubble.TrashZone;

/**
 * A view shown as its own overlay window: it keeps the window manager and the window params it was
 * added with, and the shared TrashZone.
 */
public class OverlayLayout extends FrameLayout {
    private WindowManager windowManager;
    private WindowManager.LayoutParams viewParams;
    private TrashZone layoutCoordinator;

    public OverlayLayout(Context context) {
        super(context);
    }

    public OverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWindowManager(WindowManager windowManager) {
        this.windowManager = windowManager;
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }

    public void setViewParams(WindowManager.LayoutParams params) {
        this.viewParams = params;
    }

    public WindowManager.LayoutParams getViewParams() {
        return viewParams;
    }

    public void setLayoutCoordinator(TrashZone coordinator) {
        this.layoutCoordinator = coordinator;
    }

    public TrashZone getLayoutCoordinator() {
        return layoutCoordinator;
    }
}
