package app.lesson;

/**
 * recordId and minilessonId are boxed Integers, so an absent value stays null. Text and style
 * values stay raw Strings.
 */
public class LessonContent {
    @o9.b_2("_id")
    private Integer recordId;
    @o9.b_2("minilessonid")
    private Integer minilessonId;
    @o9.b_2("title")
    private String title;
    @o9.b_2("description")
    private String description;
    @o9.b_2("image")
    private String image;
    @o9.b_2("headingcolor")
    private String headingColor;
    @o9.b_2("headingsize")
    private String headingSize;
    @o9.b_2("descolor")
    private String descColor;
    @o9.b_2("dessize")
    private String descSize;
    @o9.b_2("bgcolor")
    private String bgColor;
    @o9.b_2("dividerimg")
    private String dividerImage;
    @o9.b_2("align")
    private String align;
    @o9.b_2("gravity")
    private String gravity;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
