/*
 * Glide target that receives a loaded bitmap and shares it. It stores the bitmap in MediaStore
 * under the title, then sends an ACTION_SEND intent with the image URI, a subject and a text with
 * a store link. It finally opens the system chooser.
 */
package gallery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.zaltedex.science_questions_answers.R;
import com.zaltedex.science_questions_answers.gallery.SingleImageActivity;

import java.io.ByteArrayOutputStream;

/**
 * Image target that shares the loaded bitmap through the system share sheet.
 */
public class ShareImageTarget extends CustomTarget<Bitmap> {

    public final SingleImageActivity activity;
    public final String title;

    public ShareImageTarget(SingleImageActivity singleImageActivity, String title) {
        this.activity = singleImageActivity;
        this.title = title;
    }

    @Override
    public void onLoadCleared(@Nullable Drawable d) {

    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
        // The pref is written before sharing is tried, so it stays "no" even if sharing fails.
        activity.appHelper.savePref("showad", "no");
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            // insertImage returns null when the insert fails. Any exception from here on is caught
            // below and the share ends without a message.
            String path = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, title, null);
            Uri imageUri = Uri.parse(path);
            if (imageUri != null) {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_STREAM, imageUri);
                // Lets the receiving app write to the shared image URI.
                share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " App : " + title);
                // The text joins the title, the app name and a Play Store link built from this
                // app's package name.
                share.putExtra(Intent.EXTRA_TEXT,
                        title + " \n" +
                                "From " + activity.getString(R.string.app_name) +
                                " App-\n https://play.google.com/store/apps/details?id="
                                + activity.getApplicationContext().getPackageName() + "\n");
                share.setType("image/*");
                activity.
                        startActivity(Intent.createChooser(share, "Share Now!"));
            }
        } catch (Exception e) {
            // Exceptions are swallowed, so a failed share leaves no trace for the user.
            e.toString();
        }
    }

}
