package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Collects a notification's parts (icon in notification.icon, title, text, tap intent) and builds
 * it on the given channel.
 */
public final class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    // Texts are cut to 5120 characters, as the platform's builder does.
    public static CharSequence toCharSequence(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public Notification build() {
        return new Notification.Builder(context, channelId).setSmallIcon(notification.icon).setContentTitle(contentTitle)
                .setContentText(contentText).setContentIntent(contentIntent).build();
    }
}
