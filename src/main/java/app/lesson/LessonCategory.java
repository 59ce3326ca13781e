package app.lesson;

/**
 * Uses the same _id and themid keys as LessonTheme, but holds them as boxed Integers. An absent
 * value stays null, and unboxing it to int throws NullPointerException.
 */
public class LessonCategory {
    @o9.b_2("_id")
    private Integer id;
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
    private Integer themeId;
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
    @o9.b_2("imagetype")
    private String imageType;
    @o9.b_2("qucount")
    private String questionCount;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Sizes, colors, alignment and gravity come back as raw strings, and any parsing is left to
     * the caller.
     */
    public String getHeadingSize() {
        return headingSize;
    }

    public String getHeadingColor() {
        return headingColor;
    }

    public String getImage() {
        return img;
    }

    public String getDividerImage() {
        return dividerImage;
    }

    public String getGravity() {
        return gravity;
    }

    public String getAlign() {
        return align;
    }

    public String getDescSize() {
        return descSize;
    }

    public String getDescColor() {
        return descColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    /**
     * Returns the boxed id, so callers needing an int must check for null first.
     */
    public Integer getId() {
        return id;
    }

    public String getImageType() {
        return imageType;
    }

    public String getQuestionCount() {
        return questionCount;
    }
}
