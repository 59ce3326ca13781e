/*
 * Shows the images of one gallery category in a two-column grid. The category id and title come
 * from the "gallerycatid" and "gallerytitle" extras, defaulting to "1" and the empty string. The
 * adapter receives the shared images list together with both values. A DataLoadTask is then queued
 * on the shared executor with this activity and the category id, and the progress bar is shown
 * while it runs.
 */
package com.zaltedex.science_questions_answers.galleryroom;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltedex.science_questions_answers.R;

import background.DataLoadTask;

import helpers.AppPrefs;

import java.util.ArrayList;
import java.util.List;

import executors.AppExecutors;

import gallery.GalleryAdapter;
import gallery.GalleryImage;

public class GalleryActivity extends AppCompatActivity {

    public static final int defaultCount =0;

    public AppPrefs adHelper;
    public RecyclerView recyclerView;
    public GalleryAdapter adapter;
    public List<GalleryImage> images;
    public ProgressBar progressBar;
    public String categoryId,title;
    public FrameLayout adContainer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pageslist);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        adHelper = new AppPrefs(this);

        Bundle extras = getIntent().getExtras();
        if (getIntent().hasExtra("gallerycatid") && extras != null){
            categoryId = extras.getString("gallerycatid");
        } else {
            // A missing extra or bundle falls back to category "1", so a load is always attempted.
            categoryId = "1";
        }
        if (getIntent().hasExtra("gallerytitle") && extras != null){
            title = extras.getString("gallerytitle");
        } else {
            title = "";
        }
        // Runs after both extras are read; with no "gallerytitle" the title is empty and the bar
        // shows no text.
        getSupportActionBar().setTitle(title);

        LinearLayout nodatabox = findViewById(R.id.nodatabox);
        // The empty-state box starts hidden and the progress bar is shown below.
        nodatabox.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressBar2);
        ProgressBar loadMoreProgressBar = findViewById(R.id.loadmoreprogressBar);
        adContainer = findViewById(R.id.ad_view_container);
        adHelper.loadAd(this, adContainer,
                getResources().getString(R.string.ad_unit_id2));
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // Created before the adapter so the adapter and this field share one list instance.
        images = new ArrayList<>();

        adapter = new GalleryAdapter(this, images,categoryId,title);
        recyclerView.setAdapter(adapter);

        progressBar.setVisibility(View.VISIBLE);
        // Started last, after the adapter is attached, with the same category id the adapter was
        // given.
        AppExecutors.getInstance().executor.execute(new DataLoadTask(this, categoryId));

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle the home button press
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }




}
