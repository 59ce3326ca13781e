package gallery;

import com.zaltedex.science_questions_answers.gallery.SingleImageActivity;

import java.util.List;

public class SingleImagesTarget extends t9.a_2<List<GalleryImage>> {
    /**
     * The activity argument is ignored; nothing is stored.
     */
    public SingleImagesTarget(SingleImageActivity activity) {

    }
}
