package gallery;

import cb.z_2;

import java.util.List;

/**
 * Callback publishing a page of gallery images from the API.
 */
public class GalleryImagesCallback implements cb.d_2<List<GalleryImage>> {

    public final GalleryImagesViewModel owner;

    public GalleryImagesCallback(GalleryImagesViewModel galleryImagesViewModel) {
        owner = galleryImagesViewModel;
    }

    @Override
    public void a(cb.b_2<List<GalleryImage>> cb2, z_2<List<GalleryImage>> rspns) {
        // Publishes the reply body to images, which loadGalleryImages creates before sending the
        // request.
        owner.images.i(rspns.b);
    }

    /**
     * Failures are dropped, so images receives nothing for this page.
     */
    @Override
    public void b(cb.b_2<List<GalleryImage>> cb2, Throwable t) {
    }
}
