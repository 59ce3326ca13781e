/*
 * Keeps the generic type List<ReviewQuestion> so Gson can read a JSON array into it.
 */
package app.lesson;

import com.zaltedex.science_questions_answers.minilessons.QuestionReviewActivity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ReviewQuestionListToken extends TypeToken<List<ReviewQuestion>> {
    public ReviewQuestionListToken(QuestionReviewActivity activity) { }
}
