/*
 * Passing getType() of an instance to Gson yields a list whose elements are LessonTheme objects,
 * not generic maps.
 */
package core;

import app.core.AppHelper;
import app.lesson.LessonTheme;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures the generic type List<LessonTheme> for JSON conversion. The constructor ignores its argument.
 */
public class LessonThemeListToken extends TypeToken<List<LessonTheme>> {
    public LessonThemeListToken(AppHelper apph) {
    }
}
