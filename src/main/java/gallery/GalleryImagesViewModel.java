package gallery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zaltedex.science_questions_answers.retrofitapi.ApiInterface;

import java.util.List;

/**
 * Holds the images of one page of a gallery category.
 */
public class GalleryImagesViewModel extends ViewModel {
    /**
     * Live data of the loaded images
     */
    public MutableLiveData<List<GalleryImage>> images;

    /**
     * Call to API to get the images based on category
     * @param catId  Category ID
     * @param page  Page is responsible to get the page one by one
     * @return live data receiving the images of the page
     */
    public LiveData<List<GalleryImage>> loadGalleryImages(int catId, Integer page) {
        // Only the first call per instance sends a request. Later calls return the same data even
        // with a different catId or page, so callers use one instance per page.
        if (images == null) {
            images = new MutableLiveData<>();
            network.RetrofitClient.getClient()
                    .create(ApiInterface.class).getGalleryData(catId, page).enqueue(new GalleryImagesCallback(this));
        }
        return images;
    }
}
