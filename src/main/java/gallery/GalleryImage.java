package gallery;

import com.google.gson.annotations.SerializedName;

/**
 * A gallery image as returned by the API.
 */
public class GalleryImage {

    /**
     * id is kept but has no getter. Title and image come Base64-encoded.
     */
    @SerializedName("_id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
