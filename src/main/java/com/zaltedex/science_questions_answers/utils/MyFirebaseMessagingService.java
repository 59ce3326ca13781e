/*
 * Turns incoming Firebase data messages into system notifications and stores the device's
 * messaging token. onMessageReceived reads each payload field, filling in defaults for any that
 * are missing. It may queue the message for saving on a disk executor and sets a "catnewdata"
 * flag. It then posts the notification: directly through sendNotification when there is no image
 * link, or through a Glide load into NotificationTarget when there is one. The prefs field is
 * rebuilt from the application context on every message and on every token.
 */
package com.zaltedex.science_questions_answers.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.zaltedex.science_questions_answers.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import executor.AppExecutors;

import helper.AppPrefs;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import messaging.NotificationTarget;
import messaging.SaveDataRunnable;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    public static final int defaultId = 0;
    public AppPrefs prefs;

    @Override public void onMessageReceived(RemoteMessage remoteMessage) {
        // All handling is skipped unless the app runs under this exact package name, so nothing is
        // saved or shown otherwise.
        if (getApplicationContext().getPackageName() != null && getApplicationContext().getPackageName().equals("com.zaltedex.science_questions_answers")) {
            prefs = new AppPrefs(getApplicationContext());
            String title, message, dated, link, activity, extras, savedinfo;
            if (remoteMessage.getData().get("title") == null)
                title = "";
            else {
                title = remoteMessage.getData().get("title");
            }
            if (remoteMessage.getData().get("message") == null)
                message = "";
            else {
                message = remoteMessage.getData().get("message");
            }
            // A missing date falls back to today's date in day.month.year form, for example
            // "05.03.2024", with English locale digits.
            if (remoteMessage.getData().get("dated") == null) {
                DateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.ENGLISH);
                Date date = new Date();
                System.out.println(dateFormat.format(date));
                dated = dateFormat.format(date);
            } else {
                dated = remoteMessage.getData().get("dated");
            }
            if (remoteMessage.getData().get("link") == null)
                link = "";
            else {
                link = remoteMessage.getData().get("link");
            }
            if (remoteMessage.getData().get("activity") == null)
                activity = "";
            else {
                activity = remoteMessage.getData().get("activity");
            }
            if (remoteMessage.getData().get("extras") == null)
                extras = "";
            else {
                extras = remoteMessage.getData().get("extras");
            }
            // A missing key becomes "empty" rather than "", so the save check below still passes.
            if (remoteMessage.getData().get("savedinfo") == null)
                savedinfo = "empty";
            else {
                savedinfo = remoteMessage.getData().get("savedinfo");
            }

            // The null test always passes here because every branch above assigns a string, so
            // saving happens for any value except the literal "false".
            if (savedinfo != null && !savedinfo.equals("false")) {
                AppExecutors.getInstance().diskIO.execute(new SaveDataRunnable(this, title, message, link, dated));
            }

            // This flag is set for every accepted message, whether or not it was saved.
            prefs.saveString("catnewdata", "1");
            String channelId = getString(R.string.channel_id);
            Uri soundUri = null;
            String notisound = "0";
            // The sound preference is read from the default shared preferences of the AppPrefs
            // context; a missing key counts as off, and then soundUri stays null.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(prefs.context);
            if (sharedPreferences.getBoolean("notisound", false)) {
                notisound = "1";
            }
            if (notisound.equals("1"))
                soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            // The cast binds before the division, so the millisecond count is narrowed to int
            // first and the result is then divided by 1000.
            int notificationId = (int) System.currentTimeMillis() / 1000; // Arbitrary notification id chosen based on current time


            // Channels exist only from API 26 on, and posting to a missing channel there shows
            // nothing. Re-creating an existing channel id leaves it unchanged, and the string
            // resource serves as both id and user-visible name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId,
                        getString(R.string.channel_id),
                        NotificationManager.IMPORTANCE_DEFAULT);
                // Create the notification channel.
                notificationManager.createNotificationChannel(channel);
            }

            // An image URL hands all notification parts to NotificationTarget, so the post waits
            // for Glide to load the bitmap asynchronously.
            if (!link.equals("")) { // there is an image
                Glide.with(this)
                        .asBitmap()
                        .load(link)
                        .into(new NotificationTarget(
                                this,
                                notificationManager,
                                channelId, title, message,
                                soundUri,
                                activity,
                                extras,
                                savedinfo,
                                notificationId
                        ));
            } else {
                // With no image, the notification is posted at once without a large icon, using a
                // PendingIntent built from the activity, extras and savedinfo fields.
                sendNotification(notificationManager, channelId, title, message, null, soundUri, prefs.createPendingIntent(activity, extras, savedinfo, getApplicationContext()), notificationId);
            }

        }
    }

    /**
     * Builds and posts one notification, which is dismissed when tapped. A non-null bitmap is used
     * as the large icon and as the expanded big picture. Passing null to bigLargeIcon hides the
     * large icon while expanded. Without a bitmap, an empty BigTextStyle is applied.
     */
    public void sendNotification(NotificationManager notificationManager, String channelId, String title, String message, Bitmap resource, Uri soundUri, PendingIntent pendingIntent,
                             Integer notificationId) {
        Notification notification;
        if (resource != null)
            notification = new NotificationCompat.Builder(getApplicationContext(), channelId)
                    .setSmallIcon(R.drawable.ic_stat_ic_notification)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setLargeIcon(resource)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(resource).bigLargeIcon((Bitmap) null))
                    .setSound(soundUri)
                    .setContentIntent(pendingIntent).build();
        else
            notification = new NotificationCompat.Builder(getApplicationContext(), channelId)
                    .setSmallIcon(R.drawable.ic_stat_ic_notification)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle())
                    .setSound(soundUri)
                    .setContentIntent(pendingIntent).build();
        // Posting again with an id that is already shown replaces that notification instead of
        // adding a new one.
        notificationManager.notify(notificationId, notification);
    }

    @Override
    public void onNewToken(String token) {
        prefs = new AppPrefs(getApplicationContext());
        prefs.saveString("uid", token);
    }

}
