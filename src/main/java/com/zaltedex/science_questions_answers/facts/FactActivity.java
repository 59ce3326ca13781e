/*
 * Shows a single fact: its 1-based number, decoded question and answer, an optional image, and
 * previous and next controls. The fact is chosen by a 0-based position string from the intent, out
 * of the list stored under "facts36". showFact draws the screen and builds a text-to-speech engine
 * for the fact's text. onPause releases that engine and clears the field, and onResume calls
 * showFact again when the field is null. Every way out of the screen stops and shuts the engine
 * down.
 */
package com.zaltedex.science_questions_answers.facts;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zaltedex.science_questions_answers.R;

import java.util.List;

import app.core.AppHelper;

import facts.Fact;
import facts.PreviousQuestionOrNextFactListener;
import facts.QuestionVoiceOrPreviousFactListener;
import facts.FactVoiceListener;

public class FactActivity extends AppCompatActivity {
	public TextView idText, questionText, answerText, nextView, previousView;
	/**
	 * Index of the shown fact as a decimal string, starting at "0". It must parse as an int inside
	 * the list's bounds, because showFact calls Integer.parseInt and List.get on it.
	 */
	public String position;
	public FrameLayout adContainer;
	/**
	 * Holds the engine returned by updateVoiceButton. It is set to null only in onPause, and
	 * onResume uses that null to know it must rebuild the screen.
	 */
	public TextToSpeech speech;
	public AppHelper helper;
	public List<Fact> facts;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fact);
		helper = new AppHelper(this);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setTitle("");
		}

		adContainer = findViewById(R.id.ad_view_container);
		helper.loadBannerAd(this, adContainer,
				getResources().getString(R.string.ad_unit_id2));

		Bundle bundle = getIntent().getExtras();
		position = "";
		if (getIntent().hasExtra("pos")) {
			if (bundle != null) {

				position = bundle.getString("pos");
			}
		}

		idText = findViewById(R.id.tv_id);
		questionText = findViewById(R.id.tv_qu);
		answerText = findViewById(R.id.tv_ans);
		nextView = findViewById(R.id.next);
		previousView = findViewById(R.id.previous);

		// When no list is stored, nothing is drawn and the views keep their layout defaults.
		facts = helper.getFactList("facts36");
		if (facts != null) {

			showFact(position);

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public void onBackPressed() {
		if (speech != null) {
			speech.stop();
			speech.shutdown();
		}
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:

			if (speech != null) {
				speech.stop();
				speech.shutdown();
			}

			finish();
			return true;

		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The engine that onPause released is made again for the fact on screen.
		if (speech == null && facts != null) {
			showFact(position);
		}
	}

	@Override
	public void onDestroy() {
		if (speech != null) {
			speech.stop();
			speech.shutdown();
		}
		super.onDestroy();

	}

	@Override
	public void onPause() {
		if (speech != null) {
			speech.stop();
			speech.shutdown();
			// Clearing the field is what makes onResume redraw. On first start, onCreate has
			// already set speech, so the onResume that follows skips the second draw.
			speech = null;
		}
		super.onPause();
	}

	public void showFact(String position) {

		this.position = position;
		// The shown number is the index plus one. For example, position "4" gives id "5".
		String id = String.valueOf(Integer.parseInt(position) + 1);
		idText.setText(id);
		// Stored texts are Base64 and are decoded before being turned into styled text.
		String question = helper.decodeBase64(facts
				.get(Integer.parseInt(position)).getQuestion());
		String answer = helper.decodeBase64(facts
				.get(Integer.parseInt(position)).getAnswer());
		questionText.setText(helper.toSpanned(question));
		answerText.setText(helper.toSpanned(answer));

		ImageView imageView = findViewById(R.id.img_qu);
		String url = helper.decodeBase64(facts
				.get(Integer.parseInt(position)).getImageUrl());
		// An empty decoded URL hides the image view. Any other URL is loaded by Glide with full
		// disk caching, sized to the view's current width and height.
		if (!url.equals("")) {
			imageView.setVisibility(View.VISIBLE);

			Glide.with(this).load(url)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.override(imageView.getWidth(), imageView.getHeight()).into(imageView);

		} else {
			imageView.setVisibility(View.GONE);
		}

		// For 36 facts, position "35" gives id "36", so next is hidden. Position "0" gives id "1",
		// so previous is hidden.
		if (facts.size() == Integer.parseInt(id)) {
			nextView.setVisibility(View.GONE);
		} else {
			nextView.setVisibility(View.VISIBLE);
		}
		if (Integer.parseInt(id) == 1) {
			previousView.setVisibility(View.GONE);
		} else {
			previousView.setVisibility(View.VISIBLE);
		}
		// As a 0-based index, id equals the position of the following fact. For example, position
		// "4" passes "5" to the next control and "4" to the previous one.
		nextView.setOnClickListener(new PreviousQuestionOrNextFactListener(FactActivity.this, id));
		previousView.setOnClickListener(new QuestionVoiceOrPreviousFactListener(FactActivity.this, position));


		// The question and answer are joined with ". " into one string, which is used both for the
		// engine and for the voice button's click handler.
		String speak = question + ". " + answer;

		ImageButton humanvoice = findViewById(R.id.humanvoice);

		speech = helper.updateVoiceButton(speak, humanvoice);

		humanvoice = findViewById(R.id.humanvoice);
		humanvoice.setOnClickListener(new FactVoiceListener(FactActivity.this, speak));

	}


}
