/*
 * Gson model for one alert in the server's JSON list; each field is filled from the key named in
 * its SerializedName annotation, such as "_id" for id. Only title, link, dated and message have
 * getters, and AlertsLoadObserver base64-decodes those four before storing them.
 */
package app.alerts;

import com.google.gson.annotations.SerializedName;

public class Alert {

    @SerializedName("_id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("message")
    private String message;


    @SerializedName("link")
    private String link;

    @SerializedName("type")
    private String type;


    @SerializedName("dated")
    private String dated;


    @SerializedName("status")
    private String status;


    @SerializedName("sendto")
    private String sendTo;


    @SerializedName("appid")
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
