package app.lesson;

/**
 * Like Question but without the img key, and it exposes the explanation. All values are Strings.
 */
public class ReviewQuestion {
    @o9.b_2("_id")
    private String recordId;
    @o9.b_2("question")
    private String question;
    @o9.b_2("opta")
    private String optionA;
    @o9.b_2("optb")
    private String optionB;
    @o9.b_2("optc")
    private String optionC;
    @o9.b_2("optd")
    private String optionD;
    @o9.b_2("ans")
    private String answer;
    @o9.b_2("explanation")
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
    public String getExplanation() {
        return explanation;
    }
}
