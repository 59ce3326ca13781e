/*
 * Home screen. onCreate starts the spinner animation and loads a banner ad. It subscribes to
 * messaging topics once, creates a notification channel on Android O and later, asks for the
 * in-app review flow and starts AutoManager. The click handlers open other screens, the store, or
 * a share chooser. Two of them store "showad" as "no" first, so AppOpenManager skips the ad on the
 * next return to the app. Back opens ExitActivity in place of the current task.
 */
package com.zaltedex.science_questions_answers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.zaltedex.science_questions_answers.alerts.AlertListActivity;
import com.zaltedex.science_questions_answers.subcategory.CategoryActivity;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.ByteArrayOutputStream;

import app.core.AppHelper;
import core.AutoManager;
import core.ReviewFlowListener;

import y4.x_2;

public class MainActivity extends AppCompatActivity {
    public FrameLayout adContainer;
    public AppHelper settings;
    @Override
    public void onBackPressed() {

        // NEW_TASK together with CLEAR_TASK removes the existing activities, so ExitActivity
        // becomes the only one left.
        Intent intent = new Intent(this, ExitActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ImageView imageView = findViewById(R.id.img);
        imageView.setBackgroundResource(R.drawable.spin_animation);
        settings = new AppHelper(this);
        ((AnimationDrawable) imageView.getBackground()).start();
        adContainer = findViewById(R.id.ad_view_container);
        settings.loadBannerAd(this,adContainer,getResources().getString(R.string.ad_unit_id));
        // Runs only while the stored "fcmtopic" value is empty. For a topic string T, it
        // subscribes to T and to T followed by "36", then stores the second name, so later
        // launches skip this block.
        if(settings.getPref("fcmtopic").equals("")) {
            FirebaseApp.initializeApp(this);
            FirebaseMessaging.getInstance().i.n(new x_2(getResources().getString(R.string.topic_firebase_msg),1));
            final String topic_version = getResources().getString(R.string.topic_firebase_msg)+"36";
            FirebaseMessaging.getInstance().i.n(new x_2(topic_version,1));
            settings.savePref("fcmtopic",topic_version);
        }
        final String channel = getString(R.string.channel_name);
        // NotificationChannel exists only from API level 26 (O). The channel id and its visible
        // name both come from channel_name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            CharSequence name = getString(R.string.channel_name);
            String description = getString(R.string.channel_description);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(channel, name, importance);
            mChannel.setDescription(description);
            // Register the channel with the system.
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            try {
                notificationManager.createNotificationChannel(mChannel);
                // The flag key ends with the appversion string, so each app version gets its own
                // flag. It is saved only if channel creation did not throw, and any exception is
                // ignored so onCreate goes on.
                settings.savePref("channelcreated" + AppHelper.context.getResources().getString(R.string.appversion), "yes");
            }catch (Exception e){}

        }
        // Request the in-app review flow
        Context applicationContext = getApplicationContext();
        // Falls back to the activity itself when there is no application context.
        Context context = applicationContext == null ? this : applicationContext;
        ReviewManager manager = ReviewManagerFactory.create(context);
        manager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(this, manager));

        try {
            // Any exception from AutoManager is ignored, so the screen still opens.
            new AutoManager(this).start();
        }catch (Exception e){}
    }

    public void goapps(View view) {
        settings.savePref("showad", "no");
        try {
            // Tries the store app first. If no activity can handle that intent, the catch opens
            // the same search in a browser.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:example_publisher")));
        }
        catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=example_publisher")));
        }
    }
    //GO CATEGORIES
    public void gocat(View view) {
        startActivity(new Intent(MainActivity.this, CategoryActivity.class));
    }
    public void goalerts(View view) {
        startActivity(new Intent(MainActivity.this, AlertListActivity.class));
    }
    public void sharenow(View view) {
        settings.savePref("showad", "no");
        // When the permission is denied, this tap only requests it and nothing is shared, so the
        // user has to tap again after granting it.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_DENIED) {
            settings.requestStoragePermission(this);
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                    R.drawable.scienceappbanners);
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();

            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " App");
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            share.putExtra(Intent.EXTRA_TEXT, "App Science Question Answers, Science Lessons, Facts and Science Images. I think that you will like this app.\n https://play.google.com/store/apps/details?id=" + getPackageName());
            // insertImage writes the bitmap to the shared media store, and the string it returns
            // is parsed into the URI attached to the share.
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(),
                    bitmap, getString(R.string.app_name), null)));
            startActivity(Intent.createChooser(share, "How do you want to share?"));
        }
    }
}
