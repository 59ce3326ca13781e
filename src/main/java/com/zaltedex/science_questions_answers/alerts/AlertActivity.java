/*
 * Shows one stored alert, taken from the intent extras or, when no title is passed, from the
 * alerts table at a zero-based offset, and fills in its title, linkified message and an image or
 * video thumbnail. Opening it also marks that alert's row as read through AlertsDbHelper, while a
 * separate SqliteOpener connection serves the reads. The offset and the table's row count decide
 * whether the next and previous links show. Fields such as link and videoId are set in onCreate
 * and read later by loadVideoThumbnail, the image click and sharenow. The text-to-speech engine is
 * stopped and shut down on pause, back, up and destroy.
 */
package com.zaltedex.science_questions_answers.alerts;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.text.util.LinkifyCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zaltedex.science_questions_answers.R;

import java.io.ByteArrayOutputStream;

import app.core.AppHelper;
import app.core.ExitCancelListener;
import app.core.ExitConfirmListener;
import app.alerts.AlertsDbHelper;
import m3.SqliteOpener;

public class AlertActivity extends AppCompatActivity {
    public AppHelper appHelper;

    public TextToSpeech speech;
    public SQLiteDatabase database;
    /**
     * title, message and link hold the alert on screen; videoId is written by loadVideoThumbnail
     * and read later by the image's click listener.
     */
    public String title, message, link, videoId;
    public int alertId;
    public TextView previousText, nextText;
    public ImageView imageView, playButton;
    public RelativeLayout imageLayout;
    public FrameLayout adViewContainer;

    /**
     * Zero-based position of the shown row in the alerts table; 0 hides the previous link, and the
     * row count minus one hides the next link.
     */
    public int offset;

    @Override
    public void onBackPressed() {
        // After the default back handling, any speech in progress is stopped and the engine
        // released before the activity finishes.
        super.onBackPressed();
        if (speech != null) {
            speech.stop();
            speech.shutdown();
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alertlayout);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        appHelper = new AppHelper(this);

        SqliteOpener dbOpener = new SqliteOpener(this, "sciencequansapp04162023.sqlite");
        // This connection stays open for the activity's whole life and is closed in onDestroy.
        database = dbOpener.openDatabase();
        // The total row count is kept only to hide the next link when the last row is shown.
        Cursor cursor = database.rawQuery("select count(*) as ac from alerts", null);
        cursor.moveToFirst();
        int totalcount = cursor.getInt(0);
        cursor.close();
        adViewContainer = findViewById(R.id.ad_view_container);
        String adsId = getResources().getString(R.string.ad_unit_id);
        appHelper.loadBannerAd(this, adViewContainer, adsId);

        appHelper.isNetworkAvailable();

        Bundle extras = getIntent().getExtras();
        if (getIntent() != null) {
            title = extras != null && extras.getString("title") != null ? extras.getString("title") : "";
            message = extras != null && extras.getString("message") != null ? extras.getString("message") : "";
            String tag = extras != null && extras.getString("type") != null ? extras.getString("type") : "";
            link = extras != null && extras.getString("link") != null ? extras.getString("link") : "";
            // getInt gives 0 for a missing key, and any value of 0 or below becomes 0, so offset
            // is never negative; for example an offset extra of 3 later selects the fourth row.
            alertId = extras != null && extras.getInt("_id") > 0 ? extras.getInt("_id") : 0;
            offset = extras != null && extras.getInt("offset") > 0 ? extras.getInt("offset") : 0;
            // Without a passed title, the alert is read from the database at the given position
            if ((title == null || title.equals("")) && offset >= 0) {
                // No ORDER BY is given, so the row comes from the table's natural order; if the
                // offset is past the end the cursor is empty and the extras' values (empty strings
                // and id 0) stay.
                Cursor cur = database.rawQuery("SELECT * FROM alerts LIMIT 1 OFFSET " + offset, null);
                if (cur.moveToFirst()) {
                    title = cur.getString(cur.getColumnIndexOrThrow("title"));
                    message = cur.getString(cur.getColumnIndexOrThrow("message"));
                    link = cur.getString(cur.getColumnIndexOrThrow("link"));
                    alertId = cur.getInt(cur.getColumnIndexOrThrow("_id"));
                }
                cur.close();
            }
        } else {
            title = "......";
            message = "";
            link = "";
        }

        // The spoken text is fixed here and used both for the button's first state and for every
        // toggle.
        final String speechText = title + ". " + message;
        speech = appHelper.updateVoiceButton(speechText, (ImageButton) findViewById(R.id.humanvoice));

        findViewById(R.id.humanvoice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap replaces the speech field with whatever engine the toggle returns, so
                // the lifecycle methods always stop the latest one.
                speech = appHelper.toggleVoiceAndUpdate(speechText, (ImageButton) findViewById(R.id.humanvoice));
            }
        });

        imageLayout = findViewById(R.id.img_layout);
        imageLayout.setVisibility(View.GONE);

        playButton = findViewById(R.id.playbutton);
        playButton.setVisibility(View.GONE);

        imageView = findViewById(R.id.imageview);

        TextView titleTextView = findViewById(R.id.title_text);
        titleTextView.setText(title);

        TextView detailTextView = findViewById(R.id.detail_text);
        detailTextView.setText(appHelper.toSpanned(message));

        int sdkVersion = Build.VERSION.SDK_INT;
        // From API 28 links are added straight on the TextView; older versions go through
        // LinkifyCompat and set LinkMovementMethod only when a URL was found, so text without
        // links is not made clickable.
        if (sdkVersion >= Build.VERSION_CODES.P) {
            Linkify.addLinks(detailTextView, Linkify.WEB_URLS);
        } else {
            CharSequence sequence = detailTextView.getText();
            if (sequence instanceof Spannable) {
                Spannable spannable = (Spannable) sequence;
                if (LinkifyCompat.addLinks(spannable, Linkify.WEB_URLS)) {
                    detailTextView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            } else {
                // Text that is not Spannable is copied into a SpannableString, which must be set
                // back on the view for the new link spans to show.
                SpannableString spannable = SpannableString.valueOf(sequence);
                if (LinkifyCompat.addLinks(spannable, Linkify.WEB_URLS)) {
                    detailTextView.setMovementMethod(LinkMovementMethod.getInstance());
                    detailTextView.setText(spannable);
                }
            }
        }

        if (link != null && !link.equals("")) {

            // Links on youtube.com or youtu.be pass their URL prefix to loadVideoThumbnail; any
            // other link is loaded as a plain image with the play button kept hidden.
            if (link.contains("https://www.youtube.com/")) {
                loadVideoThumbnail("https://www.youtube.com/watch?v=");
            } else {
                if (link.contains("https://youtu.be/")) {
                    loadVideoThumbnail("https://youtu.be/");
                } else {
                    // Glide caches both the source and resized image on disk and shows the
                    // placeholder drawable until the load finishes.
                    Glide
                            .with(this)
                            .load(link)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(imageView.getWidth(), imageView.getHeight())
                            .placeholder(getResources().getDrawable(R.drawable.place_holder_a))
                            .into(imageView);
                    playButton.setVisibility(View.GONE);
                }
            }
            imageLayout.setVisibility(View.VISIBLE);
        } else {
            imageLayout.setVisibility(View.GONE);
        }


        // Mark the alert as read
        AlertsDbHelper dbHelper = new AlertsDbHelper(AlertActivity.this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ContentValues values = new ContentValues();
        // Status "1" marks the row as read; rows inserted by the messaging service start at "0".
        values.put("status", "1");
        try {
            // With no id from extras or the table, alertId is 0 and the update targets _id=0; any
            // failure is swallowed so the screen still opens.
            db.update("alerts", values, "_id=" + alertId, null);
        } catch (Exception ignored) {
        }
        dbHelper.close();

        nextText = findViewById(R.id.next);
        previousText = findViewById(R.id.previous);

        // Example: with 5 rows and offset 4, offset + 1 equals 5, so the next link hides.
        if (totalcount == offset + 1) {
            nextText.setVisibility(View.GONE);
        } else {
            nextText.setVisibility(View.VISIBLE);
        }

        if (offset == 0) {
            previousText.setVisibility(View.GONE);
        } else {
            previousText.setVisibility(View.VISIBLE);
        }

        nextText.setOnClickListener(new ExitCancelListener(this));
        previousText.setOnClickListener(new ExitConfirmListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (speech != null) {
                    speech.stop();
                    speech.shutdown();
                }
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void loadVideoThumbnail(String videoUrl) {

        videoId = link.replace(videoUrl, "").split("[?&#]")[0];
        String thumburl = "https://img.youtube.com/vi/" + videoId + "/sddefault.jpg";

        // The play button is shown only on this video path; every other path leaves it hidden.
        playButton.setVisibility(View.VISIBLE);
        Glide
                .with(this)
                .load(thumburl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(imageView.getWidth(), imageView.getHeight())
                .placeholder(getResources().getDrawable(R.drawable.place_holder_a))
                .into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AlertActivity.this, VideoFullActivity.class);
                intent.putExtra("vidid", videoId);
                startActivity(intent);
            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu items are added, so the toolbar shows just the up button.
        getMenuInflater();
        return true;
    }

    @Override
    public void onDestroy() {
        if (speech != null) {
            speech.stop();
            speech.shutdown();
        }
        // Closes the connection opened in onCreate; the AlertsDbHelper connection was already
        // closed there.
        database.close();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Speech is also released on pause, so it stops whenever the screen leaves the foreground.
        if (speech != null) {
            speech.stop();
            speech.shutdown();
        }
        super.onPause();
    }

    /**
     * Sets the "showad" preference to "no", then shares only when storage permission is granted;
     * if it is denied, permission is requested and nothing is shared on this tap.
     */
    public void sharenow(View view) {
        appHelper.savePref("showad", "no");
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            appHelper.requestStoragePermission(this);
        } else {
            Bitmap bmp;

            if (link != null && !link.equals("")) {
                // With a link, the bitmap is whatever drawable the image view currently holds,
                // cast to BitmapDrawable; without a link, the app banner resource is used.
                bmp = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
            } else {
                bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.scienceappbanners);
            }
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();

            share.putExtra(Intent.EXTRA_SUBJECT,
                    this.getString(R.string.app_name) + " App : " + title);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            share.putExtra(Intent.EXTRA_TEXT, title + "\n\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\n" + message + "\n\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\u00b7\n" + this.getString(R.string.app_name) + " App Link - " + "\n https://play.google.com/store/apps/details?id=" + this.getPackageName());
            // insertImage writes the bitmap to the shared media store and returns its content URI
            // string, which is parsed and attached as the shared stream.
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(this.getContentResolver(), bmp, title, null)));

            AlertActivity.this.startActivity(Intent.createChooser(share, "Select"));
        }
    }


}
