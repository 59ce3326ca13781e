/*
 * Scores a finished mini lesson and shows the result: it reads the lesson theme and the saved
 * questions from shared preferences by lesson id, compares each decoded correct answer with the
 * matching entry of the "youranswer" list, and shows the pass layout only above 90 percent. The
 * theme's colours tint the headings, text and icons, and today's date appears with the user's
 * stored name. An interstitial ad loads in the background; back and Up show it when it is ready
 * and otherwise go straight to the lessons list. Buttons lead to the answer review or to retrying
 * the lesson.
 */
package com.zaltedex.science_questions_answers.minilessons;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zaltedex.science_questions_answers.R;

import app.core.AppHelper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.lesson.LessonCategory;
import app.lesson.Question;
import app.lesson.QuestionListToken;
import app.lesson.ResultThemeListToken;

import com.google.gson.Gson;

public class MiniLessonsResultActivity extends AppCompatActivity {
    public List<LessonCategory> themes;
    public List<Question> questions;
    public AppHelper helper;
    public int lessonId;
    public ArrayList<String> userAnswers;
    public ImageView coc, tophead1, tophead2;
    public LinearLayout failLayout, passLayout;
    public TextView testName;
    public TextView oops, oops1;
    public TextView userName;
    public TextView t1, t2, t3;
    public TextView dated;
    public String testTitle;
    public int passed;
    @Nullable
    public String user_name;
    public InterstitialAd mInterstitialAd;

    @Override
    public void onBackPressed() {
        // A loaded ad is shown and its callback goes to the lessons; without one goToLessons runs
        // now. In both cases super.onBackPressed still runs afterwards.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(MiniLessonsResultActivity.this);
        } else {
            goToLessons();
        }
        super.onBackPressed();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_minilessons);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        helper = new AppHelper(this);
        // Shown in userName below; the field is marked nullable, since the stored name can be
        // missing.
        user_name = helper.getPref("name");
        Bundle bn = getIntent().getExtras();
        if (getIntent().hasExtra("minilessontesttitle")) {
            testTitle = bn.getString("minilessontesttitle");
        } else {
            testTitle = "";
        }

        // Defaults to 1 like the quiz screen, so both build the same preference keys for a missing
        // extra.
        lessonId = getIntent().getIntExtra("minilessonid", 1);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        //+++++++   get theme

        String myJson;
        StringBuilder themeName = new StringBuilder().append("minilessonstheme_").append(lessonId).append("_");
        // For lessonId 5 this is "minilessonstheme_5_36", the key the quiz screen also reads.
        String themeKey = themeName.append(36).toString();

        SharedPreferences prefs = getSharedPreferences(getString(R.string.app_name) + "_prefs", Context.MODE_PRIVATE);
        myJson = prefs.getString(themeKey, null);
        Gson gson = new Gson();
        ResultThemeListToken themeListToken = new ResultThemeListToken(this);
        themes = gson.fromJson(myJson, themeListToken.getType());

        // Only the first theme entry is used, so the stored list must be present and hold at least
        // one element.
        final LessonCategory theme = themes.get(0);


        testName = (TextView) findViewById(R.id.testname);  //   Test Name
        t1 = (TextView) findViewById(R.id.t1);
        t2 = (TextView) findViewById(R.id.t2);
        t3 = (TextView) findViewById(R.id.t3);
        tophead1 = (ImageView) findViewById(R.id.tophead1);
        tophead2 = (ImageView) findViewById(R.id.tophead2);

        coc = (ImageView) findViewById(R.id.coc);

        oops = (TextView) findViewById(R.id.oops);
        oops1 = (TextView) findViewById(R.id.oops1);
        userName = (TextView) findViewById(R.id.username);
        userName.setText(user_name);

        //+++++   Set Theme

        RelativeLayout rl1 = (RelativeLayout) findViewById(R.id.rl1);
        // Color.parseColor throws IllegalArgumentException when a stored colour string has a
        // format it does not accept. An empty background or heading colour leaves the layout's.
        if (!theme.getBgColor().equals("")) {
            rl1.setBackgroundColor(Color.parseColor(theme.getBgColor()));
        }

        // One check covers every heading-coloured view: an empty heading colour leaves testName,
        // userName, oops and coc as the layout styles them.
        boolean headingColour = !theme.getHeadingColor().equals("");
        if (headingColour) {
            testName.setTextColor(Color.parseColor(theme.getHeadingColor()));
        }
        dated = (TextView) findViewById(R.id.dated);
        if (headingColour) {
            userName.setTextColor(Color.parseColor(theme.getHeadingColor()));
            oops.setTextColor(Color.parseColor(theme.getHeadingColor()));
        }
        // The description colour has no empty check, so it must be a string Color.parseColor
        // accepts.
        oops1.setTextColor(Color.parseColor(theme.getDescColor()));
        dated.setTextColor(Color.parseColor(theme.getDescColor()));
        t1.setTextColor(Color.parseColor(theme.getDescColor()));
        t2.setTextColor(Color.parseColor(theme.getDescColor()));
        t3.setTextColor(Color.parseColor(theme.getDescColor()));

        tophead1.setColorFilter(Color.parseColor(theme.getDescColor()));
        tophead2.setColorFilter(Color.parseColor(theme.getDescColor()));
        if (headingColour) {
            coc.setColorFilter(Color.parseColor(theme.getHeadingColor()));
        }

        String quesJson;

        // Same key the quiz screen saved the questions under, e.g. "miniquestionlist5_36" for
        // lessonId 5.
        String questionsKey = "miniquestionlist" + lessonId + "_" + 36;
        quesJson = prefs.getString(questionsKey, null);
        QuestionListToken questionListToken = new QuestionListToken(this);
        questions = gson.fromJson(quesJson, questionListToken.getType());

        //  +++  Get Answer Array
        userAnswers = helper.getStringList("youranswer");

        int correctAnswers = 0;
        int total_questions = userAnswers.size();
        int compute_answers = Collections.frequency(userAnswers, "0");
        // Answer i is compared with the decoded correct answer of question i, so userAnswers must
        // be at least as long as questions.
        for (int i = 0; i < questions.size(); i++) {
            Question question = questions.get(i);
            if (helper.decodeBase64(question.getAnswer()).equals(userAnswers.get(i))) {
                correctAnswers++;
            }

        }
        testName.setText(testTitle);
        // Integer division with a strict comparison: 9 of 10 gives 90, which is not above 90 and
        // fails; 19 of 20 gives 95 and passes.
        int score_percent = correctAnswers * 100 / total_questions;
        int pass_score = 90;
        passed = score_percent > pass_score ? 1 : 0;

        failLayout = (LinearLayout) findViewById(R.id.l1);    // Show Fail Layout
        passLayout = (LinearLayout) findViewById(R.id.l2);    //  Show Pass Layout

        if (1 == passed) {

            failLayout.setVisibility(View.GONE);
            passLayout.setVisibility(View.VISIBLE);

        } else {
            failLayout.setVisibility(View.VISIBLE);
            passLayout.setVisibility(View.GONE);
        }

        long tes = new Date().getTime();

        String end_time = helper.getPref("timestart_ms");
        // The "timestart_ms" entry is removed through the shared AppHelper context, so a later
        // read of it finds nothing; apply writes the change asynchronously.
        AppHelper.context.getSharedPreferences(AppHelper.context.getResources().getString(R.string.app_name) + "_prefs",
                Context.MODE_PRIVATE).edit().remove("timestart_ms").apply();

        // Formats as a two-digit day, the full month name in the device's default locale, and a
        // four-digit year.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
        String formattedDate = dateFormat.format(new java.util.Date());
        dated.setText(formattedDate);

        //Set Ads
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        // Until onAdLoaded hands over an instance, mInterstitialAd stays null, and back or Up go straight
        // to goToLessons.
        InterstitialAd.load(this,
                getString(R.string.int_ad_unit_id),
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // With no ad, back and Up fall through to goToLessons.
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        // This callback's dismissed and failed-to-show methods both call goToLessons,
                        // and its shown method clears mInterstitialAd.
                        mInterstitialAd.setFullScreenContentCallback(new MiniLessonsResultAdCallback(MiniLessonsResultActivity.this));
                    }
                });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up behaves like back but does not call super.onBackPressed, so this screen
                // itself is not finished here.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(MiniLessonsResultActivity.this);
                } else {
                    goToLessons();

                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void gotest(View v) {
        // The review screen loads the questions by this lesson id and reads the same "youranswer"
        // list.
        Intent intent = new Intent(MiniLessonsResultActivity.this, QuestionReviewActivity.class);
        intent.putExtra("minilessonid", lessonId);
        intent.putExtra("periodminute", 30);
        intent.putExtra("minilessontesttitle", testTitle);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_savescrrenshot, menu);
        return true;
    }

    public void retrynow(View v) {
        // Starts the lesson's content screen again with the same id and title.
        Intent intent = new Intent(MiniLessonsResultActivity.this,
                MiniLessonsContentActivity.class);
        intent.putExtra("minilessonid", lessonId);
        intent.putExtra("minilessontesttitle", testTitle);
        startActivity(intent);
    }

    public void goToLessons() {
        Intent intent = new Intent(MiniLessonsResultActivity.this,
                MiniLessonsActivity.class);
        intent.putExtra("minilessonid", lessonId);
        // NEW_TASK with CLEAR_TASK empties the current task, so the lessons list becomes its only
        // screen and back cannot return to the quiz or result.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
