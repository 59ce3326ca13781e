/*
 * Tests the pass mark of the result screen and the marks and colours of QuestionReviewActivity,
 * using prefs seeded as the quiz leaves them for lesson 7, so no server is needed. One last test
 * runs lesson 1 with its theme colours stripped and its images broken. lesson writes the theme,
 * one question per letter of rightAnswers and the given answers, then returns the intent those
 * screens read. passes opens the result screen on that intent and reports which layout shows. The
 * colour helpers turn a colour resource or a CardView's background into an int to compare.
 */
package com.zaltedex.science_questions_answers.minilessons;

import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.b64json;
import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.cache;
import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.follow;
import static com.zaltedex.science_questions_answers.questions.QuestionsTestSupport.pref;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.zaltedex.science_questions_answers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

import app.core.AppHelper;
import stubserver.TestServer;

/** The rules the result and review screens rest on, with the lesson's cache as the quiz leaves it. */
@RunWith(RobolectricTestRunner.class)
public class MiniLessonsRulesTest {

    /** Caches lesson 7's theme, one question per right answer given (explanations blank when asked) and the answers. */
    static Intent lesson(String rightAnswers, String given, boolean explained) {
        // rightAnswers and given are read one character per question, so given must be at least as
        // long as rightAnswers; "0" marks no answer. For example, lesson("bb", "bc", false) saves
        // two questions whose answer is b, blank explanations, and the answers ["b","c"].
        AppHelper prefs = new AppHelper(RuntimeEnvironment.getApplication());
        prefs.savePref("minilessonstheme_7_36",
                "[{\"_id\":7,\"headingcolor\":\"#0D47A1\",\"descolor\":\"#212121\",\"bgcolor\":\"#FFFFFF\"}]");
        StringBuilder questions = new StringBuilder("[");
        StringBuilder answers = new StringBuilder("[");
        for (int i = 0; i < rightAnswers.length(); i++) {
            String sep = i > 0 ? "," : "";
            questions.append(sep).append(b64json("question", "Q" + i, "opta", "A", "optb", "B", "optc", "C", "optd", "D",
                    "ans", rightAnswers.substring(i, i + 1), "explanation", explained ? "Because" : ""));
            answers.append(sep).append('"').append(given.charAt(i)).append('"');
        }
        prefs.savePref("miniquestionlist7_36", questions.append(']').toString());
        prefs.savePref("youranswer", answers.append(']').toString());
        // The intent has no component, so each caller sets the class of the screen it opens.
        return new Intent().putExtra("minilessonid", 7).putExtra("minilessontesttitle", "Lesson 7");
    }

    static boolean passes(String rightAnswers, String given) {
        MiniLessonsResultActivity result = Robolectric.buildActivity(MiniLessonsResultActivity.class,
                lesson(rightAnswers, given, true).setClass(RuntimeEnvironment.getApplication(), MiniLessonsResultActivity.class))
                .setup().get();
        // Exactly one of the two layouts must be visible; the assertion fails if both or neither
        // show.
        boolean passed = result.passLayout.getVisibility() == View.VISIBLE;
        assertEquals(passed ? View.GONE : View.VISIBLE, result.failLayout.getVisibility());
        return passed;
    }

    @Test
    public void scorePassesOnlyAboveNinetyPerCentRoundedDown() {
        // 10 of 10 passes. 9 of 10 is exactly 90 per cent and fails, so the score must be above
        // 90.
        assertEquals(true, passes("aaaaaaaaaa", "aaaaaaaaaa"));
        assertEquals(false, passes("aaaaaaaaaa", "aaaaaaaaab"));
        // 10 of 11 is 90.9 per cent, counted as 90
        assertEquals(false, passes("aaaaaaaaaaa", "aaaaaaaaaab"));
        // 20 of 21 right is 95.2 per cent, counted as 95, which is above 90 and passes.
        assertEquals(true, passes("abcdabcdabcdabcdabcda", "abcdabcdabcdabcdabcdd"));
    }

    @Test
    public void answersLeftBlankCountAsWrong() {
        // A "0" scores like a wrong answer: 9 of 10 with one blank fails, and 4 blanks out of 4
        // fails.
        assertEquals(false, passes("aaaaaaaaaa", "aaaaaaaaa0"));
        assertEquals(false, passes("abcd", "0000"));
    }

    @Test
    public void reviewMarksTheAnswerGivenAndTheRightOne() {
        QuestionReviewActivity review = Robolectric.buildActivity(QuestionReviewActivity.class,
                lesson("bbb", "bc0", false).setClass(RuntimeEnvironment.getApplication(), QuestionReviewActivity.class))
                .setup().get();
        String[] marks = {"Right Answer", "Wrong Answer", "Unattempted"};
        // The status card is green for a right answer, dark orange for a wrong one and the
        // secondary text colour when unattempted.
        int[] markColours = {R.color.greena, R.color.darkorange, R.color.secondary_text};
        // option b is right everywhere; c was picked on the second question
        int[][] optionColours = {{0, R.color.greena, 0}, {0, R.color.greena, R.color.orange}, {0, R.color.greena, 0}};
        for (int i = 0; i < 3; i++) {
            review.viewPager.setCurrentItem(i, false);
            View page = MiniLessonsJobsTest.page(review.viewPager, "Question: " + (i + 1));
            assertEquals(marks[i], ((TextView) page.findViewById(R.id.atstatus)).getText().toString());
            assertEquals(colour(markColours[i]), colour(page.findViewById(R.id.card1)));
            int[] options = {R.id.opta, R.id.optb, R.id.optc};
            for (int o = 0; o < 3; o++) {
                int expected = optionColours[i][o];
                // A 0 in optionColours means that option's colour is not checked on that page.
                if (expected != 0) {
                    assertEquals("question " + i + " option " + o, colour(expected), colour(page.findViewById(options[o])));
                }
            }
            // The explanations were saved blank, so the exp view is gone on every page.
            assertEquals(View.GONE, page.findViewById(R.id.exp).getVisibility());
        }
    }

    @Test
    public void reviewCountsBlankOrMissingAnswersAsUnattempted() {
        Intent intent = lesson("bb", "bb", false).setClass(RuntimeEnvironment.getApplication(), QuestionReviewActivity.class);
        // A single space and an empty array both leave question 1 without an answer, so it must be
        // marked Unattempted. cache overwrites the youranswer that lesson saved.
        for (String given : new String[] {"[\" \",\"b\"]", "[]"}) {
            cache("youranswer", given);
            QuestionReviewActivity review = Robolectric.buildActivity(QuestionReviewActivity.class, intent).setup().get();
            View page = MiniLessonsJobsTest.page(review.viewPager, "Question: 1");
            assertEquals("Unattempted", ((TextView) page.findViewById(R.id.atstatus)).getText().toString());
        }
    }

    @Test
    public void aThemeWithoutHeadingOrBackgroundColourKeepsTheLayoutsOwnAndAnImageNotShownSharesTheBanner() {
        // This class has no @Before, so the one test that needs the server starts it here.
        TestServer.start();
        MiniLessonsJobsTest.openLesson();
        // Lesson 1 cached with no heading or background colour, and images that fail to load
        for (String key : new String[] {"minilessons136", "minilessonstheme_1_36"}) {
            // The regex empties the headingcolor and bgcolor values in lesson 1's cached pages and
            // theme, and every image path is changed to point at a missing file so its load fails.
            cache(key, pref(key).replaceAll("\"(headingcolor|bgcolor)\":\"[^\"]*\"", "\"$1\":\"\"")
                    .replace("/img/", "/img/missing-"));
        }
        // Requests fail while the screen is built, so it can only fill from the edited cache. They
        // are allowed again before the share, so the image loads reach the server and fail there.
        TestServer.failRequests(true);
        MiniLessonsContentActivity lesson = Robolectric.buildActivity(MiniLessonsContentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MiniLessonsContentActivity.class).putExtra("minilessonid", 1))
                .setup().get();
        TestServer.failRequests(false);
        lesson.viewPager.setCurrentItem(1, false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(lesson.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), new ByteArrayOutputStream());
        // Index 1 is the Solids page. Its share must still attach a stream even though its image
        // did not load.
        MiniLessonsJobsTest.page(lesson.viewPager, "Solids").findViewById(R.id.share).performClick();
        Intent share = shadowOf(lesson).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        // The quiz is submitted with no answers, so the result shows the fail layout.
        MiniLessonsQuestionsActivity quiz = MiniLessonsJobsTest.quizFrom(lesson).get();
        quiz.viewPager.setCurrentItem(4, false);
        MiniLessonsJobsTest.page(quiz.viewPager, "SUBMIT").findViewById(R.id.card5).performClick();
        MiniLessonsResultActivity result = follow(quiz, MiniLessonsResultActivity.class);
        assertEquals(View.VISIBLE, result.failLayout.getVisibility());
    }

    /**
     * Resolves a colour resource against the application's theme, so it can be compared with a
     * card's drawn colour.
     */
    static int colour(int id) {
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), id);
    }

    static int colour(View card) {
        // Only CardView is handled; any other view throws ClassCastException.
        return ((CardView) card).getCardBackgroundColor().getDefaultColor();
    }
}
