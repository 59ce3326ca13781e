/*
 * Pages through GalleryImage items as swipeable views. instantiateItem inflates
 * slidingimages_layout, fills in the title and the zoomable image, adds the view to the container
 * and returns that view as the page key. isViewFromObject matches views to keys by equality, and
 * destroyItem removes them. The page count follows the size of the images list.
 */
package gallery;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import app.core.AppHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zaltedex.science_questions_answers.R;
import com.zaltedex.science_questions_answers.galleryroom.ZoomImageView;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    public Context context;
    public List<GalleryImage> images;
    public LayoutInflater inflater;
    public AppHelper appHelper;

    public ImagePagerAdapter(Context context, List<GalleryImage> images) {
        this.context = context;
        this.images = images;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Removes the page view that instantiateItem returned for this position.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // images must be non-null. After the list changes, notifyDataSetChanged is needed for the
        // pager to see the new count.
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new AppHelper is made for each page and replaces the previous one.
        appHelper = new AppHelper(context);
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, container, false);
        final GalleryImage image = this.images.get(position);
        // The cast requires the zommimage view in the layout to be a ZoomImageView, or a
        // ClassCastException is thrown.
        ImageView imageView = (ZoomImageView) imageLayout.findViewById(R.id.zommimage);
        TextView titleView = imageLayout.findViewById(R.id.titles);
        // The title is decoded but, unlike the list adapters, not stripped of HTML.
        titleView.setText(appHelper.decodeBase64(image.getTitle()));
        String imageUrl = appHelper.decodeBase64(image.getImage());
        Glide.with(context).load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL).override(imageView.getWidth(), imageView.getHeight()).into(imageView);
        // Added at index 0 and returned, so isViewFromObject can match it by equality.
        container.addView(imageLayout, 0);
        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    /**
     * Saved state is ignored, and saveState returns null, so nothing is restored.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

}
