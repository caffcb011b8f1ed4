/*
 * Runs a service that shows a floating bubble and a full-screen trash area as overlay windows
 * above other apps. onCreate checks the overlay permission, posts a foreground notification,
 * builds the hidden trash view through setupTrashView and then the bubble. Both views are added on
 * the main thread through posted ShowOverlayView tasks. The shared TrashZone receives the trash
 * layout and window manager and is handed to the bubble as its coordinator. Views are removed by a
 * posted RemoveViewsTask in onDestroy, and a "STOP_SERVICE" start action ends the service and
 * broadcasts a stop event.
 */
package com.welvelia.nlentranslator.bubble;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Toast;

import com.welvelia.nlentranslator.R;
import com.welvelia.nlentranslator.activity.SplashActivity;

import broadcast.BroadcastHub;

import compat.NotificationBuilder;

import overlay.OverlayLayout;
import overlay.RemoveViewsTask;
import overlay.ShowOverlayView;
import overlay.TrashLayout;

public class BubblesService extends Service {
    public static final int DEFAULT_FLAGS = 0;
    public BubbleLayout bubbleLayout;
    /**
     * Set to the wall-clock time in milliseconds on every start command.
     */
    public long lastActiveTime = 0;
    public TrashLayout trashLayout;
    /**
     * The shared TrashZone instance, assigned at the end of setupTrashView. It must be set before
     * the bubble receives it in onCreate.
     */
    public TrashZone layoutCoordinator;
    public WindowManager windowManager;

    /**
     * Creates the trash overlay full-screen, hidden (GONE) and not focusable. The trash layout
     * takes the windowManager field as it is at this moment, so that field must be assigned first.
     */
    public void setupTrashView() {

        trashLayout = new TrashLayout(this);
        trashLayout.setWindowManager(windowManager);

        LayoutParams params;
        // Android O and later require TYPE_APPLICATION_OVERLAY for app overlay windows, while
        // older versions use TYPE_PHONE.
        int windowType = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                LayoutParams.TYPE_APPLICATION_OVERLAY : LayoutParams.TYPE_PHONE);

        params = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,
                windowType,
                LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSPARENT);

        params.x = 0;
        params.y = 0;
        trashLayout.setViewParams(params);
        trashLayout.setVisibility(View.GONE);
        // Attaching to trashLayout makes the inflated content its child 0, which
        // TrashZone.isInTrash reads as the trash view.
        LayoutInflater.from(this).inflate(R.layout.bubble_trash_layout, trashLayout, true);

        Looper looper = Looper.getMainLooper();

        Handler handler = new Handler(looper);
        // Adding the window is posted to the main looper instead of done inline, so it runs on the
        // UI thread after this method returns.
        handler.post(new ShowOverlayView(this, trashLayout));

        // The holder reuses the process-wide TrashZone instance and points it at this service. A
        // new service instance therefore overwrites the service, layout and window manager stored
        // on the same object.
        TrashZone.TrashZoneHolder trashZoneHolder = new TrashZone.TrashZoneHolder(this);
        WindowManager manager = this.getWindowManager();
        final TrashZone coordinator = trashZoneHolder.coordinator;
        coordinator.windowManager = manager;
        coordinator.trashLayout = trashLayout;

        layoutCoordinator = coordinator;

    }

    public void showForegroundNotification() {
        // Any failure while building or posting the notification is only logged.
        try {
            String NOTIFICATION_CHANNEL_ID = "nlen_translator";
            NotificationBuilder builder = new NotificationBuilder(this, NOTIFICATION_CHANNEL_ID);

            builder.notification.icon = R.drawable.ic_flash;
            builder.contentTitle = NotificationBuilder.toCharSequence(getString(R.string.service_is_running));
            builder.contentText = NotificationBuilder.toCharSequence(getString(R.string.touch_to_open));

            Intent notificationIntent = new Intent(this, SplashActivity.class);

            PendingIntent pendingIntent = null;


            // Android 12 and later require an explicit mutability flag on a PendingIntent, so only
            // this branch adds FLAG_MUTABLE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(this, 0,
                        notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, 0,
                        notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_UPDATE_CURRENT);
            }

            builder.contentIntent = pendingIntent;
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // When no NotificationManager is returned, neither the channel, the notification nor
            // startForeground is set up.
            if (notificationManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The channel id also serves as its user-visible name.
                    NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT);
                    notificationChannel.setDescription("Channel description");
                    notificationManager.createNotificationChannel(notificationChannel);
                }
                Notification notification = builder.build();
                notificationManager.notify(1, notification);
                // The same id 1 is used for notify and startForeground, so both refer to one
                // notification.
                startForeground(1, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Android M and later need the draw-overlays permission for these windows; without it
            // a toast is shown and shutdown is requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                Toast.makeText(this, getString(R.string.perm_title), Toast.LENGTH_SHORT).show();
                shutdown();
            }

            showForegroundNotification();

            //INFLATE BUBBLE VIEW AS FLOATING ACTION BUTTON
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // Assigned before setupTrashView, which hands this field to the trash layout.
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
            this.setupTrashView();

            // Inflated without a parent because the bubble becomes its own overlay window.
            bubbleLayout = (BubbleLayout) inflater.inflate(R.layout.bubble_layout, null);
            bubbleLayout.setOnBubbleClickListener(new BubbleClickListener(BubblesService.this));
            bubbleLayout.setShouldStickToWall(true);

            WindowManager.LayoutParams params;

            int windowType = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                    LayoutParams.TYPE_APPLICATION_OVERLAY : LayoutParams.TYPE_PHONE);

            params = new WindowManager.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                    windowType,
                    LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSPARENT);

            // Positions count from the top-start corner, placing the bubble at x=60, y=20 pixels.
            // These params.x and params.y are the values TrashZone.isInTrash compares with the
            // trash bounds.
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = 60;
            params.y = 20;

            final OverlayLayout bubble = this.bubbleLayout;
            bubble.setWindowManager(this.getWindowManager());
            bubble.setViewParams(params);
            bubble.setLayoutCoordinator(layoutCoordinator);
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new ShowOverlayView(this, bubble));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            // Removal is posted to the main looper, so it runs after super.onDestroy has returned.
            handler.post(new RemoveViewsTask(this));

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Lazily fetches the window manager, so callers get one even if onCreate has not yet assigned
     * it.
     */
    public WindowManager getWindowManager() {
        if (this.windowManager == null)
            windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        return windowManager;
    }

    /**
     * Stops the service, then sends the "stop_nlen_service" broadcast through BroadcastHub.
     * Failures are only logged.
     */
    public void shutdown() {
        try {
            stopSelf();
            BroadcastHub.getInstance(this).sendBroadcast(new Intent("stop_nlen_service"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only the "STOP_SERVICE" action stops the service; a null intent, as delivered on a
        // sticky restart, just refreshes lastActiveTime.
        if (intent != null && intent.getAction() != null && intent.getAction().equals("STOP_SERVICE")) {
            shutdown();
        }
        lastActiveTime = System.currentTimeMillis();
        return START_STICKY;
    }


}
