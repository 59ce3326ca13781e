package app.lesson;

/**
 * Every field here, including _id and themid, is a String. LessonAdapter decodes each one before
 * use, and LessonOpenListener parses the decoded recordId as an int.
 */
public class LessonTheme {
    @o9.b_2("_id")
    private String recordId;
    @o9.b_2("title")
    private String title;
    @o9.b_2("description")
    private String description;
    @o9.b_2("img")
    private String img;
    @o9.b_2("cardbg")
    private String cardBg;
    @o9.b_2("textcolor")
    private String textColor;
    @o9.b_2("themid")
    private String themeId;
    @o9.b_2("performance")
    private String performance;
    @o9.b_2("cardcount")
    private String cardCount;
    @o9.b_2("qucount")
    private String questionCount;
    @o9.b_2("timeneed")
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
