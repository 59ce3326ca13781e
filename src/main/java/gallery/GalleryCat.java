/*
 * Holds one gallery category, filled by Gson from the JSON keys named in the annotations. The
 * adapter and click listener pass each value through AppHelper.decodeBase64 before use.
 */
package gallery;

import com.google.gson.annotations.SerializedName;

public class GalleryCat {

    /**
     * detail is filled by Gson but has no getter.
     */
    @SerializedName("detail")
    private String detail;

    @SerializedName("_id")
    private String id;

    @SerializedName("gallery_name")
    private String galleryName;

    @SerializedName("image")
    private String image;

    @SerializedName("dated")
    private String dated;

    public String getDated() {
        return dated;
    }

    public String getGalleryName() {
        return galleryName;
    }

    public String getImage() {
        return image;
    }

    public String getId() {
        return id;
    }
}
