package gallery;

/**
 * A gallery image as returned by the API.
 */
public class GalleryImage {

    /**
     * id is kept but has no getter. Title and image come Base64-encoded.
     */
    @o9.b_2("_id")
    private String id;
    @o9.b_2("title")
    private String title;
    @o9.b_2("image")
    private String image;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
