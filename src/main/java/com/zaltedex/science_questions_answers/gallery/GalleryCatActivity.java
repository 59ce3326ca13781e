/*
 * Lists gallery categories in a two-column grid, showing a JSON list cached in shared preferences
 * at once and then the result of a Retrofit request. loadCategories creates a view model, enqueues
 * the request only when its LiveData is not yet set, and observes that LiveData. Every delivered
 * value, including an empty or null one, is written back to the cache and replaces the adapter.
 */
package com.zaltedex.science_questions_answers.gallery;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltedex.science_questions_answers.R;
import com.zaltedex.science_questions_answers.retrofitapi.ApiInterface;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import api.RetrofitClient;

import app.core.AppHelper;
import app.core.ExitCancelListener;
import app.core.GalleryCatTypeHolder;

import app.input.PrefsNameBuilder;
import app.input.PrefsWriter;

import gallery.GalleryCat;
import gallery.GalleryCatAdapter;
import gallery.GalleryCatCallback;
import gallery.GalleryCatViewModel;

import com.google.gson.Gson;

public class GalleryCatActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public FrameLayout adContainer;
    /**
     * Null until the cache or a load supplies a list; loadCategories shows the offline bar only
     * while it is null and there is no network.
     */
    public List<GalleryCat> categories = null;
    public GalleryCatAdapter adapter;
    public ProgressBar progressBar;
    public AppHelper appHelper;
    public LinearLayout noDataBox;
    public final static int DEFAULT_CAT_ID = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pageslist);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
            Objects.requireNonNull(getSupportActionBar()).setTitle(getString(R.string.gallery));
        }
        appHelper = new AppHelper(this);
        appHelper.savePref("catnewdata9", "");
        noDataBox = findViewById(R.id.nodatabox);
        noDataBox.setVisibility(View.GONE);

        progressBar = findViewById(R.id.progressBar2);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adContainer = findViewById(R.id.ad_view_container);
        appHelper.loadBannerAd(this, adContainer, getResources().getString(R.string.ad_unit_id));
        // Show the cached categories first, if any
        SharedPreferences shared = AppHelper.context.getSharedPreferences(PrefsNameBuilder.buildPrefsName(AppHelper.context, R.string.app_name, new StringBuilder(), "_prefs"), MODE_PRIVATE);
        String json = shared.getString("gallerycatlist_36", null);
        Gson converter = new Gson();
        Type type = new GalleryCatTypeHolder(appHelper).getType();
        // Gson yields null when nothing is cached, which leaves the spinner visible until the
        // observer runs.
        categories = converter.fromJson(json, type);
        if (categories != null) {
            progressBar.setVisibility(View.GONE);
            adapter = new GalleryCatAdapter(GalleryCatActivity.this, categories);
            recyclerView.setAdapter(adapter);
        }
        loadCategories();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void loadCategories() {
        // Without network the bar is shown only if there is no cached list; otherwise the request
        // is still attempted.
        if (!appHelper.isNetworkAvailable() && categories == null) {
            Snackbar snackbar = Snackbar.make(findViewById(R.id.main), getResources().getString(R.string.internet_connect), BaseTransientBottomBar.LENGTH_INDEFINITE);
            snackbar.setAction(getResources().getString(R.string.refresh), new ExitCancelListener(this));
            snackbar.show();
        } else {
            GalleryCatViewModel galleryCatLoader = new GalleryCatViewModel();
            // The request is enqueued only when the loader has no LiveData yet; the callback is
            // handed the loader, and the observer below is attached to that same LiveData.
            if (galleryCatLoader.categories == null) {
                galleryCatLoader.categories = new MutableLiveData<>();
                RetrofitClient.getClient().create(ApiInterface.class).getGalleryCatData().enqueue(new GalleryCatCallback(galleryCatLoader));
            }
            LiveData<List<GalleryCat>> catData = galleryCatLoader.categories;
            // Tied to this activity's lifecycle, so values arrive only while it is started and the
            // observer is removed on destroy.
            catData.observe(this, new Observer<List<GalleryCat>>() {
                @Override
                public void onChanged(List<GalleryCat> items) {
                    // A non-empty list skips the no-data box and an empty one shows it; in both
                    // cases the code below still runs.
                    if (items != null) {

                        if (items.size() < 1) {
                            noDataBox.setVisibility(View.VISIBLE);
                        }
                    }
                    // Unlike the per-category gallery screen, the cache is rewritten and the
                    // adapter replaced even for an empty or null list.
                    SharedPreferences pref = AppHelper.context.getSharedPreferences(PrefsNameBuilder.buildPrefsName(AppHelper.context, R.string.app_name, new StringBuilder(), "_prefs"), MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    PrefsWriter.saveList(items, editor, "gallerycatlist_36");
                    progressBar.setVisibility(View.GONE);
                    adapter = new GalleryCatAdapter(GalleryCatActivity.this, items);
                    recyclerView.setAdapter(adapter);
                }
            });
        }
    }
}
