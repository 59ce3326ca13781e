/*
 * Glide target that waits for a notification's image to download and then shows the notification
 * with that bitmap. The constructor captures everything the notification needs. When the bitmap is
 * ready, onResourceReady builds the tap intent through the service's appHelper from the activity,
 * extras and savedinfo strings and passes it, with the bitmap, to the service's showNotification.
 * If the image fails to load, this target shows nothing, and onLoadCleared has no bitmap reference
 * to drop.
 */
package app.alerts;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zaltedex.science_questions_answers.alerts.MyFirebaseMessagingService;

public class NotificationImageTarget extends CustomTarget<Bitmap> {
    public final MyFirebaseMessagingService service;
    public final NotificationManager notificationManager;
    public final String channelId;
    public final String title;
    public final String message;
    public final Uri soundUri;
    public final String activity;
    public final String extras;
    public final String savedinfo;
    public final int notificationId;

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // The tap intent is built only once the image has arrived, and it uses the application
        // context rather than the service itself.
        service.showNotification(notificationManager, channelId, title, message, bitmap, soundUri,
                service.appHelper.createNotificationIntent(activity, extras, savedinfo, service.getApplicationContext()),
                notificationId);
    }

    public NotificationImageTarget(MyFirebaseMessagingService service, NotificationManager notificationManager, String channelId, String title, String message, Uri soundUri, String activity, String extras, String savedinfo, int notificationId) {
        this.service = service;
        this.notificationManager = notificationManager;
        this.channelId = channelId;
        this.title = title;
        this.message = message;
        this.soundUri = soundUri;
        this.activity = activity;
        this.extras = extras;
        this.savedinfo = savedinfo;
        this.notificationId = notificationId;
    }
}
