package gallery;

/**
 * Getters return raw strings, which callers decode with decodeBase64. detail has no getter.
 */
public class GalleryCat {

    @o9.b_2("detail")
    private String detail;

    @o9.b_2("_id")
    private String id;

    @o9.b_2("gallery_name")
    private String galleryName;

    @o9.b_2("image")
    private String image;

    @o9.b_2("dated")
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
