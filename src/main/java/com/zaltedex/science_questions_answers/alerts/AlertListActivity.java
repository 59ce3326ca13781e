/*
 * Lists every stored alert from the alerts table through AlertCursorAdapter, filling the list from
 * the bottom. With more than one row it hides the empty box and loads a banner ad; otherwise it
 * may request alerts from the server through Retrofit into an AlertsViewModel, which
 * AlertsLoadObserver watches, and it shows a waiting message. Back and up both restart
 * MainActivity as the only activity of a new task. The list's cursor and the database stay open
 * until onDestroy closes them.
 */
package com.zaltedex.science_questions_answers.alerts;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;

import com.zaltedex.science_questions_answers.MainActivity;
import com.zaltedex.science_questions_answers.R;
import com.zaltedex.science_questions_answers.retrofitapi.ApiInterface;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.GsonBuilder;

import app.core.AppHelper;
import app.alerts.AlertCursorAdapter;
import app.alerts.AlertItemClickListener;
import app.alerts.AlertsCallback;
import app.alerts.AlertsLoadObserver;
import app.alerts.AlertsViewModel;
import m3.SqliteOpener;
import r3.RetrofitClient2;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AlertListActivity extends AppCompatActivity {
    public AppHelper appHelper;

    public FrameLayout adViewContainer;

    /**
     * Passed as the last argument of the AlertCursorAdapter constructor.
     */
    public static final int NONE;
    public SQLiteDatabase database;
    public RelativeLayout rootLayout;

    public int alertCount;

    public ProgressBar progressBar;

    static {
        NONE = 0;
    }


    @Override
    public void onBackPressed() {
        // NEW_TASK with CLEAR_TASK removes the existing task's activities, so MainActivity starts
        // as the only one in its task.
        super.onBackPressed();
        Intent i = new Intent(this, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        AlertListActivity.this.startActivity(i);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.maincategory);

        Toolbar toolbar = findViewById(R.id.view);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.notifications));
        }
        appHelper = new AppHelper(this);
        // Clears the "catnewdata100" preference each time the list opens.
        appHelper.savePref("catnewdata100", "");

        SqliteOpener dbOpener = new SqliteOpener(this, "sciencequansapp04162023.sqlite");
        database = dbOpener.openDatabase();

        String sql = "SELECT * FROM alerts";
        rootLayout = findViewById(R.id.relativelayout);
        progressBar = findViewById(R.id.progressBar2);
        progressBar.setVisibility(View.GONE);

        ListView listView1 = findViewById(R.id.listView1);
        // This cursor is not closed here because the adapter reads it for as long as the list is
        // shown; onDestroy closes it.
        Cursor cursor1 = database.rawQuery(sql, null);
        AlertCursorAdapter dataAdapter1 = new AlertCursorAdapter(this,
                R.layout.alertlone, cursor1, NONE);
        listView1.setAdapter(dataAdapter1);
        // Stacking from the bottom makes the list start at its last rows.
        listView1.setStackFromBottom(true);


        alertCount = cursor1.getCount();

        LinearLayout nullBox = findViewById(R.id.nullbox);

        // Only more than one row counts as having content; with 0 or 1 rows the empty box is shown
        // with a please-wait text.
        if (alertCount > 1) {
            nullBox.setVisibility(View.GONE);
            adViewContainer = findViewById(R.id.ad_view_container);
            String adsId = getResources().getString(R.string.ad_unit_id2);
            appHelper.loadBannerAd(this, adViewContainer, adsId);
        } else {

            // A fetch is tried when there are no rows, or when the "alertsadded" preference is not
            // "yes"; for example one row and "alertsadded" equal to "yes" shows the box without
            // fetching.
            if (alertCount < 1 || !appHelper.getPref("alertsadded").equals("yes")) {

                if (appHelper.isNetworkAvailable()) {
                    progressBar.setVisibility(View.VISIBLE);

                    // This literal is used only if the application reports no package name.
                    String packageName = "com.zaltedex.science_questions_answers";
                    if (this.getApplication().getPackageName() != null) {
                        packageName = this.getApplication().getPackageName();
                    }

                    AlertsViewModel alertsViewModel = new AlertsViewModel();
                    // The package name is sent Base64-encoded
                    String encodedPackage = "....**";
                    try {
                        encodedPackage = Base64.encodeToString(packageName.getBytes("UTF-8"), Base64.DEFAULT);
                    } catch (Exception ignored) {
                    }
                    // The request is made only while the view model has no LiveData;
                    // AlertsCallback gets the view model to deliver the response.
                    if (alertsViewModel.alerts == null) {
                        alertsViewModel.alerts = new MutableLiveData<>();
                        new GsonBuilder().setLenient().create();
                        // The Retrofit instance is a shared static built once and reused by later
                        // requests.
                        if (RetrofitClient2.retrofit == null) {
                            RetrofitClient2.retrofit = new Retrofit.Builder()
                                    .baseUrl(RetrofitClient2.BASE_URL)
                                    .addConverterFactory(GsonConverterFactory.create())
                                    .build();
                        }
                        RetrofitClient2.retrofit.create(ApiInterface.class)
                                .getAlertsData("c2FoaW1l", encodedPackage)
                                .enqueue(new AlertsCallback(alertsViewModel));
                    }
                    // Observing with this activity as lifecycle owner delivers results only while
                    // the screen is active, and stops when it is destroyed.
                    alertsViewModel.alerts.observe(this, new AlertsLoadObserver(this));
                } else {
                    // An indefinite snackbar stays until dismissed, since no content can be
                    // fetched offline.
                    Snackbar.make(rootLayout, "Connect your Internet to add Content!",
                                    Snackbar.LENGTH_INDEFINITE)
                            .show();
                }


            }
            nullBox.setVisibility(View.VISIBLE);
            TextView nullText = findViewById(R.id.notext);
            nullText.setText(R.string.please_wait_or_see_after_sometime);
        }
        // listener
        listView1.setOnItemClickListener(new AlertItemClickListener(this));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up does the same restart as back, without calling the default back handling.
                Intent i = new Intent(this, MainActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                AlertListActivity.this.startActivity(i);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // No menu items are added.
        return true;
    }

    @Override
    public void onDestroy() {
        // The list's cursor and the database opened in onCreate live as long as this screen.
        ((AlertCursorAdapter) ((ListView) findViewById(R.id.listView1)).getAdapter()).getCursor().close();
        // Closed only after the cursor, since the cursor reads through this connection.
        database.close();
        super.onDestroy();
    }


}
