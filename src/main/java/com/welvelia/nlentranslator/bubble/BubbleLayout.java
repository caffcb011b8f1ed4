/*
 * Moves the bubble's overlay window by hand in onTouchEvent. ACTION_DOWN records the window and
 * finger start; ACTION_MOVE turns into a drag once the finger passes the touch slop, then shows
 * the trash and moves the window by the finger's offset. ACTION_UP without a drag is a tap, routed
 * through performClick to the click listener. After a drag, it shuts the service down if the
 * bubble lies in the trash, or else may snap the bubble to the nearer side.
 */
package com.welvelia.nlentranslator.bubble;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import overlay.OverlayLayout;

/**
 * The floating bubble: dragging moves its window and shows the trash, a drop on the trash stops
 * the service, and a tap goes to the click listener.
 */
public class BubbleLayout extends OverlayLayout {
    private OnBubbleClickListener clickListener;
    private boolean shouldStickToWall;
    /**
     * Window position and raw screen touch at ACTION_DOWN; raw coordinates are used because the
     * window moves under the finger, which would shift view-local ones.
     */
    private int startX, startY;
    private float touchX, touchY;
    private boolean dragging;

    public interface OnTextResultListener {
        void onTextResult(String text);
    }

    public interface OnBubbleClickListener {
        void onBubbleClick(BubbleLayout bubble);
    }

    public BubbleLayout(Context context) {
        super(context);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBubbleClickListener(OnBubbleClickListener listener) {
        this.clickListener = listener;
    }

    public void setShouldStickToWall(boolean shouldStick) {
        this.shouldStickToWall = shouldStick;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        WindowManager.LayoutParams params = getViewParams();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = params.x;
                startY = params.y;
                touchX = event.getRawX();
                touchY = event.getRawY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - touchX);
                int dy = (int) (event.getRawY() - touchY);
                // The distance is the sum of both offsets, tested against the slop: with a slop of
                // 8, a move of 5 and 4 pixels (9) starts the drag. Once set, dragging stays true
                // until up or cancel.
                if (!dragging && Math.abs(dx) + Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                    getLayoutCoordinator().trashLayout.setVisibility(View.VISIBLE);
                }
                if (dragging) {
                    // Offsets from the start, not from the last move, so rounding does not build
                    // up: a down at (100, 200) with the window at (30, 40), then the finger at
                    // (112, 205), puts the window at (42, 45).
                    params.x = startX + dx;
                    params.y = startY + dy;
                    updateWindow();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                    return true;
                }
                dragging = false;
                TrashZone zone = getLayoutCoordinator();
                // Checked before the trash hides, since isInTrash needs it visible.
                boolean inTrash = zone.isInTrash(this);
                zone.trashLayout.setVisibility(View.GONE);
                if (inTrash) {
                    zone.service.shutdown();
                } else if (shouldStickToWall) {
                    int width = getResources().getDisplayMetrics().widthPixels;
                    // Snaps by the bubble's centre: on a 1080-pixel screen, a 100-wide bubble at x
                    // 400 has its centre at 450, under 540, so it goes to 0; at x 600 it goes to
                    // 980.
                    params.x = params.x + getWidth() / 2 < width / 2 ? 0 : width - getWidth();
                    updateWindow();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel ends a drag without a drop, so the service is not stopped and the
                // bubble stays where it was moved.
                if (dragging) {
                    dragging = false;
                    getLayoutCoordinator().trashLayout.setVisibility(View.GONE);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // super.performClick runs any OnClickListener and sends the accessibility click event
        // before the bubble listener runs.
        super.performClick();
        if (clickListener != null) {
            clickListener.onBubbleClick(this);
        }
        return true;
    }

    private void updateWindow() {
        // updateViewLayout throws for a view not added to the window manager, so moves after
        // detachment are skipped.
        if (isAttachedToWindow()) {
            getWindowManager().updateViewLayout(this, getViewParams());
        }
    }
}
