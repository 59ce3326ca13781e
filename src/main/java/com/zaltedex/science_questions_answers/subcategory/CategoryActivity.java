/*
 * Hub screen whose four go* methods each open another screen: subcategories, mini-lessons, facts
 * or gallery categories. Each one is a public method that takes a View, the form Android requires
 * for an android:onClick handler, and starts its target with a plain intent. Back and Up both
 * start MainActivity in a fresh task instead of finishing this one. onCreate sets up the banner ad
 * and the toolbar.
 */
package com.zaltedex.science_questions_answers.subcategory;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zaltedex.science_questions_answers.MainActivity;
import com.zaltedex.science_questions_answers.R;
import com.zaltedex.science_questions_answers.facts.FactsActivity;
import com.zaltedex.science_questions_answers.gallery.GalleryCatActivity;
import com.zaltedex.science_questions_answers.minilessons.MiniLessonsActivity;

import app.core.AppHelper;

public class CategoryActivity extends AppCompatActivity {

    public FrameLayout adContainer;
    public AppHelper repository;

    public void gosubcat(View view) {
        Intent intent = new Intent(this, SubcategoryActivity.class);
        startActivity(intent);
    }

    public void golessons(View view) {
        Intent intent = new Intent(this, MiniLessonsActivity.class);
        startActivity(intent);
    }

    public void gofacts(View view) {
        Intent intent = new Intent(this, FactsActivity.class);
        startActivity(intent);
    }

    public void gogallerycat(View view) {
        Intent intent = new Intent(this, GalleryCatActivity.class);
        startActivity(intent);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // NEW_TASK together with CLEAR_TASK clears the current task before MainActivity
            // starts, so pressing back on the main screen does not return here.
            Intent intent = new Intent(CategoryActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * super is not called, so the default finish is replaced by restarting MainActivity in a
     * cleared task.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(CategoryActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return true;
    }

    /**
     * Assigned in onCreate before it is passed to setSupportActionBar.
     */
    public Toolbar toolbar;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.category);
        repository = new AppHelper(this);

        toolbar = findViewById(R.id.toolbar);

        //Banner Ad
        adContainer = findViewById(R.id.ad_view_container);
        repository.loadBannerAd(this, adContainer, getResources().getString(R.string.ad_unit_id2));

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // An empty title leaves the toolbar showing only the Up arrow.
            getSupportActionBar().setTitle("");
        }
    }
}
