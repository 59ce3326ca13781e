/*
 * Gives Gson the runtime type List<GalleryImage> through getType(), so the gallery's JSON parses
 * into GalleryImage objects.
 */
package gallery;

import com.zaltedex.science_questions_answers.gallery.GalleryActivity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GalleryImagesTypeHolder extends TypeToken<List<GalleryImage>> {
    /**
     * The activity argument is ignored; nothing is stored.
     */
    public GalleryImagesTypeHolder(GalleryActivity activity) {

    }
}
