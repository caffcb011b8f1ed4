/*
 * Holds the trash overlay and window manager shared by the bubble service and its bubble, and
 * decides whether a bubble's current window position lies inside the trash area. One instance is
 * kept in INSTANCE, created lazily by TrashZoneHolder, which also records the calling service on
 * it.
 */
package com.welvelia.nlentranslator.bubble;

import android.view.View;
import android.view.WindowManager;

import overlay.TrashLayout;

public final class TrashZone {

    public TrashLayout trashLayout;
    public WindowManager windowManager;

    public BubblesService service;

    public static TrashZone INSTANCE = null;

    // The trash area is widened by half of the trash view's size on each side.
    public boolean isInTrash(BubbleLayout bubbleLayout) {

        // A trash view that is not VISIBLE never counts as a hit.
        if (trashLayout.getVisibility() == View.VISIBLE) {

            View trash = trashLayout.getChildAt(0);

            int xWidthTrash = trash.getMeasuredWidth();
            int yHeightTrash = trash.getMeasuredHeight();
            int xl = trash.getLeft();
            // For a 100x100 trash at left 200 and top 500: xr = 200+100+50 = 350 and yb = 650. The
            // bubble must span x from at least 150 to at most 350, and y from at least 450 to at
            // most 650.
            int xr = trash.getLeft() + xWidthTrash + xWidthTrash / 2;
            int yt = trash.getTop();
            int yb = trash.getTop() + yHeightTrash + yHeightTrash / 2;

            int widthBubble = bubbleLayout.getMeasuredWidth();
            int heightBubble = bubbleLayout.getMeasuredHeight();
            int xc = bubbleLayout.getViewParams().x;
            int yc = bubbleLayout.getViewParams().y;
            // The whole bubble must fit inside the widened area; partial overlap returns false.
            return xc >= xl - xWidthTrash / 2 && (xc + widthBubble) <= xr && yc >= yt - yHeightTrash / 2 && (yc + heightBubble) <= yb;
        } else {
            return false;
        }

    }

    public static final class TrashZoneHolder {

        public final TrashZone coordinator;

        public TrashZoneHolder(BubblesService service) {

            // The first holder creates the instance, and later holders reuse it and replace its
            // service reference.
            if (INSTANCE == null) {
                INSTANCE = new TrashZone();
            }
            this.coordinator = INSTANCE;
            coordinator.service = service;
        }
    }

}
