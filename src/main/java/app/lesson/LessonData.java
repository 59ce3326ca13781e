/*
 * Gson model of one response item that pairs a list of lesson themes with a list of lesson pages;
 * either list stays null if its key is absent.
 */
package app.lesson;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LessonData {
    @SerializedName("minilessonsthemedata")
    private ArrayList<LessonCategory> themes;
    @SerializedName("minilessonscontentdata")
    private ArrayList<LessonContent> contents;

    public ArrayList<LessonCategory> getThemes() {
        return themes;
    }

    public ArrayList<LessonContent> getContents() {
        return contents;
    }

}
