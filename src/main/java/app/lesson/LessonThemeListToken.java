package app.lesson;

import com.zaltedex.science_questions_answers.minilessons.MiniLessonsQuestionsActivity;

import java.util.List;

/**
 * The activity argument is not kept; the class only fixes List<LessonCategory>.
 */
public class LessonThemeListToken extends t9.a_2<List<LessonCategory>> {
  public LessonThemeListToken(MiniLessonsQuestionsActivity activity) { }
}
