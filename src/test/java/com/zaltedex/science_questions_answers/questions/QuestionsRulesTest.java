/*
 * Seeds the app's preferences through QuestionsTestSupport.cache with Base64-valued JSON shaped
 * like the server's answers. It steps activity lifecycles with ActivityController so that the
 * state between create and resume can be checked. Then it lets the server answer or the voice
 * button act. The speech checks read Robolectric's text-to-speech shadows, which keep the last
 * engine made and the last text it spoke.
 */
package com.zaltedex.science_questions_answers.questions;

import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.assertRefreshLoadsAgain;
import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.b64json;
import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.cache;
import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.count;
import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.texts;
import static stubserver.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltedex.science_questions_answers.R;
import com.zaltedex.science_questions_answers.facts.FactActivity;
import com.zaltedex.science_questions_answers.facts.FactsActivity;
import com.zaltedex.science_questions_answers.subcategory.SubcategoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import stubserver.TestServer;

/** The rules the questions and facts screens rest on: the cache, the offline refresh, the voice. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsRulesTest {

    @Before
    public void startServer() {
        // Every test needs the server URL set before an activity builds the app's client.
        TestServer.start();
    }

    @Test
    public void cachedListsShowBeforeTheFetchThatReplacesThem() {
        // One cached subject, so the list shows 1 row before the fetch brings 3.
        cache("subcategory36", "[" + b64json("_id", "9", "subcatname", "Cached subject") + "]");
        // Only create runs here, so what the list shows can come only from the cache.
        ActivityController<SubcategoryActivity> subcategories = Robolectric.buildActivity(SubcategoryActivity.class).create();
        RecyclerView list = subcategories.get().recyclerView;
        RecyclerView.Adapter cachedAdapter = list.getAdapter();
        assertEquals(1, count(list));
        assertTrue(texts(list).contains("Cached subject"));
        // The progress bar is already hidden because the cache filled the list.
        assertEquals(View.GONE, subcategories.get().progressBar.getVisibility());
        subcategories.start().resume().visible();
        waitUntil(() -> count(list) == 3);
        // The fetched answer refills the adapter built from the cache instead of installing a new
        // one.
        assertSame(cachedAdapter, list.getAdapter());
        assertTrue(texts(list).toString(), texts(list).contains("Physics"));
        // The answer is now the cache that the next start shows.
        assertEquals(3, count(Robolectric.buildActivity(SubcategoryActivity.class).create().get().recyclerView));

        // The same rule for questions: one cached question under subcategory 1, replaced by the
        // server's three.
        cache("questions1_36", "[" + b64json("_id", "5", "subcatid", "1", "qu", "Cached?", "ans", "Yes.", "imglink", "") + "]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionsActivity.class).putExtra("subcatid", "1");
        ActivityController<QuestionsActivity> questions = Robolectric.buildActivity(QuestionsActivity.class, intent).create();
        RecyclerView questionList = questions.get().recyclerView;
        assertTrue(texts(questionList).contains("Cached?"));
        questions.start().resume().visible();
        waitUntil(() -> count(questionList) == 3);
        assertTrue(texts(questionList).contains("What is the unit of force?"));
        assertEquals(3, questions.get().repository.getQuestionList("questions1_36").size());
    }

    @Test
    public void offlineWithoutCacheTheSnackbarRefreshLoadsAgain() {
        // A null intent serves screens that need no extra; the counts are the rows the server
        // returns: 3 subcategories, 3 questions of subcategory 3, 5 facts.
        assertRefreshLoadsAgain(SubcategoryActivity.class, null, 3);
        assertRefreshLoadsAgain(QuestionsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QuestionsActivity.class).putExtra("subcatid", "3"), 3);
        assertRefreshLoadsAgain(FactsActivity.class, null, 5);
    }

    /**
     * Reads the resource id that Robolectric's drawable shadow recorded, so icons compare with
     * R.drawable values.
     */
    private static int icon(ImageButton button) {
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    /** The last speech engine made, once it reports ready (a device's engine does so by itself). */
    private static TextToSpeech lastSpeech() {
        TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return speech;
    }

    @Test
    public void voiceButtonsTurnReadingAloudOffAndOnAndSetTheirIcon() {
        // A single cached question lets the detail screen open at pos "0" without waiting on the
        // server.
        cache("questions1_36", "[" + b64json("_id", "5", "subcatid", "1", "qu", "Why?", "ans", "Because.", "imglink", "") + "]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class)
                .putExtra("pos", "0").putExtra("subcatid", "1");
        QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
        ImageButton voice = question.findViewById(R.id.humanvoice);
        // Unset voicestatus counts as on: the question and its answer are read out.
        assertEquals(R.drawable.human_voice, icon(voice));
        TextToSpeech first = lastSpeech();
        // The spoken text is the question, then " Answer: ", then the answer.
        assertEquals("Why? Answer: Because.", shadowOf(first).getLastSpokenText());

        // The first tap stores "0", shows the mute icon and shuts the engine down.
        voice.performClick();
        assertEquals("0", question.repository.getPref("voicestatus"));
        assertEquals(R.drawable.human_voice_mute, icon(voice));
        assertTrue(shadowOf(first).isShutdown());

        // The second tap stores "1" and makes a new engine, hence the inequality with the first
        // one.
        voice.performClick();
        assertEquals("1", question.repository.getPref("voicestatus"));
        assertEquals(R.drawable.human_voice, icon(voice));
        assertNotEquals(first, lastSpeech());

        // Off stays off on the next screen, whose voice button turns it on again.
        question.repository.savePref("voicestatus", "0");
        // Clears the last engine, so the null check below shows that the fact screen made none
        // while voice was off.
        ShadowTextToSpeech.reset();
        cache("facts36", "[" + b64json("_id", "1", "title", "Ice", "msg", "It floats.", "img", "") + "]");
        // pos "0" opens the single fact cached under "facts36".
        intent = new Intent(RuntimeEnvironment.getApplication(), FactActivity.class).putExtra("pos", "0");
        FactActivity fact = Robolectric.buildActivity(FactActivity.class, intent).setup().get();
        ImageButton factVoice = fact.findViewById(R.id.humanvoice);
        assertEquals(R.drawable.human_voice_mute, icon(factVoice));
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
        factVoice.performClick();
        assertEquals("1", fact.helper.getPref("voicestatus"));
        assertEquals(R.drawable.human_voice, icon(factVoice));
        // A fact is read as its title, ". ", then its message.
        assertEquals("Ice. It floats.", shadowOf(lastSpeech()).getLastSpokenText());
    }
}
