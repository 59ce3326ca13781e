/*
 * Drives the subcategory and question screens end to end against the local test server. Each test
 * waits on the main looper until a list fills, then taps a row and starts the activity that tap
 * launched, checking the extras and texts it arrives with. The first path also checks that the
 * fetched questions are kept under a cache key. The second walks one question's previous and next
 * buttons to both ends of a three-item list.
 */
package com.zaltedex.science_questions_answers.questions;

import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.count;
import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.follow;
import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.row;
import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.texts;
import static stubserver.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.zaltedex.science_questions_answers.R;
import com.zaltedex.science_questions_answers.subcategory.SubcategoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.core.AppHelper;
import stubserver.TestServer;

@RunWith(RobolectricTestRunner.class)
public class QuestionsJobsTest {

    @Before
    public void startServer() {
        // Must run before any screen is built, since start throws once the app's client exists
        // with another base URL.
        TestServer.start();
    }

    @Test
    public void subcategoryTapShowsItsQuestionsFetchedAndCached() {
        SubcategoryActivity subcategories = Robolectric.buildActivity(SubcategoryActivity.class).setup().get();
        // Row 1 is the second of the three subcategories, so the next screen receives subcatid
        // "2".
        waitUntil(() -> count(subcategories.recyclerView) == 3);
        row(subcategories.recyclerView, 1).performClick();

        // follow asserts that the tap started QuestionsActivity and builds that activity from the
        // started intent.
        QuestionsActivity questions = follow(subcategories, QuestionsActivity.class);
        assertEquals("2", questions.subCatId);
        waitUntil(() -> count(questions.recyclerView) == 3);
        List<String> shown = texts(questions.recyclerView);
        assertTrue(shown.toString(), shown.contains("What is the chemical symbol of gold?"));
        assertTrue(shown.toString(), shown.contains("Au."));
        assertEquals(View.GONE, questions.progressBar.getVisibility());
        // The cache key joins subcategory id 2 with the "_36" ending that every cache key in these
        // tests carries.
        assertEquals(3, new AppHelper(questions).getQuestionList("questions2_36").size());
    }

    @Test
    public void questionTapShowsItAndPreviousNextMove() {
        // Opens the question list directly with subcatid "1", skipping the subcategory screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionsActivity.class).putExtra("subcatid", "1");
        QuestionsActivity questions = Robolectric.buildActivity(QuestionsActivity.class, intent).setup().get();
        waitUntil(() -> count(questions.recyclerView) == 3);
        // Row 1 is the second question, so the detail screen opens on id "2".
        row(questions.recyclerView, 1).performClick();

        QuestionActivity question = follow(questions, QuestionActivity.class);
        assertEquals("2", question.idText.getText().toString());
        assertEquals("How fast does light travel in a vacuum?", question.questionText.getText().toString());
        assertEquals("About 300,000 km per second.", question.answerText.getText().toString());
        assertEquals(View.VISIBLE, question.findViewById(R.id.img_qu).getVisibility());

        question.nextButton.performClick();
        assertEquals("3", question.idText.getText().toString());
        assertEquals("It splits it into the colours of the spectrum.", question.answerText.getText().toString());
        assertEquals(View.GONE, question.findViewById(R.id.img_qu).getVisibility());
        // On the last of the three questions, the next button hides itself.
        assertEquals(View.GONE, question.nextButton.getVisibility());

        // Two steps back from id 3 reach the first question, where the previous button is hidden.
        question.previousButton.performClick();
        question.previousButton.performClick();
        assertEquals("1", question.idText.getText().toString());
        assertEquals("What is the unit of force?", question.questionText.getText().toString());
        assertEquals(View.GONE, question.previousButton.getVisibility());
    }
}
