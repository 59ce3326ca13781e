/*
 * Gson model for one question item. SerializedName maps the short JSON keys to fields;
 * QuestionAdapter passes the id, subcategory, question and answer through decodeBase64 before use.
 */
package app.questions;

import com.google.gson.annotations.SerializedName;

/**
 * POJO mapping to an Question API item ( within response data )
 *
 */
public class Question {
    @SerializedName("_id")
    private String id;

    @SerializedName("subcatid")
    private String subcatId;

    @SerializedName("qu")
    private String question;

    @SerializedName("ans")
    private String answer;

    @SerializedName("imglink")
    private String imageLink;

    public String getAnswer() {
        return answer;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getQuestion() {
        return question;
    }

    public String getSubcatId() {
        return subcatId;
    }


    public String getId() {
        return id;
    }



}
