/*
 * Walks the mini lessons from the hub's lessons button through the lesson list, a lesson's card
 * pager, its quiz, the result screen and QuestionReviewActivity, with TestServer answering
 * requests. The static helpers build on each other: openLesson opens lesson 1, startCard clicks
 * through to the quiz's intent, quizFrom builds the quiz with its menu made early, and submitQuiz
 * answers it right, wrong, blank, right and follows to the result. MiniLessonsRulesTest reuses
 * page, openLesson and quizFrom. Answers are checked through the "youranswer" pref, a JSON array
 * in which "0" marks a question not answered.
 */
package com.zaltedex.science_questions_answers.minilessons;

import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.follow;
import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.next;
import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.pref;
import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.row;
import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.viewWithText;
import static stubserver.TestServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zaltedex.science_questions_answers.R;
import com.zaltedex.science_questions_answers.subcategory.CategoryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import app.core.AppHelper;
import stubserver.TestServer;

@RunWith(RobolectricTestRunner.class)
public class MiniLessonsJobsTest {

    @Before
    public void startServer() {
        TestServer.start();
    }

    /** The pager's page that shows text. */
    static View page(ViewPager pager, String text) {
        // Only the pages the ViewPager has already made are its children, so callers set the
        // current item next to the page they want before searching. If no child shows the text, an
        // AssertionError names it.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (viewWithText(pager.getChildAt(i), text) != null) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shows " + text);
    }

    /** Lesson 1's pages, opened as the lesson list opens them, with the server's answer shown. */
    static MiniLessonsContentActivity openLesson() {
        // minilessonid is passed as an int, as the lesson list passes it. The wait is needed
        // because the adapter is set only once the pages have loaded.
        MiniLessonsContentActivity lesson = Robolectric.buildActivity(MiniLessonsContentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MiniLessonsContentActivity.class).putExtra("minilessonid", 1))
                .setup().get();
        waitUntil(() -> lesson.viewPager.getAdapter() != null);
        return lesson;
    }

    /** Lesson 1's quiz, opened from the start card of the lesson's last page, with its questions shown. */
    static MiniLessonsQuestionsActivity openQuiz() {
        return quizFrom(openLesson()).get();
    }

    /** The intent that the start card of the lesson's last page starts. */
    static Intent startCard(MiniLessonsContentActivity lesson) {
        // Index 4, the fifth page, is the lesson's last. false skips the smooth scroll, so that
        // page is made at once and can be found by its test_your_knowledge text.
        lesson.viewPager.setCurrentItem(4, false);
        page(lesson.viewPager, lesson.getString(R.string.test_your_knowledge)).findViewById(R.id.card5).performClick();
        return next(lesson, MiniLessonsQuestionsActivity.class);
    }

    /** The quiz that the start card of the lesson's last page opens, with its questions shown. */
    static ActivityController<MiniLessonsQuestionsActivity> quizFrom(MiniLessonsContentActivity lesson) {
        Intent intent = startCard(lesson);
        // On a device the toolbar's menu is made a frame after the screen shows, before any answer
        // comes; the local server may answer first, so the menu is made here as the toolbar makes it.
        ActivityController<MiniLessonsQuestionsActivity> controller = Robolectric.buildActivity(
                MiniLessonsQuestionsActivity.class, intent).create();
        MiniLessonsQuestionsActivity quiz = controller.get();
        // The menu is made by hand from a PopupMenu's menu so that optionsMenu exists before the
        // quiz's questions arrive, in the order a device gives.
        quiz.onCreateOptionsMenu(new PopupMenu(quiz, quiz.viewPager).getMenu());
        // postCreate runs between start and resume, the order setup uses, because create was
        // called on its own.
        controller.start().postCreate(null).resume().visible();
        waitUntil(() -> quiz.viewPager.getAdapter() != null);
        return controller;
    }

    static void pick(MiniLessonsQuestionsActivity quiz, int question, int option) {
        // Question pages are found by their "Question: n" text, numbered from 1. option is the id
        // of the choice view to click, such as R.id.opta.
        page(quiz.viewPager, "Question: " + question).findViewById(option).performClick();
    }

    /** The result of lesson 1's quiz answered right, wrong, blank, right. */
    static MiniLessonsResultActivity submitQuiz() {
        MiniLessonsQuestionsActivity quiz = openQuiz();
        // Lesson 1 is answered a on question 1 (right), b on question 2 (wrong), nothing on
        // question 3 and d on question 4 (right). Index 4 is the SUBMIT page, which follows the
        // four question pages.
        pick(quiz, 1, R.id.opta);
        pick(quiz, 2, R.id.optb);
        pick(quiz, 4, R.id.optd);
        quiz.viewPager.setCurrentItem(4, false);
        page(quiz.viewPager, "SUBMIT").findViewById(R.id.card5).performClick();
        return follow(quiz, MiniLessonsResultActivity.class);
    }

    @Test
    public void lessonListShowsTheCacheThenTheServersLessonsAndOpensOne() {
        CategoryActivity hub = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        viewWithText(hub.getWindow().getDecorView(), hub.getString(R.string.d_lessons)).performClick();
        // The cache is saved after the hub's click but before the list screen is built, so that
        // screen's create reads one cached lesson.
        new AppHelper(hub).savePref("MiniLessonsDataSaved", "[{\"_id\":\"OQ==\",\"title\":\"Q2FjaGVk\"}]");

        ActivityController<MiniLessonsActivity> controller =
                Robolectric.buildActivity(MiniLessonsActivity.class, next(hub, MiniLessonsActivity.class)).create();
        RecyclerView grid = controller.get().lessonRecyclerView;
        // With only create run, the grid shows the one cached lesson. After start and resume, the
        // server's two lessons replace it and are saved over the cache.
        assertEquals(1, grid.getAdapter().getItemCount());
        controller.start().resume().visible();
        waitUntil(() -> grid.getAdapter().getItemCount() == 2);
        assertTrue(pref("MiniLessonsDataSaved").contains("VGhlIFdhdGVyIEN5Y2xl"));

        View card = row(grid, 1);
        // The second card shows the title and the counts of cards, questions and minutes. Each
        // must be its own view whose text matches exactly.
        for (String shown : new String[] {"The Water Cycle", "3 Cards", "4 Questions", "4 Min"}) {
            assertNotNull(shown, viewWithText(card, shown));
        }
        card.performClick();
        // Tapping the card opens the content screen with minilessonid 2, the second lesson.
        assertEquals(2, next(controller.get(), MiniLessonsContentActivity.class).getIntExtra("minilessonid", 0));
    }

    @Test
    public void lessonPagesAreFetchedCachedPagedSharedAndLeadToTheQuiz() {
        MiniLessonsContentActivity lesson = openLesson();
        assertEquals("States of Matter", lesson.getSupportActionBar().getTitle());
        assertEquals(5, lesson.viewPager.getAdapter().getCount());
        // The lesson's pages and its theme are both saved under keys that hold the lesson id 1.
        assertNotNull(pref("minilessons136"));
        assertNotNull(pref("minilessonstheme_1_36"));

        // card5 on the first page moves the pager to the next page, and the menu's counter reads
        // 2/5, counted from 1.
        page(lesson.viewPager, "States of Matter").findViewById(R.id.card5).performClick();
        assertEquals(1, lesson.viewPager.getCurrentItem());
        assertEquals("2/5", lesson.optionsMenu.findItem(R.id.pagenum).getTitle());

        // The permission is granted and a stream registered for the first media store row, so the
        // share can write its picture. Index 3 is the Gases page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The device's media store, which keeps the shared picture
        shadowOf(lesson.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), new ByteArrayOutputStream());
        lesson.viewPager.setCurrentItem(3, false);
        page(lesson.viewPager, "Gases").findViewById(R.id.share).performClick();
        Intent share = shadowOf(lesson).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Gases"));
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        // startCard leaves the pager on the last page and returns the quiz intent, which carries
        // id 1 and the lesson's title.
        Intent quiz = startCard(lesson);
        assertEquals(1, quiz.getIntExtra("minilessonid", 0));
        assertEquals("States of Matter", quiz.getStringExtra("minilessontesttitle"));
    }

    @Test
    public void lessonPagesThatFailToLoadCanBeAskedForAgain() {
        // While requests fail, the screen shows a refresh action and sets no adapter. Once
        // requests succeed, refresh loads all 5 pages.
        TestServer.failRequests(true);
        MiniLessonsContentActivity lesson = Robolectric.buildActivity(MiniLessonsContentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MiniLessonsContentActivity.class)
                        .putExtra("minilessonid", 1)).setup().get();
        waitUntil(() -> viewWithText(lesson.getWindow().getDecorView(), lesson.getString(R.string.refresh)) != null);
        assertNull(lesson.viewPager.getAdapter());

        TestServer.failRequests(false);
        viewWithText(lesson.getWindow().getDecorView(), lesson.getString(R.string.refresh)).performClick();
        waitUntil(() -> lesson.viewPager.getAdapter() != null);
        assertEquals(5, lesson.viewPager.getAdapter().getCount());
    }

    @Test
    public void quizShowsQuestionsThatArriveBeforeItsMenu() {
        // Not yet shown, so the toolbar has made no menu.
        MiniLessonsQuestionsActivity quiz = Robolectric.buildActivity(MiniLessonsQuestionsActivity.class,
                startCard(openLesson())).create().start().postCreate(null).resume().get();
        waitUntil(() -> quiz.viewPager.getAdapter() != null);
        assertNull(quiz.optionsMenu);
        assertEquals(5, quiz.viewPager.getAdapter().getCount());
    }

    @Test
    public void quizMadeAgainOnRotationKeepsTheAnswersGiven() {
        ActivityController<MiniLessonsQuestionsActivity> controller = quizFrom(openLesson());
        pick(controller.get(), 1, R.id.optb);
        pick(controller.get(), 4, R.id.optd);

        // recreate destroys and rebuilds the activity. The answers saved in youranswer are read
        // back into userAnswers, with "0" for the two questions skipped.
        controller.recreate();
        MiniLessonsQuestionsActivity quiz = controller.get();
        waitUntil(() -> quiz.viewPager.getAdapter() != null);
        assertEquals("[\"b\",\"0\",\"0\",\"d\"]", pref("youranswer"));
        assertEquals(Arrays.asList("b", "0", "0", "d"), quiz.userAnswers);
    }

    @Test
    public void quizFetchesCachesRecordsEachAnswerAndSubmits() {
        MiniLessonsQuestionsActivity quiz = openQuiz();
        assertEquals(5, quiz.viewPager.getAdapter().getCount());
        // The fetched questions are saved under miniquestionlist1_36, and each of the four answers
        // starts as "0".
        assertTrue(pref("miniquestionlist1_36").contains("V2hpY2ggc3RhdGUga2VlcHMgaXRzIG93biBzaGFwZT8"));
        assertEquals("[\"0\",\"0\",\"0\",\"0\"]", pref("youranswer"));

        // Picking c and then a on question 1 keeps only the last pick, so the array becomes a, 0,
        // b, 0.
        pick(quiz, 1, R.id.optc);
        pick(quiz, 1, R.id.opta);
        pick(quiz, 3, R.id.optb);
        assertEquals("[\"a\",\"0\",\"b\",\"0\"]", pref("youranswer"));

        quiz.viewPager.setCurrentItem(4, false);
        // The pager's 5 pages are the 4 questions plus SUBMIT, so the counter on the last page
        // reads 5/5.
        assertEquals("5/5", quiz.optionsMenu.findItem(R.id.pagenum).getTitle());
        page(quiz.viewPager, "SUBMIT").findViewById(R.id.card5).performClick();
        Intent result = next(quiz, MiniLessonsResultActivity.class);
        assertEquals(1, result.getIntExtra("minilessonid", 0));
        assertEquals("States of Matter", result.getStringExtra("minilessontesttitle"));
        // The quiz finishes itself once it has started the result screen.
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void resultScoresTheAnswersAndLeadsOn() {
        MiniLessonsResultActivity result = submitQuiz();
        // Two right answers out of four is 50 per cent, so the fail layout shows.
        assertEquals(View.VISIBLE, result.failLayout.getVisibility());
        assertEquals(View.GONE, result.passLayout.getVisibility());
        assertEquals("States of Matter", result.testName.getText().toString());

        // retry reopens lesson 1's content, and the button that opens QuestionReviewActivity
        // passes id 1. Back goes to the lesson list with FLAG_ACTIVITY_CLEAR_TASK set.
        result.findViewById(R.id.retry).performClick();
        assertEquals(1, next(result, MiniLessonsContentActivity.class).getIntExtra("minilessonid", 0));
        result.findViewById(R.id.review).performClick();
        assertEquals(1, next(result, QuestionReviewActivity.class).getIntExtra("minilessonid", 0));

        result.onBackPressed();
        Intent lessons = next(result, MiniLessonsActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, lessons.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    @Test
    public void reviewShowsEachQuestionWithTheAnswerGivenAndTheRightOne() {
        MiniLessonsResultActivity result = submitQuiz();
        result.findViewById(R.id.review).performClick();
        QuestionReviewActivity review = follow(result, QuestionReviewActivity.class);
        ViewPager pager = review.viewPager;
        assertEquals(4, pager.getAdapter().getCount());
        // The expected marks follow submitQuiz's answers in order: right, wrong, blank, right.
        String[] marks = {"Right Answer", "Wrong Answer", "Unattempted", "Right Answer"};
        for (int i = 0; i < 4; i++) {
            pager.setCurrentItem(i, false);
            View page = page(pager, "Question: " + (i + 1));
            assertEquals(marks[i], ((TextView) page.findViewById(R.id.atstatus)).getText().toString());
            assertEquals("States of Matter", ((TextView) page.findViewById(R.id.testname)).getText().toString());
        }
    }
}
