package app.lesson;

import com.zaltedex.science_questions_answers.minilessons.MiniLessonsResultActivity;

import java.util.List;

/**
 * The activity argument is not kept; the class only fixes List<LessonCategory>.
 */
public class ResultThemeListToken extends t9.a_2<List<LessonCategory>> {
  public ResultThemeListToken(MiniLessonsResultActivity activity) { }
}
