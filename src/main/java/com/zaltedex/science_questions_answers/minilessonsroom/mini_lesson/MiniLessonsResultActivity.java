/*
 * Scores a finished mini lesson test and shows the result: correct and wrong counts, a percentage,
 * a pass level with stars, and the elapsed time. The answer list comes from the intent, and the
 * questions are queried again by lesson id on a background executor. The UI-thread callback
 * compares answers and questions index by index, fills the views, and saves the rounded percentage
 * and minutes through helper. Back, the done button and the up button all restart the lesson list
 * in a cleared task. When the query returns no questions, the screen just finishes.
 */
package com.zaltedex.science_questions_answers.minilessonsroom.mini_lesson;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zaltedex.science_questions_answers.R;

import executors.AppExecutors;

import helpers.AppPrefs;

import java.util.ArrayList;
import java.util.List;

import lessons.Question;
import lessons.QuestionItem;

public class MiniLessonsResultActivity extends AppCompatActivity {
    public static final int START_INDEX = 0;
    public TextView titleView;
    public TextView scoreView;
    public TextView correctView;
    public TextView wrongView;
    public TextView percentView;
    public TextView timeView;
    public TextView resultView;
    public TextView totalView;

    public ImageView iconView1;
    public ImageView iconView2;
    public ImageView iconView3;

    public LinearLayout buttonsBox;
    public LinearLayout shareBox;

    public AppPrefs helper;
    /**
     * Answers in question order, taken from the intent; an empty string counts as a blank answer.
     */
    public ArrayList<String> answerList;
    public String userName;
    /**
     * Holds the number of correct answers first, then the truncated percentage once the tally is
     * done.
     */
    public int score;
    public int minilessonId;
    public String testTitle;
    public List<Question> questions = new ArrayList<>();
    public List<QuestionItem> items = new ArrayList<>();


    @Override
    public void onBackPressed() {
        // super is not called; the cleared-task start in openLessons replaces this screen, and the
        // interstitial is shown after it.
        openLessons();
        AdManager.showInterstitial();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate layout.xml
        setContentView(R.layout.result_minilessons);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        helper = new AppPrefs(this);
        //get user name
        userName = helper.getString("name");

        Bundle extras = getIntent().getExtras();

        // Get the test title
        if (getIntent().hasExtra("minilessontesttitle")) {
            // A missing title extra becomes an empty string, which the title view and the saved
            // test data then receive.
            testTitle = extras.getString("minilessontesttitle");
        } else {
            testTitle = "";
        }

        minilessonId = getIntent().getIntExtra("minilessonid", 1);

        // Get the support action bar, enable the up button and clear the title.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }


        // Query questions
        AppExecutors.getInstance().executor.execute(new Runnable() {
            public void run() {
                // A missing list becomes empty, which scores as zero questions.
                answerList = getIntent().getStringArrayListExtra("answerList");
                if (answerList == null) {
                    answerList = new ArrayList<String>();
                }

                AppDatabase db = DatabaseClient
                        .getInstance(getApplicationContext())
                        .getAppDatabase();
                questions=db.minilessontestquestion(minilessonId);
                MiniLessonsResultActivity.this.runOnUiThread(() -> {
                    if(questions.size()>0)
                    {
                        score = 0;
                        int wrongAnswerCount = START_INDEX;
                        //blank answer
                        int blankAnswerCount = START_INDEX;
                        int totalquestions = 0;

                        // The tally runs over answerList, not over questions, so every answer
                        // index must exist in questions. Questions beyond the list's length are
                        // not counted.
                        for (int i = START_INDEX; i < answerList.size(); i++) {
                            String correctAnswer = questions.get(i).getAnswer();

                            String useranswer = answerList.get(i);

                            // A match scores a point. Otherwise an empty string counts as blank
                            // and any other text as wrong, so correct, wrong and blank add up to
                            // totalquestions.
                            if (useranswer.equals(correctAnswer)) {
                                score = score + 1;
                            } else if (useranswer.equals("")) {
                                blankAnswerCount = blankAnswerCount + 1;
                            } else {
                                wrongAnswerCount = wrongAnswerCount + 1;
                            }
                            totalquestions++;
                        }

                        int correctscore = score;

                        // Percentage as a double. With 7 of 9 correct this is 77.77…, shown as 77%
                        // after the int cast and saved as 78 by Math.round. With no answers
                        // totalquestions is 0 and the division gives NaN, which both the cast and
                        // Math.round turn into 0.
                        double dscore = (Double.valueOf(score) / totalquestions) * 100.0;

                        score = (int) dscore;


                        // get the elapsed time between now and the last time the test was played
                        StringBuilder testduration = new StringBuilder();
                        // Start time in epoch milliseconds, read back from helper as a string. A
                        // value of zero or less shows a dash and leaves timeelapsed at 0.
                        long milisStartTime = Long.valueOf(helper.getStringValue("timeinms"));
                        int maxquestions = 28;
                        // A cap of 28 minutes, expressed in seconds: 1680.
                        long timetoanswer = maxquestions * 60;
                        int timeelapsed = 0;
                        if (milisStartTime > START_INDEX) {

                            long milisEndTime = new java.util.Date().getTime();

                            long timeInMilisec = milisEndTime - milisStartTime;

                            // Whole seconds plus one, so 125,400 ms becomes 126 s; any value above
                            // 1680 is clamped to 1680.
                            timeelapsed = (int) ((timeInMilisec / 1000) + 1);

                            if (timeelapsed > timetoanswer) {
                                timeelapsed = (int) timetoanswer;
                            }

                            int min = 0;
                            int secs = timeelapsed;

                            // 126 s splits into 2 min and 6 s. Each part is padded to two digits,
                            // giving 02:06, and the cap keeps the minutes at 28 or below.
                            if (timeelapsed >= 60) {
                                min = timeelapsed / 60;
                                secs = timeelapsed % 60;
                            }


                            String minStr = "";
                            String secsStr = "";

                            if (min < 10) {
                                minStr = "0" + min;
                            } else {
                                minStr = Integer.toString(min);
                            }

                            if (secs < 10) {
                                secsStr = "0" + secs;
                            } else {
                                secsStr = Integer.toString(secs);
                            }

                            testduration.append(minStr).append(":").append(secsStr);
                        } else {
                            testduration.append("-");
                        }

                        titleView = findViewById(R.id.title);
                        scoreView = findViewById(R.id.scorepercent);
                        correctView = findViewById(R.id.correctanswers);
                        wrongView = findViewById(R.id.wronganswers);
                        percentView = findViewById(R.id.percentage);
                        timeView = findViewById(R.id.timeoftest);
                        resultView = findViewById(R.id.result);
                        totalView = findViewById(R.id.total);

                        iconView1 = findViewById(R.id.iconstar1);
                        iconView2 = findViewById(R.id.iconstar2);
                        iconView3 = findViewById(R.id.iconstar3);

                        titleView.setText(testTitle);
                        String strCorrectscore = Integer.toString(correctscore) + "/" + Integer.toString(totalquestions);
                        correctView.setText(strCorrectscore);

                        String strwrong = Integer.toString(wrongAnswerCount) + "/" + Integer.toString(totalquestions);
                        wrongView.setText(strwrong);

                        String strpercentage = Integer.toString(score) + "%";
                        percentView.setText(strpercentage);

                        timeView.setText(testduration.toString());

                        //calculate the stars
                        int starCount = 2;

                        // Below 50 is a fail, 50 to 79 a pass, and 80 or more excellent, all
                        // judged on the truncated percentage.
                        if (score < 50) {
                            starCount = 0;
                            resultView.setText(R.string.fail);
                        } else if (score < 80) {
                            starCount = 1;
                            resultView.setText(R.string.pass);
                        } else {
                            starCount = 2;
                            resultView.setText(R.string.excellent);
                        }

                        // The number of stars filled is starCount plus one: one, two or three.
                        if (starCount == 0) {
                            iconView1.setImageResource(R.drawable.star_fill);
                        } else if (starCount == 1) {
                            iconView1.setImageResource(R.drawable.star_fill);
                            iconView2.setImageResource(R.drawable.star_fill);
                        } else {
                            iconView1.setImageResource(R.drawable.star_fill);
                            iconView2.setImageResource(R.drawable.star_fill);
                            iconView3.setImageResource(R.drawable.star_fill);
                        }


                        // whole number percent result
                        long score100 = Math.round(dscore);
                        //minutes rounded to integer
                        int minuteInt2 = timeelapsed / 60;

                        // Saves the rounded percentage and the elapsed whole minutes (2 for 126 s)
                        // under the test title and lesson id.
                        helper.saveMinilessonTestData(testTitle, score100, minilessonId, minuteInt2);

                        //get buttons
                        buttonsBox = findViewById(R.id.buttonsbox);
                        Button btnDone = findViewById(R.id.donebtn);
                        Button buttonsBack = findViewById(R.id.tryagainbtn);

                        shareBox = findViewById(R.id.sharebox);

                        // Done returns to the lesson list the same way back and up do.
                        btnDone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openLessons();
                            }
                        });

                        buttonsBack.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });

                        // screenshot button
                        Button buttonsScreenshot = findViewById(R.id.btn_screenshot);
                        buttonsScreenshot.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                    } else {
                        finish();
                    }
                });
            }});

    }

    /**
     * Restarts the lesson list in a cleared task and passes the lesson id as minilessonid.
     */
    public void openLessons() {
        Intent myIntent = new Intent(MiniLessonsResultActivity.this,
                MiniLessonsActivity.class);

        myIntent.putExtra("minilessonid", minilessonId);

        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(myIntent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu; only the up button is handled below.
        getMenuInflater().inflate(R.menu.main_savescrrenshot, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up goes to the lesson list without the interstitial that back shows.
                openLessons();

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
