/*
 * Gson model for one page of a mini lesson, filled from the keys named in @SerializedName;
 * minilessonId ties the page to its lesson. Only title, description and image have getters, and
 * ImageShareListener strips HTML from the first two before sharing.
 */
package app.lesson;

import com.google.gson.annotations.SerializedName;

public class LessonContent {
    @SerializedName("_id")
    private Integer recordId;
    @SerializedName("minilessonid")
    private Integer minilessonId;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("image")
    private String image;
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
