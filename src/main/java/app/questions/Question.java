package app.questions;

/**
 * POJO mapping to an Question API item ( within response data )
 *
 */
public class Question {
    /**
     * QuestionAdapter Base64-decodes id, subcatId, question and answer before use. The imageLink
     * field is never decoded there.
     */
    @o9.b_2("_id")
    private String id;

    @o9.b_2("subcatid")
    private String subcatId;

    @o9.b_2("qu")
    private String question;

    @o9.b_2("ans")
    private String answer;

    @o9.b_2("imglink")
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
