/*
 * Checks how the fact detail screen treats the ends of its list, and how the fact list shows
 * cached facts before the fetched ones replace them. Each test first seeds the "facts36" pref
 * through cache, then builds FactActivity or FactsActivity. TestServer is started before every
 * test so that a screen's fetch is answered locally.
 */
package com.zaltedex.science_questions_answers.facts;

import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.b64json;
import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.cache;
import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.count;
import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.setOnline;
import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.texts;
import static stubserver.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.TestServer;

@RunWith(RobolectricTestRunner.class)
public class FactsRulesTest {

    @Before
    public void startServer() {
        TestServer.start();
    }

    /**
     * Runs FactActivity through the whole setup lifecycle with "pos" passed as a string, so the
     * screen opens at that index of the cached list; "0" opens the first fact.
     */
    private static FactActivity open(String pos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FactActivity.class).putExtra("pos", pos);
        return Robolectric.buildActivity(FactActivity.class, intent).setup().get();
    }

    @Test
    public void previousHidesAtTheFirstFactAndNextAtTheLast() {
        // Three cached facts A, B and C. At index 0 only next shows. One click reaches index 1,
        // where both buttons show. A second click reaches index 2, which shows C and hides next.
        cache("facts36", "[" + b64json("title", "A", "msg", "a", "img", "") + ","
                + b64json("title", "B", "msg", "b", "img", "") + "," + b64json("title", "C", "msg", "c", "img", "") + "]");
        FactActivity fact = open("0");
        assertEquals(View.GONE, fact.previousView.getVisibility());
        assertEquals(View.VISIBLE, fact.nextView.getVisibility());
        fact.nextView.performClick();
        assertEquals(View.VISIBLE, fact.previousView.getVisibility());
        assertEquals(View.VISIBLE, fact.nextView.getVisibility());
        fact.nextView.performClick();
        assertEquals("C", fact.questionText.getText().toString());
        assertEquals(View.GONE, fact.nextView.getVisibility());
        assertEquals(View.VISIBLE, fact.previousView.getVisibility());

        // With a one-fact list, index 0 is both the first and the last, so both buttons must be
        // hidden at once.
        cache("facts36", "[" + b64json("title", "Only", "msg", "one", "img", "") + "]");
        fact = open("0");
        assertEquals(View.GONE, fact.previousView.getVisibility());
        assertEquals(View.GONE, fact.nextView.getVisibility());
    }

    @Test
    public void cachedFactsShowAtOnceAreReplacedByTheFetchAndServeTheDetailOffline() {
        cache("facts36", "[" + b64json("title", "Cached fact", "msg", "x", "img", "") + "]");
        // Only create is run, so the list is checked while it holds just the cache; start and
        // resume later bring in the server's list.
        ActivityController<FactsActivity> controller = Robolectric.buildActivity(FactsActivity.class).create();
        RecyclerView list = controller.get().recyclerView;
        assertEquals(1, count(list));
        assertTrue(texts(list).contains("Cached fact"));
        controller.start().resume().visible();
        // The server sends five facts, so a count of exactly five shows that the cached row was
        // replaced rather than added to.
        waitUntil(() -> count(list) == 5);
        assertTrue(texts(list).toString(), texts(list).contains("Venus"));

        // The detail screen reads the saved answer only.
        setOnline(false);
        // Position "4" is the fifth fact, whose id text is "5", one more than the index. It loads
        // with the network off, so it must come from the list that the fetch saved.
        FactActivity fact = open("4");
        assertEquals("5", fact.idText.getText().toString());
        assertEquals("A day on Venus is longer than its year.", fact.answerText.getText().toString());
    }
}
