/*
 * Shows one question with its answer, an optional image and a read-aloud button, chosen by a
 * zero-based position passed in the intent. onCreate reads the "subcatid" and "pos" extras, loads
 * the cached question list for that subcategory through AppHelper, and calls showQuestion only
 * when that list exists. showQuestion decodes the stored Base64 text, fills the views, hides the
 * navigation button at either end of the list and wires the next, previous and voice buttons. The
 * TextToSpeech handle it stores is stopped and shut down when the activity pauses or is destroyed,
 * and when the user leaves with back or the Up button.
 */
package com.zaltedex.science_questions_answers.questions;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zaltedex.science_questions_answers.R;

import java.util.List;

import app.core.AppHelper;

import gallery.ClickAction;

import facts.PreviousQuestionOrNextFactListener;
import facts.QuestionVoiceOrPreviousFactListener;

import app.questions.Question;

public class QuestionActivity extends AppCompatActivity {

    public FrameLayout adContainer;
    public AppHelper repository;
    public String position, subCatId;
    public List<Question> questions;
    public TextView idText, questionText, answerText, nextButton, previousButton;

    /**
     * pos is a zero-based index held as a string, and the number shown is one higher, so pos "0"
     * displays "1". Every field read from the Question is Base64-decoded before use.
     */
    public void showQuestion(String pos){
        String id = String.valueOf(Integer.parseInt(pos)+1);

        idText.setText(id);
        String qu=repository.decodeBase64(questions.get(Integer.parseInt(pos)).getQuestion());
        questionText.setText(repository.toSpanned(qu));
        String ans=repository.decodeBase64(questions.get(Integer.parseInt(pos)).getAnswer());
        answerText.setText(repository.toSpanned(ans));

        ImageView mainImage=findViewById(R.id.img_qu);
        // The image view is made visible only when the decoded link is non-empty. Otherwise it is
        // set to GONE so it takes no space in the layout.
        if(!repository.decodeBase64(questions.get(Integer.parseInt(pos)).getImageLink()).equals("")) {
            mainImage.setVisibility(View.VISIBLE);
            // DiskCacheStrategy.ALL keeps both the downloaded image and its resized copy on disk,
            // and override asks Glide for an image sized to the view's current width and height.
            Glide.with(this)
                    .load(repository.decodeBase64(questions.get(Integer.parseInt(pos)).getImageLink()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .override(mainImage.getWidth(), mainImage.getHeight())
                    .into(mainImage);
        }
        else{
            mainImage.setVisibility(View.GONE);
        }

        // With 10 questions, pos "9" gives id "10", which equals the list size, so the next button
        // is hidden on the last question.
        if(questions.size() == Integer.parseInt(id)){
            nextButton.setVisibility(View.GONE);
        }
        else{
            nextButton.setVisibility(View.VISIBLE);
        }

        // Id 1 means pos "0", the first question, so the previous button is hidden.
        if(Integer.parseInt(id) == 1){
            previousButton.setVisibility(View.GONE);
        }
        else{
            previousButton.setVisibility(View.VISIBLE);
        }

        // The next listener gets id, which is the current position plus one, while the previous
        // listener gets the current pos.
        nextButton.setOnClickListener(new ClickAction(QuestionActivity.this, id));
        previousButton.setOnClickListener(new PreviousQuestionOrNextFactListener(QuestionActivity.this, pos));

        // Question and answer are joined into one utterance, for example "What is H2O? Answer:
        // Water".
        final String textToSpeak = qu + " Answer: " + ans;

        // The returned TextToSpeech is kept in speech so that the pause, destroy, back and Up
        // handlers can stop and release it.
        speech = repository.updateVoiceButton(textToSpeak, findViewById(R.id.humanvoice));
        (findViewById(R.id.humanvoice)).setOnClickListener(new QuestionVoiceOrPreviousFactListener(QuestionActivity.this, textToSpeak));

    }

    /**
     * speech stays null until showQuestion runs, so each exit path checks it for null before
     * calling stop and shutdown.
     */
    public TextToSpeech speech;
    @Override
    public void onPause() {
        // stop ends any utterance in progress and shutdown releases the engine, and both happen
        // before super.onPause.
        if(speech != null){
            speech.stop();
            speech.shutdown();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if(speech != null){
            speech.stop();
            speech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Back releases speech and then calls finish instead of super, so the activity closes straight
     * away.
     */
    @Override
    public void onBackPressed() {
        if(speech != null){
            speech.stop();
            speech.shutdown();
        }
        finish();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Up behaves like back: it releases speech, finishes, and returns true to mark the item as
        // handled.
        if (itemId == android.R.id.home) {
            if(speech != null){
                speech.stop();
                speech.shutdown();
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the toolbar adds no menu items.
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.question);
        repository = new AppHelper(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }

        //Banner Ad
        adContainer = findViewById(R.id.ad_view_container);
        repository.loadBannerAd(this, adContainer, getResources().getString(R.string.ad_unit_id));

        Bundle args = getIntent().getExtras();
        // Both extras fall back to an empty string when the key is missing or when the intent has
        // no extras at all.
        subCatId = getIntent().hasExtra("subcatid") && args != null ? args.getString("subcatid") : "";
        position = getIntent().hasExtra("pos") && args != null ? args.getString("pos") : "";

        idText = findViewById(R.id.tv_id);
        questionText = findViewById(R.id.tv_qu);
        answerText = findViewById(R.id.tv_ans);
        nextButton = findViewById(R.id.next);
        previousButton = findViewById(R.id.previous);

        // The cache key is built by concatenation, so subCatId "5" gives "questions5_36".
        // QuestionsActivity builds the same key, so both screens read the same cached list.
        questions = repository.getQuestionList("questions" + subCatId + "_" + 36);

        // A null list means nothing is cached for this subcategory, and the views keep their
        // layout defaults.
        if(questions != null){
            showQuestion(position);
        }
    }
}
