package app.lesson;

import java.util.ArrayList;

public class LessonData {
    @o9.b_2("minilessonsthemedata")
    private ArrayList<LessonCategory> themes;
    @o9.b_2("minilessonscontentdata")
    private ArrayList<LessonContent> contents;

    /**
     * Returns the stored list itself, so changes by callers affect this object.
     */
    public ArrayList<LessonCategory> getThemes() {
        return themes;
    }

    public ArrayList<LessonContent> getContents() {
        return contents;
    }

}
