/*
 * Lists facts in a RecyclerView. It shows the list stored under "facts36" right away when one
 * exists, and loads a banner ad. loadFacts then either shows an indefinite snackbar with a refresh
 * action, when the device is offline and nothing is stored, or requests the facts over Retrofit.
 * The response is delivered through a FactsViewModel's live data to a UiCallback bound to this
 * activity.
 */
package com.zaltedex.science_questions_answers.facts;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltedex.science_questions_answers.R;
import com.zaltedex.science_questions_answers.retrofitapi.ApiInterface;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import api.RetrofitClient;
import app.core.AppHelper;
import app.core.ExitConfirmListener;
import app.input.UiCallback;

import facts.Fact;
import facts.FactAdapter;
import facts.FactsObserverCallback;
import facts.FactsViewModel;

import retrofit2.Call;

public class FactsActivity extends AppCompatActivity {

	public RecyclerView recyclerView;
	public AppHelper helper;
	public FrameLayout adContainer;
	public List<Fact> facts;
	public FactAdapter adapter;
	public ProgressBar progressBar;
	public static final int DEFAULT_POSITION = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.recyclerview_facts);
		helper = new AppHelper(this);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setTitle("Facts");
		}

		progressBar= findViewById(R.id.progressBar);
		progressBar.setVisibility(View.VISIBLE);

		recyclerView = findViewById(R.id.recyclerview);


		recyclerView.setHasFixedSize(true);
		final GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
		recyclerView.setLayoutManager(mLayoutManager);
	

		final LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

		// With reverse layout, adapter item 0 is drawn at the bottom and the list grows upward.
		llm.setReverseLayout(true);
		// The manager set last is the one the RecyclerView uses.
		recyclerView.setLayoutManager(llm);

		adContainer = findViewById(R.id.ad_view_container);
		helper.loadBannerAd(this, adContainer,
				getResources().getString(R.string.ad_unit_id));

		facts = helper.getFactList( "facts36");

		// With a stored list, the spinner is hidden and the list is shown at once. Without one,
		// the list is hidden and the spinner stays visible.
		if (facts != null) {

			progressBar.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
			adapter = new FactAdapter(this, facts);
			recyclerView.setAdapter(adapter);


		} else {

			recyclerView.setVisibility(View.GONE);


		}
		// Runs whether or not a stored list was found, so an online device always starts a network
		// request.
		loadFacts();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case android.R.id.home:
			finish();

			return true;

		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onBackPressed() {
		finish();

	}


	public void loadFacts() {

		// without a connection and without stored facts only the retry hint is shown
		if (!helper.isNetworkAvailable() && facts == null) {

			// LENGTH_INDEFINITE keeps the bar on screen until it is dismissed or its action is
			// tapped. It is anchored on the relativeLayout view.
			Snackbar snackbar = Snackbar.make(findViewById(R.id.relativeLayout), getResources().getString(R.string.internet_connect), Snackbar.LENGTH_INDEFINITE)
					.setAction(getResources().getString(R.string.refresh), new ExitConfirmListener(FactsActivity.this));

			snackbar.show();

		} else {

	
			// A fresh view model is made on each call. The null check gives it live data and
			// starts the request only when the model has none yet.
			FactsViewModel model = new FactsViewModel();
			if (model.liveData == null) {
				model.liveData = new MutableLiveData<>();
				Call<List<Fact>> factsData = RetrofitClient.getClient().create(ApiInterface.class).getFactsData();
				Log.d("MIK", factsData.request().url().toString());
				// enqueue runs the call asynchronously. The callback receives the model so the
				// result can reach its live data.
				factsData.enqueue(new FactsObserverCallback(model));
			}
			// Observing with this activity as lifecycle owner means UiCallback only receives
			// values while the activity is started, and it is removed when the activity is
			// destroyed.
			model.liveData.observe(this, new UiCallback(FactsActivity.this));
		
		}
	}


}
