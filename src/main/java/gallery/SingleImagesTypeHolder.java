/*
 * The same list type as GalleryImagesTypeHolder, for the single image screen; Gson reads getType()
 * to build GalleryImage elements.
 */
package gallery;

import com.zaltedex.science_questions_answers.gallery.SingleImageActivity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SingleImagesTypeHolder extends TypeToken<List<GalleryImage>> {
    /**
     * The activity argument is ignored; nothing is stored.
     */
    public SingleImagesTypeHolder(SingleImageActivity activity) {

    }
}
