package app.alerts;

import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zaltedex.science_questions_answers.alerts.MyFirebaseMessagingService;

/**
 * Carries everything a notification needs, so it can be posted once the image arrives.
 */
public class NotificationImageTarget extends CustomTarget<Bitmap> {
    public final MyFirebaseMessagingService service;
    public final NotificationManager notificationManager;
    public final String title;
    public final String message;
    public final String link;
    public final Uri soundUri;
    public final String imageUrl;
    public final String imageKey;
    public final String imageSuffix;
    public final int notificationId;

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) obj;
        MyFirebaseMessagingService myFirebaseMessagingService = service;
        myFirebaseMessagingService.showNotification(notificationManager, title, message, link, bitmap, soundUri,
                myFirebaseMessagingService.adHelper.createNotificationIntent(imageUrl, imageKey, imageSuffix, myFirebaseMessagingService.getApplicationContext()),
                notificationId);
    }

    public NotificationImageTarget(MyFirebaseMessagingService myFirebaseMessagingService, NotificationManager notificationManager, String title, String message, String link, Uri soundUri, String imageUrl, String imageKey, String imageSuffix, int notificationId) {
        service = myFirebaseMessagingService;
        this.notificationManager = notificationManager;
        this.title = title;
        this.message = message;
        this.link = link;
        this.soundUri = soundUri;
        this.imageUrl = imageUrl;
        this.imageKey = imageKey;
        this.imageSuffix = imageSuffix;
        this.notificationId = notificationId;
    }
}
