/*
 * Fills one_image rows from a GalleryImage list. Binding decodes and strips each title, loads the
 * decoded URL with Glide and attaches a SingleImageClickListener that carries the row position.
 * categoryId and title are not used in binding. They are kept so the listener can forward them to
 * the single-image screen.
 */
package gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zaltedex.science_questions_answers.R;

import java.util.List;

/**
 * Adapter showing the images of one gallery in a RecyclerView.
 */
public class SingleImageAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<GalleryImage> images;
    public int categoryId;
    public String title;
    public AppHelper appHelper;
    public SingleImageAdapter(Context context, List<GalleryImage> images,
                              int categoryId, String title) {
        this.context = context;
        this.images = images;
        this.categoryId = categoryId;
        this.title = title;
    }

    @Override
    public int getItemCount() {
        // images must be non-null. Unlike the category adapter, there is no placeholder row.
        return images.size();
    }

    /**
     * Lint flags capturing position. The listener keeps the position from this bind, which goes
     * stale if rows are inserted or removed ahead of it without a rebind.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImageViewHolder imageHolder = (ImageViewHolder) holder;
        final GalleryImage image = images.get(position);
        String imageTitle = appHelper.stripHtml(appHelper.decodeBase64(image.getTitle()));
        imageHolder.titleView.setText(imageTitle);
        String imgUrl = appHelper.decodeBase64(image.getImage());
        Glide.with(context).load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL).override(imageHolder.image.getWidth(), imageHolder.image.getHeight()).into(imageHolder.image);
        imageHolder.image.setOnClickListener(new SingleImageClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder replaces appHelper, and binds use the latest instance.
        appHelper = new AppHelper(context);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.one_image, parent, false);
        return new ImageViewHolder(view);
    }

    /**
     * Caches the row's image and title views for reuse across binds.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView titleView;

        public ImageViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.imagetv);
            titleView = v.findViewById(R.id.titletv);
        }
    }

}
