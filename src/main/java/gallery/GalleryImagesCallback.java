package gallery;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Callback publishing a page of gallery images from the API.
 */
public class GalleryImagesCallback implements Callback<List<GalleryImage>> {

    public final GalleryImagesViewModel owner;

    public GalleryImagesCallback(GalleryImagesViewModel galleryImagesViewModel) {
        owner = galleryImagesViewModel;
    }

    @Override
    public void onResponse(Call<List<GalleryImage>> call, Response<List<GalleryImage>> response) {
        // Publishes the reply body to images, which loadGalleryImages creates before sending the
        // request.
        owner.images.setValue(response.body());
    }

    /**
     * A failure publishes null, as a reply without a body does.
     */
    @Override
    public void onFailure(Call<List<GalleryImage>> call, Throwable t) {
        owner.images.setValue(null);
    }
}
