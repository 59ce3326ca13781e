/*
 * Shows a finished mini lesson's questions again together with the user's answers. It loads the
 * list the quiz screen saved under "miniquestionlist<id>_36" and the answers stored as
 * "youranswer", pages through them with QuizPagerAdapter starting at the "position" extra, and
 * loads a banner ad below. The tab strip is hidden, and back or Up closes the screen.
 */
package com.zaltedex.science_questions_answers.minilessons;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.zaltedex.science_questions_answers.R;
import com.google.android.material.tabs.TabLayout;

import app.core.AppHelper;

import java.util.ArrayList;
import java.util.List;

import app.lesson.QuizPagerAdapter;
import app.lesson.ReviewQuestion;
import app.lesson.ReviewQuestionListToken;

import com.google.gson.Gson;

public class QuestionReviewActivity extends AppCompatActivity {
    public ViewPager viewPager;
    public List<ReviewQuestion> questions;
    public ArrayList<String> userAnswers;
    public int testId;
    public String testTitle;
    public AppHelper helper;
    public FrameLayout adContainer;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_pages);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        //    Toolbar ActionBar
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        helper = new AppHelper(this);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        tabLayout.setVisibility(View.GONE);

        // The same answer list the quiz screen filled and the result screen scored, index-aligned
        // with the questions.
        userAnswers = new AppHelper(this).getStringList("youranswer");


        Bundle bn = getIntent().getExtras();
        // testId falls back to 1 when the extra is absent or there are no extras at all, matching
        // the quiz screen's default.
        if (getIntent().hasExtra("minilessonid") && bn != null) {
            testId = bn.getInt("minilessonid");
        } else {
            testId = 1;
        }


        if (getIntent().hasExtra("testcatid") && bn != null) {
            bn.getInt("testcatid");
        }

        if (getIntent().hasExtra("testcatname") && bn != null) {
            bn.getString("testcatname");
        }


        if (getIntent().hasExtra("periodminute") && bn != null) {
            bn.getInt("periodminute");
        }

        if (getIntent().hasExtra("minilessontesttitle") && bn != null) {
            // The title falls back to "" when "minilessontesttitle" is absent.
            testTitle = bn.getString("minilessontesttitle");
        } else {
            testTitle = "";
        }
        //  Set Ads
        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        String adunitid = getResources().getString(R.string.ad_unit_id);
        helper.loadBannerAd(this, adContainer, adunitid);

        questions = null;

        StringBuilder keyBuilder = new StringBuilder().append("miniquestionlist").append(testId).append("_");
        // For id 1 this gives "miniquestionlist1_36", the key the quiz screen saves its questions under.
        String questionsKey = keyBuilder.append(36).toString();

        SharedPreferences prefs = getSharedPreferences(getString(R.string.app_name) + "_prefs", Context.MODE_PRIVATE);
        String quesJson = prefs.getString(questionsKey, null);
        Gson gson = new Gson();
        ReviewQuestionListToken questionListToken = new ReviewQuestionListToken(this);
        // Gson returns null when no list was stored under the key.
        questions = gson.fromJson(quesJson, questionListToken.getType());
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        QuizPagerAdapter adapter = null;

        // Only the adapter from the final pass stays on the pager; an empty list leaves the pager
        // with no adapter.
        for (int i = 0; i < questions.size(); i++) {
            adapter = new QuizPagerAdapter(QuestionReviewActivity.this, questions,
                    userAnswers, testTitle);

            viewPager.setAdapter(adapter);
        }

        int position = getIntent().getIntExtra("position", 0);
        // The starting page is chosen after the adapter is set, so the requested position already
        // exists; it defaults to the first page.
        viewPager.setCurrentItem(position);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.notification_only_menu, menu);
        // The notification item is hidden, so Up is the only action this menu leads to.
        menu.findItem(R.id.noti).setVisible(false);


        // return true so that the menu pop up is opened
        return true;
    }
}
