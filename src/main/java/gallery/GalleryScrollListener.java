package gallery;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltedex.science_questions_answers.R;
import com.zaltedex.science_questions_answers.gallery.GalleryActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;
import java.util.Objects;

/**
 * Loads the next page of gallery images once the last item of the list
 * is completely visible.
 */
public class GalleryScrollListener extends RecyclerView.OnScrollListener {

    public final GalleryActivity activity;

    public GalleryScrollListener(GalleryActivity galleryActivity) {
        this.activity = galleryActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager linearLayoutManager
                = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Pages only when no request is in flight, the previous page held at least minimum_items,
        // and the final list item is fully visible.
        if ((!activity.hasFetched) && (activity.totalItemCount
                >= activity.getResources().getInteger(R.integer.minimum_items))
                && linearLayoutManager != null)
            if (linearLayoutManager
                    .findLastCompletelyVisibleItemPosition() == activity.galleryItems.size() - 1) {
                loadNewImages();
            }
    }

    /**
     * Increments the page number and loads that page of images from the API,
     * appending them to the gallery list.
     */
    private void loadNewImages() {
        activity.loadMoreProgressBar.setVisibility(View.VISIBLE);
        // Set before the request so later scroll events cannot start a second load. Only a full
        // page in the reply clears it.
        activity.hasFetched = true;
        activity.page = activity.page + 1;
        // A fresh view model is needed for each page, because loadGalleryImages sends its request
        // only once per instance.
        activity.galleryLoader = new GalleryImagesViewModel();
        activity.galleryLoader
                .loadGalleryImages(activity.catId, activity.page).observe(activity, new Observer<List<GalleryImage>>() {
                    @Override
                    public void onChanged(@Nullable List<GalleryImage> response) {
                        // A null or empty reply keeps the previous count, so the paging check
                        // above behaves as before.
                        activity.totalItemCount = response != null
                                && response.size() > 0
                                ? response.size() : activity.totalItemCount;
                        activity.loadMoreProgressBar.setVisibility(View.GONE);
                        if (response != null) {
                            // Taken before addAll so the inserted range starts at the first new
                            // row.
                            int insertStart = activity.galleryItems.size();
                            activity.galleryItems.addAll(response);
                            activity.adapter.notifyItemRangeInserted(insertStart, response.size());
                            Objects.requireNonNull(activity.appHelper);
                            // Key example: catId 5 gives "gallerylist5_36".
                            activity.saveGalleryToPrefs(activity.galleryItems
                                    , "gallerylist" + activity.catId + "_" +
                                            36);
                        } else {
                            // A failed request gives its page back and clears hasFetched, so the
                            // next scroll to the end asks for the page again.
                            activity.page = activity.page - 1;
                            Snackbar.make(activity.findViewById(R.id.main), activity.getString(R.string.internet_connect),
                                    Snackbar.LENGTH_SHORT).show();
                        }
                        // An empty or short page leaves hasFetched true, which ends paging.
                        // If minimum_items were 10, a reply of 7 images would count as the last
                        // page.
                        activity.hasFetched = response != null && !(response.size() > 0
                                && response.size() >= activity
                                .getResources()
                                .getInteger(R.integer.minimum_items));
                    }
                });
    }
}
