/*
 * getType() returns the parameterised list type, which Gson's fromJson needs to produce LessonData
 * elements rather than generic maps.
 */
package core;

import app.core.AppHelper;
import app.lesson.LessonData;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures the generic type List<LessonData> for JSON conversion. The constructor ignores its argument.
 */
public class LessonDataListToken extends TypeToken<List<LessonData>> {
    public LessonDataListToken(AppHelper apph) {
    }
}
