package com.ixtatia.companion.bluetooth.framework.notification;

import android.app.NotificationChannel;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Implementations change the passed channel or builder in place; nothing is returned, so a new
 * object built here has no effect.
 */
public interface NotificationCustomizer {
    /**
     * Customizes the given NotificationChannel.
     *
     * @param channel the channel to customize
     * @param context the context
     */
    void customizeNotificationChannel(NotificationChannel channel, Context context);

    /**
     * Customizes the notification built by the given Builder.
     *
     * @param builder the Builder to customise the notification
     * @param context the context
     */
    void customizeNotification(NotificationCompat.Builder builder, Context context);
}
