/*
 * Lists facts in a RecyclerView. onCreate sets up the toolbar and the ad, then binds a
 * FactsAdapter to the facts list. It then shows the progress bar and queues a FactsLoadTask on the
 * shared executor, passing this activity and defaultCount. The list, adapter and progress bar are
 * public fields of the activity that the task is handed. The task can reach them through that
 * reference.
 */
package com.zaltedex.science_questions_answers.factsroom;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltedex.science_questions_answers.R;

import helpers.AppPrefs;

import java.util.ArrayList;
import java.util.List;

import executors.AppExecutors;

import facts.FactItem;
import facts.FactsAdapter;
import facts.FactsLoadTask;

public class FactsRoomDBActivity extends AppCompatActivity {
    public FrameLayout adContainer;
    public static final int defaultCount = 0;
    public AppPrefs adHelper;
    public RecyclerView recyclerView;
    public FactsAdapter adapter;
    public ProgressBar progressBar;
    /**
     * Created when the object is built, so the adapter made in onCreate wraps this same list
     * instance; assigning a new list to the field later would leave the adapter showing the old
     * one.
     */
    public List<FactItem> facts = new ArrayList<>();
    public long lastLoadTime;


    @Override
    public void onBackPressed() {
        // Back releases AdManager before finishing, while the up button in onOptionsItemSelected
        // only calls finish.
        AdManager.release();
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview_facts);

        // Set up the Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

// Enable the home button and set the title
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Facts");
        }


        adHelper = new AppPrefs(this);
        adContainer = findViewById(R.id.ad_view_container);
        adHelper.loadAd(this, adContainer,getResources().getString(R.string.ad_unit_id2));

        recyclerView = findViewById(R.id.recyclerview);
        progressBar = findViewById(R.id.progressBar);
        recyclerView.setHasFixedSize(true);
        // This one-column grid manager is replaced a few lines below, so only the linear manager
        // takes effect.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Reverse layout places the adapter's first item at the bottom: with items A, B, C the
        // screen shows C at the top and A at the bottom.
        linearLayoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new FactsAdapter(this, facts);
        recyclerView.setAdapter(adapter);

        progressBar.setVisibility(View.VISIBLE);
        // Loading starts only after the adapter is attached and the progress bar is visible, with
        // defaultCount 0 as the count argument.
        AppExecutors.getInstance().executor.execute(new FactsLoadTask(this, defaultCount));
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

    @Override
    public void onResume() {
        super.onResume();
    }


}
