/*
 * Keeps the position of the page it was bound to; on a click it sets the pager to that position
 * plus one, so a button on page 2 moves to page 3.
 */
package listeners;

import android.view.View;

import com.zaltedex.science_questions_answers.gallery.SingleImageActivity;

/**
 * The gallery pager's "next" button: moves to the image after position.
 */
public final class NextImageListener implements View.OnClickListener {
    public final SingleImageActivity activity;
    public final Integer position;

    public NextImageListener(SingleImageActivity activity, Integer position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(position + 1);
    }
}
