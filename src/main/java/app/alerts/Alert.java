package app.alerts;

/**
 * Each field maps to the key named in its annotation. Only title, message, link and dated have
 * getters, and each goes through decodeBase64 before storage.
 */
public class Alert {

    @o9.b_2("_id")
    private String id;

    @o9.b_2("title")
    private String title;

    @o9.b_2("message")
    private String message;


    @o9.b_2("link")
    private String link;

    @o9.b_2("type")
    private String type;


    @o9.b_2("dated")
    private String dated;


    @o9.b_2("status")
    private String status;


    @o9.b_2("sendto")
    private String sendTo;


    @o9.b_2("appid")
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
