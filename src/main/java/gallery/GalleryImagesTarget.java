package gallery;

import com.zaltedex.science_questions_answers.gallery.GalleryActivity;

import java.util.List;

public class GalleryImagesTarget extends t9.a_2<List<GalleryImage>> {
    /**
     * The activity argument is ignored; nothing is stored.
     */
    public GalleryImagesTarget(GalleryActivity activity) {

    }
}
