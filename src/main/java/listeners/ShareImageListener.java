/*
 * On a click it takes the GalleryImage at the stored position and decodes its image source and
 * title. Glide then loads the decoded image as a bitmap into a new target that carries the title.
 */
package listeners;

import android.view.View;

import com.bumptech.glide.Glide;
import com.zaltedex.science_questions_answers.gallery.SingleImageActivity;

import gallery.GalleryImage;
import gallery.ShareImageTarget;

/**
 * The gallery pager's "share" button: loads the image at position as a bitmap into a
 * ShareImageTarget, which stores it and opens the share chooser.
 */
public final class ShareImageListener implements View.OnClickListener {
    public final SingleImageActivity activity;
    public final Integer position;

    public ShareImageListener(SingleImageActivity activity, Integer position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        GalleryImage image = activity.items.get(position);
        // Loading runs asynchronously; sharing happens in the target once the bitmap arrives, not
        // in this method.
        Glide.with(activity).asBitmap().load(activity.appHelper.decodeBase64(image.getImage()))
                .into(new ShareImageTarget(activity, activity.appHelper.decodeBase64(image.getTitle())));
    }
}
