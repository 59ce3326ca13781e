/*
 * Gson model for one theme card in the list that LessonAdapter shows. Every field is a string, and
 * those read here hold Base64 text that the adapter or LessonOpenListener decodes.
 */
package app.lesson;

import com.google.gson.annotations.SerializedName;

public class LessonTheme {
    @SerializedName("_id")
    private String recordId;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("img")
    private String img;
    @SerializedName("cardbg")
    private String cardBg;
    @SerializedName("textcolor")
    private String textColor;
    @SerializedName("themid")
    private String themeId;
    @SerializedName("performance")
    private String performance;
    @SerializedName("cardcount")
    private String cardCount;
    @SerializedName("qucount")
    private String questionCount;
    /**
     * Seconds. LessonAdapter shows this as whole minutes and treats the text "null" as missing.
     */
    @SerializedName("timeneed")
    private String timeNeeded;

    public String getTitle() {
        return title;
    }

    public String getCardCount() {
        return cardCount;
    }

    public String getQuestionCount() {
        return questionCount;
    }

    public String getTimeNeeded() {
        return timeNeeded;
    }

    public String getImage() {
        return img;
    }

    public String getRecordId() {
        return recordId;
    }
}
