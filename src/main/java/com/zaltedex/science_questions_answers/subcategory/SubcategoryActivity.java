/*
 * Lists question subcategories in a single-column RecyclerView, using a cached copy and a server
 * request. onCreate reads a JSON list from shared preferences with Gson and shows it at once if
 * present; otherwise it hides the list and leaves the progress bar showing. It then calls
 * loadSubcategories, which shows a persistent offline snackbar when there is no network and
 * nothing is cached. In every other case loadSubcategories enqueues a subcategory.php request, and
 * its SubcategoryCallback receives the view model whose LiveData UiCallback observes for this
 * activity.
 */
package com.zaltedex.science_questions_answers.subcategory;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltedex.science_questions_answers.R;
import com.zaltedex.science_questions_answers.retrofitapi.ApiInterface;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import app.core.AppHelper;
import app.core.ExitConfirmListener;
import app.core.ItemListType;

import com.google.gson.Gson;

import network.RetrofitClient;

import app.input.PrefsNameBuilder;
import app.input.UiCallback;

import subcategories.Item;
import subcategories.SubcategoryAdapter;
import subcategories.SubcategoryCallback;
import subcategories.SubcategoryViewModel;

public class SubcategoryActivity extends AppCompatActivity {
    public SubcategoryAdapter subcategoryAdapter;
    public List<Item> subcategories;
    public AppHelper repository;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public FrameLayout adContainer;
    public static final int defaultPosition = 0;


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Up and back both just finish, returning to the previous activity on the stack.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return true;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void loadSubcategories() {
        // As in the questions list, being offline with a cached list still leads to the request
        // branch.
        if (!repository.isNetworkAvailable() && subcategories == null) {

            Snackbar snackbar = Snackbar.make(findViewById(R.id.relativeLayout),getResources().getString(R.string.internet_connect), Snackbar.LENGTH_INDEFINITE);

            snackbar.setAction(getResources().getString(R.string.refresh), new ExitConfirmListener(SubcategoryActivity.this));
            snackbar.show();

        }
        else{
            SubcategoryViewModel elementsViewModel = new SubcategoryViewModel();
            // Fetch the subcategories only once per view model
            if (elementsViewModel.liveData == null) {
                elementsViewModel.liveData = new MutableLiveData<>();
                // The Call is held in a variable so its request can be logged before enqueue runs
                // it in the background.
                retrofit2.Call<List<Item>> subcategoryData = RetrofitClient.getClient().create(ApiInterface.class).getSubcategoryData();
                Log.d("MIK c", subcategoryData.request().toString());
                subcategoryData.enqueue(new SubcategoryCallback(elementsViewModel));
            }
            // The observer is tied to this activity's lifecycle, so updates arrive only while it
            // is started and the observer is removed when the activity is destroyed.
            elementsViewModel.liveData.observe(this, new UiCallback(this));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview_subcategory);

        repository = new AppHelper(this);

        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Unlike the other screens, which set an empty title, this one takes its title from
            // the d_questions string.
            getSupportActionBar().setTitle(getString(R.string.d_questions));
        }

        //Banner Ad
        adContainer = findViewById(R.id.ad_view_container);
        repository.loadBannerAd(this, adContainer, getResources().getString(R.string.ad_unit_id));

        getIntent().getExtras();
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        // Cached subcategory list, stored as JSON in the app's shared preferences
        // The preferences file name is built from the app_name string plus "_prefs". It must match
        // wherever the list under "subcategory36" is written.
        SharedPreferences preferences = AppHelper.context.getSharedPreferences(
                PrefsNameBuilder.buildPrefsName(AppHelper.context, R.string.app_name, new StringBuilder(), "_prefs"), Context.MODE_PRIVATE);
        // Gson returns null for a null JSON string, so a missing "subcategory36" entry leaves
        // subcategories null instead of throwing. The target Type comes from ItemListType, because
        // a generic list type cannot be given as a plain Class.
        subcategories = new Gson().fromJson(preferences.getString("subcategory36", null), new ItemListType(repository).getType());

        // When a cached list exists it is shown immediately, and the request in loadSubcategories
        // is still made.
        if(subcategories != null){
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            subcategoryAdapter = new SubcategoryAdapter(SubcategoryActivity.this, subcategories);
            recyclerView.setAdapter(subcategoryAdapter);
        }
        else{
            recyclerView.setVisibility(View.GONE);
        }

        // loadSubcategories is called after the cache read so that its null test on subcategories
        // reflects whether a cache was found.
        loadSubcategories();
    }
}
