/*
 * Holds the type List<LessonCategory> for Gson, the same list type that LessonThemeListToken
 * describes.
 */
package app.lesson;

import com.zaltedex.science_questions_answers.minilessons.MiniLessonsResultActivity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ResultThemeListToken extends TypeToken<List<LessonCategory>> {
  public ResultThemeListToken(MiniLessonsResultActivity activity) { }
}
