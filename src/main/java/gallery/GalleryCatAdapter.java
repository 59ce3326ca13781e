/*
 * Fills one_gallery_cat rows from a category list. Binding decodes the title and image URL, loads
 * the image with Glide and attaches a GalleryCatClickListener. It also shows or hides a "new"
 * badge by comparing the decoded date with today. appHelper is created in onCreateViewHolder and
 * then shared by bind and by the click listener, so it must exist before either runs.
 */
package gallery;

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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Adapter showing the gallery categories, marking recently added ones as new.
 */
public class GalleryCatAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<GalleryCat> categories;
    public AppHelper appHelper;

    public GalleryCatAdapter(Context context, List<GalleryCat> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        // A null list still reports one row, and onBindViewHolder leaves that row unfilled.
        return categories != null ? categories.size() : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CatViewHolder groupViewHolder = (CatViewHolder) holder;
        if (categories != null) {
            final GalleryCat category = categories.get(position);
            String title = appHelper.stripHtml(appHelper.decodeBase64(category.getGalleryName()));
            groupViewHolder.titleView.setText(title);
            String imageUrl = appHelper.decodeBase64(category.getImage());
            Glide.with(context).load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).override(groupViewHolder.image.getWidth(), groupViewHolder.image.getHeight()).into(groupViewHolder.image);
            // Each bind attaches a fresh listener holding this row's category, so a recycled view
            // never opens the old category.
            groupViewHolder.image.setOnClickListener(new GalleryCatClickListener(this, category));
            // Both strings are parsed with the same day-only pattern, so both dates fall at
            // midnight and the difference counts whole days.
            String curDate = appHelper.formatCurrentDate("yyyy-MM-dd");
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            //fallback dates used when parsing fails
            Date cur = new Date();
            // If the created date fails to parse it stays at the current time, which is later than
            // today's midnight, so the difference is negative and the badge shows.
            Date dateCreated = new Date();
            try {
                cur = formatter.parse(curDate);
            } catch (Exception ignored) {

            }
            String created = appHelper.decodeBase64(category.getDated());
            try {
                dateCreated = formatter.parse(created);
            } catch (Exception ignored) {

            }
            //categories dated within the last 3 days get the "new" badge
            long diff = cur.getTime() - dateCreated.getTime();

            // A day is 86,400,000 ms and the division truncates. A diff of 2.5 days gives 2 and
            // the badge shows, while 3 days gives 3 and hides it. Negative diffs from future dates
            // also show it.
            long days = diff / (24 * 60 * 60 * 1000);
            if (days < 3) {
                groupViewHolder.newBadge.setVisibility(View.VISIBLE);
            } else {
                groupViewHolder.newBadge.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created here so appHelper exists before the first bind uses it.
        appHelper = new AppHelper(context);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.one_gallery_cat, parent, false);
        return new GalleryCatAdapter.CatViewHolder(view);
    }

    /**
     * Looks up the row's views once, so binds reuse the references.
     */
    public class CatViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView titleView;
        public TextView newBadge;

        public CatViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.imagetv);
            titleView = v.findViewById(R.id.titletv);
            newBadge = v.findViewById(R.id.newtv);
        }
    }
}
