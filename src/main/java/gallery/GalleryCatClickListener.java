/*
 * Launches the category screen with the decoded category id and title as intent extras.
 */
package gallery;

import android.content.Intent;
import android.view.View;

import com.zaltedex.science_questions_answers.gallery.GalleryActivity;

/**
 * Opens the GalleryActivity of the tapped gallery category.
 */
public class GalleryCatClickListener implements View.OnClickListener {

    public final GalleryCatAdapter adapter;
    public final GalleryCat category;

    public GalleryCatClickListener(GalleryCatAdapter adapter, GalleryCat category) {
        this.adapter = adapter;
        this.category = category;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, GalleryActivity.class);
        // The decoded id must be a decimal integer, or parseInt throws. adapter.appHelper is set
        // in onCreateViewHolder, which runs before any row can be tapped.
        intent.putExtra("gallerycatid", Integer.parseInt(adapter.appHelper.decodeBase64(category.getId())));
        intent.putExtra("gallerytitle", adapter.appHelper.decodeBase64(category.getGalleryName()));
        adapter.context.startActivity(intent);
    }
}
