/*
 * Gson model for one mini-lesson theme, as listed in LessonData, with each field filled from the
 * JSON key named in its @SerializedName. Unlike LessonTheme, the id is an Integer. Colours, sizes,
 * alignment and gravity are kept as raw strings, and a field whose key is absent stays null.
 * Getters expose the text, the images, the styling, the id, the image type and the question count.
 */
package app.lesson;

import com.google.gson.annotations.SerializedName;

public class LessonCategory {
    @SerializedName("_id")
    private Integer id;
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
    private Integer themeId;
    @SerializedName("headingcolor")
    private String headingColor;
    @SerializedName("headingsize")
    private String headingSize;
    @SerializedName("descolor")
    private String descColor;
    @SerializedName("dessize")
    private String descSize;
    @SerializedName("bgcolor")
    private String bgColor;
    @SerializedName("dividerimg")
    private String dividerImage;
    @SerializedName("align")
    private String align;
    @SerializedName("gravity")
    private String gravity;
    @SerializedName("imagetype")
    private String imageType;
    /**
     * Held as a string here, not as a number.
     */
    @SerializedName("qucount")
    private String questionCount;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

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
