/*
 * Gson fills the private fields by their JSON keys, and the annotations map the server's names
 * onto them: title becomes question, msg becomes answer and img becomes imageUrl.
 */
package facts;

import com.google.gson.annotations.SerializedName;

/**
 * A fact as returned by facts_api.php. Getters return raw strings, which callers decode with
 * decodeBase64. id has no getter.
 */
public class Fact {

    @SerializedName("_id")
    private String id;

    @SerializedName("title")
    private String question;

    @SerializedName("msg")
    private String answer;

    @SerializedName("img")
    private String imageUrl;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
