/*
 * Launches the single-image screen for the tapped row.
 */
package gallery;

import android.content.Intent;
import android.view.View;

import com.zaltedex.science_questions_answers.gallery.SingleImageActivity;

/**
 * Opens the tapped image in SingleImageActivity.
 */
public class SingleImageClickListener implements View.OnClickListener {

    public final SingleImageAdapter adapter;
    public final int position;

    public SingleImageClickListener(SingleImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, SingleImageActivity.class);
        // The position is the zero-based adapter position at bind time.
        intent.putExtra("position", position);
        // Uses the same gallerycatid and gallerytitle keys as GalleryCatClickListener. Here the id
        // is already an int and the title is passed as the adapter holds it.
        intent.putExtra("gallerycatid", adapter.categoryId);
        intent.putExtra("gallerytitle", adapter.title);
        adapter.context.startActivity(intent);
    }
}
