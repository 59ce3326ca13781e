package gallery;

import com.zaltedex.science_questions_answers.gallery.GalleryActivity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GalleryImagesTarget extends TypeToken<List<GalleryImage>> {
    /**
     * The activity argument is ignored; nothing is stored.
     */
    public GalleryImagesTarget(GalleryActivity activity) {

    }
}
