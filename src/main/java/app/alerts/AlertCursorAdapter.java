/*
 * Binds each row of an alerts table cursor to a list item. The item shows the title, the message
 * with HTML stripped, a new badge when status is "live", a preview image and two click handlers. A
 * YouTube link gets its video thumbnail and a visible play button through loadYoutubeThumbnail,
 * any other link is loaded by Glide as an image, and a missing link hides the image. The
 * share_alert view shares the alert, while the shareit view opens a delete confirmation through
 * ActionClickListener with the row's _id. Those listeners read the context field to show dialogs
 * and start activities.
 */
package app.alerts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zaltedex.science_questions_answers.R;

import app.core.AppHelper;
import app.lesson.ImageShareListener;

public class AlertCursorAdapter extends ResourceCursorAdapter {
    public AppHelper textHelper;
    public Context context;

    public AlertCursorAdapter(Context context, int layout, Cursor cursor, int flags) {
        super(context, layout, cursor, flags);
        this.context = context;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        textHelper = new AppHelper(context);
        String title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
        String message = cursor.getString(cursor.getColumnIndexOrThrow("message"));
        String link = cursor.getString(cursor.getColumnIndexOrThrow("link"));
        // link2 repeats the read of link, but a null column becomes "", so the checks below see an
        // empty string rather than null.
        String link2 = link != null ? cursor.getString(cursor.getColumnIndexOrThrow("link")) : "";
        int alertId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
        TextView titleText = view.findViewById(R.id.title_text);
        TextView detailText = view.findViewById(R.id.detail_text);
        TextView newText = view.findViewById(R.id.newtext);
        ImageView imageView = view.findViewById(R.id.imageview);
        ImageView playButton = view.findViewById(R.id.playbutton);
        // The play button is hidden at the start of every bind because list rows are recycled;
        // only the YouTube path shows it again.
        playButton.setVisibility(View.GONE);
        titleText.setText(title);
        // Prefixing "" turns a null message into the text "null" instead of passing null to
        // stripHtml.
        detailText.setText(textHelper.stripHtml("" + message));
        String status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
        if (status != null && status.equals("live")) {
            newText.setVisibility(View.VISIBLE);
        } else {
            newText.setVisibility(View.GONE);
        }
        // The literal text "null" also counts as no link.
        if (link2 == null || link2.equals("") || link2.equals("null")) {
            imageView.setVisibility(View.GONE);
        } else {
            // The youtube.com check runs first, and youtu.be short links go to the second branch
            // with their own prefix to strip.
            if (link2.contains("https://www.youtube.com/")) {
                loadYoutubeThumbnail(link2, "https://www.youtube.com/watch?v=", imageView, playButton);
            } else if (link2.contains("https://youtu.be/")) {
                loadYoutubeThumbnail(link2, "https://youtu.be/", imageView, playButton);
            } else {
                // Non-YouTube links are loaded directly as images, with the placeholder drawable
                // shown until the load ends.
                Glide.with(context).asDrawable().load(link2).diskCacheStrategy(DiskCacheStrategy.ALL).override(imageView.getWidth(), imageView.getHeight())
                        .placeholder(context.getResources().getDrawable(R.drawable.place_holder_a)).into(imageView);
                playButton.setVisibility(View.GONE);
            }
            imageView.setVisibility(View.VISIBLE);
        }
        ImageView shareView = view.findViewById(R.id.shareit);
        view.findViewById(R.id.share_alert).setOnClickListener(new ImageShareListener(this, title, message, link2));
        shareView.setOnClickListener(new ActionClickListener(this, alertId));
    }

    /**
     * Builds the thumbnail URL by removing the given prefix from the link and cutting at the first
     * ?, & or #, then shows the play button and loads the thumbnail into imageView.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void loadYoutubeThumbnail(String link2, String watchPrefix, ImageView imageView, ImageView playButton) {
        String thumbUrl = "https://img.youtube.com/vi/" + link2.replace(watchPrefix, "").split("[?&#]")[0] + "/sddefault.jpg";
        playButton.setVisibility(View.VISIBLE);
        Glide.with(context).load(thumbUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL).override(imageView.getWidth(), imageView.getHeight())
                .placeholder(context.getResources().getDrawable(R.drawable.place_holder_a)).into(imageView);
    }
}
