/*
 * Gson model for a question shown in review: it uses the same keys as Question minus the image,
 * and it has a getter for the explanation. Every field is a string filled from the JSON key in its
 * @SerializedName.
 */
package app.lesson;

import com.google.gson.annotations.SerializedName;

public class ReviewQuestion {
    @SerializedName("_id")
    private String recordId;
    @SerializedName("question")
    private String question;
    @SerializedName("opta")
    private String optionA;
    @SerializedName("optb")
    private String optionB;
    @SerializedName("optc")
    private String optionC;
    @SerializedName("optd")
    private String optionD;
    @SerializedName("ans")
    private String answer;
    @SerializedName("explanation")
    private String explanation;

    public String getQuestion() {
        return question;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public String getAnswer() {
        return answer;
    }
    /**
     * The explanation text, which Question keeps but does not expose.
     */
    public String getExplanation() {
        return explanation;
    }
}
