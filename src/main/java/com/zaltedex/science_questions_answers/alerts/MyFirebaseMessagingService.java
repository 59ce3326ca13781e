/*
 * Handles incoming push data messages, and only when the app's own package name matches. Each
 * field is read from the data map with a default; the alert is stored as unread in the alerts
 * table unless savedinfo is "false", a new-data preference flag is set, and a notification is
 * posted. With a link, Glide loads it as a bitmap into NotificationImageTarget; without one,
 * showNotification posts a text notification at once. onNewToken keeps the device token in
 * preferences under "uid".
 */
package com.zaltedex.science_questions_answers.alerts;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zaltedex.science_questions_answers.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.core.AppHelper;
import app.alerts.AlertsDbHelper;
import app.alerts.NotificationImageTarget;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public AppHelper appHelper;


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String packageName = this.getApplicationContext().getPackageName();
        if (packageName != null && packageName.equals("com.zaltedex.science_questions_answers")) {
            appHelper = new AppHelper(this.getApplicationContext());
            String title = remoteMessage.getData().get("title") == null ? "" : remoteMessage.getData().get("title");
            String message = remoteMessage.getData().get("message") == null ? "" : remoteMessage.getData().get("message");
            // A missing date becomes today's date in dd.MM.yyyy form.
            String dated = remoteMessage.getData().get("dated") == null ? appHelper.formatCurrentDate("dd.MM.yyyy") : remoteMessage.getData().get("dated");
            String extras = remoteMessage.getData().get("extras") == null ? "" : remoteMessage.getData().get("extras");
            // A missing savedinfo defaults to "empty", so the alert is still stored; only the
            // exact text "false" skips storing.
            String savedinfo = remoteMessage.getData().get("savedinfo") == null ? "empty" : remoteMessage.getData().get("savedinfo");
            // The "link" value is used both as the stored link and as the notification image URL.
            String image = remoteMessage.getData().get("link") == null ? "" : remoteMessage.getData().get("link");

            String activity = remoteMessage.getData().get("activity") == null ? "" : remoteMessage.getData().get("activity");

            if (savedinfo != null && !savedinfo.equals("false")) {
                AlertsDbHelper dbHelper = new AlertsDbHelper(MyFirebaseMessagingService.this);
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("title", title);
                values.put("message", message);
                values.put("link", image);
                values.put("dated", dated);
                // Status "0" marks the alert unread until AlertActivity sets it to "1"; insert
                // errors are ignored and the notification still posts.
                values.put("status", "0");
                try {
                    db.insert("alerts", null, values);
                } catch (Exception ignored) {
                }
                db.close();
            }
            // Set whether or not the alert was stored.
            appHelper.savePref("catnewdata", "1");

            PreferenceManager.getDefaultSharedPreferences(AppHelper.context).getBoolean("notisound", false);
            String channle_id = this.getString(R.string.channel_id);

            boolean notisound = false;
            // Sound is added only when the "notisound" preference is true; otherwise soundUri
            // stays null.
            if (PreferenceManager.getDefaultSharedPreferences(AppHelper.context).getBoolean("notisound", false)) {
                notisound = true;
            }

            Uri soundUri = null;
            if (notisound) {
                soundUri = RingtoneManager.getDefaultUri(
                        RingtoneManager.TYPE_NOTIFICATION);
            }

            NotificationManager mManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            int notificationid = (int) System.currentTimeMillis() / 1000;
            // Channels exist only from API 26; creating a channel whose id already exists does not
            // reset the importance the user chose.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mManager.createNotificationChannel(new NotificationChannel(channle_id,
                        getString(R.string.channel_id), NotificationManager.IMPORTANCE_DEFAULT));
            }
            if (!image.equals("")) {
                RequestBuilder<Bitmap> requestBuilder = Glide
                        .with(this).asBitmap().load(image);
                // Glide delivers the bitmap to this target later; the target gets every value
                // needed to build the same notification, including its id.
                requestBuilder.into(new NotificationImageTarget(this, mManager, channle_id, title, message, soundUri, activity, extras, savedinfo,
                        notificationid));

            } else {
                // Passing a null bitmap chooses the text-only branch of showNotification.
                showNotification(mManager, channle_id, title, message, null, soundUri, appHelper.createNotificationIntent(activity, extras, savedinfo, this.getApplicationContext()), notificationid);

            }
        }
    }

    /**
     * Builds an auto-cancelling notification that opens the given pending intent: with a bitmap it
     * shows it as large icon and expanded big picture, otherwise it uses a big-text style. It
     * formats text through the appHelper field set in onMessageReceived, and notifying with an id
     * already shown replaces that notification.
     */
    public void showNotification(NotificationManager mManager, String channleId, String title, String message, Bitmap bitmap, Uri soundUri, PendingIntent pendingIntent, Integer notificationid) {
        Notification n;
        if (bitmap != null) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this.getApplicationContext(), channleId);
            builder.setSmallIcon(R.drawable.ic_stat_ic_notification);
            builder.setContentTitle(appHelper.toSpanned(title));
            builder.setContentText(appHelper.toSpanned(message));
            builder.setAutoCancel(true);
            builder.setLargeIcon(bitmap);
            NotificationCompat.BigPictureStyle pictureStyle = new NotificationCompat.BigPictureStyle();
            pictureStyle.bigPicture(bitmap);
            pictureStyle.bigLargeIcon(bitmap);
            builder.setStyle(pictureStyle);
            builder.setSound(soundUri);
            builder.setContentIntent(pendingIntent);
            n = builder.build();
        } else {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this.getApplicationContext(), channleId);
            mBuilder.setSmallIcon(R.drawable.ic_stat_ic_notification);
            mBuilder.setContentTitle(appHelper.toSpanned(title));
            mBuilder.setContentText(appHelper.toSpanned(message));
            mBuilder.setAutoCancel(true);
            mBuilder.setStyle(new NotificationCompat.BigTextStyle());
            mBuilder.setSound(soundUri);
            mBuilder.setContentIntent(pendingIntent);
            n = mBuilder.build();
        }
        mManager.notify(notificationid, n);
    }

    @Override
    public void onNewToken(String deviceToken) {
        // Each new token overwrites the "uid" preference.
        appHelper = new AppHelper(this.getApplicationContext());
        appHelper.savePref("uid", deviceToken);
    }
}
