/*
 * Lists the questions of one subcategory in a single-column RecyclerView and requests them from
 * the server. onCreate reads the "subcatid" extra and shows any cached list for that subcategory
 * at once; without a cache it hides the list and leaves the progress bar showing. It then calls
 * loadQuestions, which shows a persistent snackbar when there is no network and nothing is cached.
 * In every other case loadQuestions starts a questions_api.php request, and its QuestionsCallback
 * receives the view model whose LiveData is observed through UiCallback.
 */
package com.zaltedex.science_questions_answers.questions;

import android.os.Bundle;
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

import app.core.ExitConfirmListener;
import app.core.AppHelper;

import network.RetrofitClient;

import app.input.UiCallback;

import app.questions.Question;
import app.questions.QuestionAdapter;
import app.questions.QuestionsCallback;
import app.questions.QuestionsViewModel;

public class QuestionsActivity extends AppCompatActivity {
    public FrameLayout adContainer;
    public AppHelper repository;

    public List<Question> questions;
    public QuestionAdapter questionAdapter;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public String subCatId;
    public static final int defaultPosition = 0;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Up closes this screen and returns to the previous activity on the stack.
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


    public void loadQuestions() {
        // The offline message needs both conditions. When the device is offline but a cached list
        // exists, the else branch still makes the request.
        if (!repository.isNetworkAvailable() && questions == null) {

            // LENGTH_INDEFINITE keeps the snackbar on screen until it is dismissed or its action
            // is tapped, and the refresh action is handled by ExitConfirmListener.
            Snackbar snackbar = Snackbar.make(findViewById(R.id.relativeLayout),getResources().getString(R.string.internet_connect), Snackbar.LENGTH_INDEFINITE);

            snackbar.setAction(getResources().getString(R.string.refresh), new ExitConfirmListener(QuestionsActivity.this));
            snackbar.show();

        }
        else{
            QuestionsViewModel elementsViewModel = new QuestionsViewModel();
            // Fetch the questions only once per view model
            if (elementsViewModel.questions == null) {
                elementsViewModel.questions = new MutableLiveData<>();
                // Results are handed to QuestionsCallback together with the view model whose
                // questions are observed below.
                RetrofitClient.getClient().create(ApiInterface.class).getQuestionsData(subCatId).enqueue(new QuestionsCallback(elementsViewModel));
            }
            // With this activity as the lifecycle owner, the observer gets updates only while the
            // activity is at least started, and it is removed when the activity is destroyed.
            elementsViewModel.questions.observe(this, new UiCallback(this));
        }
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recyclerview_questions);
        repository = new AppHelper(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }

        //Banner Ad
        adContainer = findViewById(R.id.ad_view_container);
        // This screen loads its banner with the ad_unit_id2 string, while QuestionActivity uses
        // ad_unit_id.
        repository.loadBannerAd(this, adContainer, getResources().getString(R.string.ad_unit_id2));

        Bundle args = getIntent().getExtras();
        subCatId = getIntent().hasExtra("subcatid") && args != null ? args.getString("subcatid") : "";
        progressBar = findViewById(R.id.progressBar);
        // The progress bar is shown first and is hidden below only when a cached list is found.
        progressBar.setVisibility(View.VISIBLE);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        // A GridLayoutManager with a span count of 1 lays the items out in a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        // Uses the same key format as QuestionActivity, for example "questions5_36" for subCatId
        // "5".
        questions = repository.getQuestionList("questions" + subCatId + "_" + 36);

        if(questions != null){
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            questionAdapter = new QuestionAdapter(QuestionsActivity.this, questions);
            recyclerView.setAdapter(questionAdapter);
        }
        else{
            recyclerView.setVisibility(View.GONE);
        }
        // loadQuestions is called after the cache read so that its null test on questions sees
        // whether a cache was found.
        loadQuestions();
    }
}
