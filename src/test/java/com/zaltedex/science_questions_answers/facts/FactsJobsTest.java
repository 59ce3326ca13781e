/*
 * Robolectric tests for the facts screens: the hub's facts button opens a list that fills with
 * five facts fetched from the server and cached through AppHelper under "facts36", a tapped row
 * opens a single fact with next and previous, and reading aloud continues after a pause and
 * resume. QuestionsTestSupport supplies follow, which builds the activity the previous screen
 * started, along with count, texts and row for reading the RecyclerView. Each test starts the
 * server first so the fetch has something to answer.
 */
package com.zaltedex.science_questions_answers.facts;

import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.count;
import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.follow;
import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.next;
import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.row;
import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.texts;
import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.viewWithText;
import static stubserver.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.view.View;

import com.zaltedex.science_questions_answers.R;
import com.zaltedex.science_questions_answers.subcategory.CategoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.core.AppHelper;
import stubserver.TestServer;

@RunWith(RobolectricTestRunner.class)
public class FactsJobsTest {

    @Before
    public void startServer() {
        TestServer.start();
    }

    @Test
    public void factsFromTheHubAreFetchedShownAndCached() {
        CategoryActivity hub = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        // The hub's facts button is found by its d_facts text rather than by id.
        viewWithText(hub.getWindow().getDecorView(), hub.getString(R.string.d_facts)).performClick();

        FactsActivity facts = follow(hub, FactsActivity.class);
        // The list fills asynchronously, so the test polls until five items are bound.
        waitUntil(() -> count(facts.recyclerView) == 5);
        List<String> shown = texts(facts.recyclerView);
        assertTrue(shown.toString(), shown.contains("Lightning"));
        // The progress bar is hidden once the facts are shown.
        assertEquals(View.GONE, facts.progressBar.getVisibility());
        // The fetched list is also cached under the key "facts36".
        assertEquals(5, new AppHelper(facts).getFactList("facts36").size());
    }

    @Test
    public void factTapShowsItAndNextPreviousMove() {
        FactsActivity facts = Robolectric.buildActivity(FactsActivity.class).setup().get();
        waitUntil(() -> count(facts.recyclerView) == 5);
        // Position 2 is the third fact, whose id shows as "3".
        row(facts.recyclerView, 2).performClick();

        FactActivity fact = follow(facts, FactActivity.class);
        assertEquals("3", fact.idText.getText().toString());
        assertEquals("Water", fact.questionText.getText().toString());
        assertEquals("Hot water can freeze faster than cold water under some conditions.", fact.answerText.getText().toString());
        assertEquals(View.VISIBLE, fact.findViewById(R.id.img_qu).getVisibility());

        fact.nextView.performClick();
        assertEquals("4", fact.idText.getText().toString());
        assertEquals("Bones", fact.questionText.getText().toString());
        // The fact image is shown for fact 3 but hidden for fact 4.
        assertEquals(View.GONE, fact.findViewById(R.id.img_qu).getVisibility());

        fact.previousView.performClick();
        // Two steps back from fact 4 land on fact 2.
        fact.previousView.performClick();
        assertEquals("2", fact.idText.getText().toString());
        assertEquals("An octopus has three hearts.", fact.answerText.getText().toString());
    }

    @Test
    public void aFactIsReadAloudAgainWhenTheScreenComesBack() {
        FactsActivity facts = Robolectric.buildActivity(FactsActivity.class).setup().get();
        waitUntil(() -> count(facts.recyclerView) == 5);
        row(facts.recyclerView, 2).performClick();
        // The controller is kept so the screen can be paused and resumed below.
        ActivityController<FactActivity> screen = Robolectric.buildActivity(FactActivity.class, next(facts, FactActivity.class)).setup();
        FactActivity fact = screen.get();
        fact.nextView.performClick();

        // After a pause and resume the engine is still running and the screen stays on fact 4.
        screen.pause().resume();
        assertFalse(shadowOf(fact.speech).isShutdown());
        assertEquals("4", fact.idText.getText().toString());
        // The engine reports that it is ready, as the device's does.
        shadowOf(fact.speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Once the engine reports ready, the current fact is spoken again, starting with its
        // question.
        assertTrue(shadowOf(fact.speech).getLastSpokenText().startsWith("Bones"));
    }
}
