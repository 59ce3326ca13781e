/*
 * Shows one fact, chosen by the "pos" intent extra. onCreate binds the toolbar, the ad container
 * and the text views, then passes the id to loadFact, which runs a FactLoadTask on the shared
 * executor. If no id arrives, it hides the main view and shows the no-data box instead. The tts
 * field is read here but never assigned in this class. The back, up, pause and destroy paths each
 * stop and shut it down when it is set.
 */
package com.zaltedex.science_questions_answers.factsroom;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zaltedex.science_questions_answers.R;

import helpers.AppPrefs;

import actions.FactLoadTask;

import executors.AppExecutors;

public class FactRoomActivity extends AppCompatActivity {
    public static final int defaultCount = 0;
    public AppPrefs adHelper;

    public FrameLayout adContainer;
    public TextView idText, questionText, answerText, nextButton, previousButton;

    public String factId;
    public TextToSpeech tts;

    @Override
    public void onBackPressed() {
        if (tts != null) {
            // stop() cuts off any speech in progress before shutdown() releases the engine, so
            // leaving the screen never lets audio keep playing.
            tts.stop();
            tts.shutdown();
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (tts != null) {
                tts.stop();
                tts.shutdown();
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void loadFact(String id) {
        // The task receives this activity and the id and runs off the main thread; factId records
        // the id most recently requested.
        AppExecutors.getInstance().executor.execute(new FactLoadTask(this, id));
        factId = id;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fact);
        adHelper = new AppPrefs(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        adContainer = findViewById(R.id.ad_view_container);
        adHelper.loadAd(this, adContainer,getResources().getString(R.string.ad_unit_id2));

        Bundle b = getIntent().getExtras();
        // The extra must be present and the bundle non-null; otherwise factId becomes the empty
        // string, which selects the no-data layout below.
        if (getIntent().hasExtra("pos") && b != null)
            factId = b.getString("pos");
        else {
            factId = "";
        }

        idText = findViewById(R.id.tv_id);
        questionText = findViewById(R.id.tv_qu);
        answerText = findViewById(R.id.tv_ans);
        nextButton = findViewById(R.id.next);
        previousButton = findViewById(R.id.previous);

        // A non-empty id is the only case that starts a load, so the no-data box appears only when
        // nothing was passed in.
        if (!factId.equals("")) {
            loadFact(factId);
        } else {
            findViewById(R.id.main).setVisibility(View.GONE);
            findViewById(R.id.nodatabox).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
