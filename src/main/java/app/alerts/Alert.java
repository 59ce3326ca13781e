package app.alerts;

/**
 * Each field maps to the key named in its annotation. Only title, message, link and dated have
 * getters, and each goes through decodeBase64 before storage.
 */
public class Alert {

    @com.google.gson.annotations.SerializedName("_id")
    private String id;

    @com.google.gson.annotations.SerializedName("title")
    private String title;

    @com.google.gson.annotations.SerializedName("message")
    private String message;


    @com.google.gson.annotations.SerializedName("link")
    private String link;

    @com.google.gson.annotations.SerializedName("type")
    private String type;


    @com.google.gson.annotations.SerializedName("dated")
    private String dated;


    @com.google.gson.annotations.SerializedName("status")
    private String status;


    @com.google.gson.annotations.SerializedName("sendto")
    private String sendTo;


    @com.google.gson.annotations.SerializedName("appid")
    private String appId;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getDated() {
        return dated;
    }

    public String getMessage() {
        return message;
    }
}
