package app.lesson;

import com.zaltedex.science_questions_answers.minilessons.QuestionReviewActivity;

import java.util.List;

/**
 * The activity argument is not kept; the class only fixes List<ReviewQuestion>.
 */
public class ReviewQuestionListToken extends t9.a_2<List<ReviewQuestion>> {
    public ReviewQuestionListToken(QuestionReviewActivity activity) { }
}
