/*
 * Links the review-info request to the review flow. When the request task succeeds, its ReviewInfo
 * is passed, together with the stored activity, to the stored ReviewManager.
 */
package core;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Receives the answer to the in-app review request. On success it launches the review flow; a failure, such as a
 * missing Play Store, is ignored.
 */
public class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    private final Activity activity;
    private final ReviewManager manager;

    public ReviewFlowListener(Activity activity, ReviewManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            // getResult is called only after isSuccessful, because on a failed task it throws
            // instead of returning the info.
            manager.launchReviewFlow(activity, task.getResult());
        }
    }
}
