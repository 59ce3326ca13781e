/*
 * Background job that refreshes gallery categories. It first queues a DataLoadTask with the stored
 * preferences. Then it checks "galcat_up_time": if none is saved, or ReloadTimer reports more
 * elapsed time than the ms_to_reload_data resource, it requests categories from the API using that
 * saved value. The reply goes to CategoryResponseHandler. Both the task and the call are
 * asynchronous, so doWork reports success without waiting for either.
 */
package com.zaltedex.science_questions_answers.galleryroom;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zaltedex.science_questions_answers.R;
import com.zaltedex.science_questions_answers.retrofitapi.ApiInterface;

import background.DataLoadTask;
import background.ReloadTimer;

import helpers.AppPrefs;

import java.util.List;

import gallery.CategoryResponseHandler;
import gallery.GalleryCategory;

import network.RetrofitClient;

import retrofit2.Call;

import executors.AppExecutors;

public class GalCat_worker extends Worker {


    @NonNull
    @Override
    public Result doWork() {



        AppPrefs appPrefs = new AppPrefs(getApplicationContext());
        AppExecutors.getInstance().executor.execute(new DataLoadTask(this,appPrefs));


        // Whole seconds: for example 12,345 ms becomes 12 s, the unit passed to
        // ReloadTimer.elapsed.
        long nowSeconds = System.currentTimeMillis() / 1000L;
        if (appPrefs.getString("galcat_up_time").equals("")
                ||
                ReloadTimer.elapsed(appPrefs,"galcat_up_time", nowSeconds) > getApplicationContext().getResources().getInteger(R.integer.ms_to_reload_data)
        ) {
            AppPrefs appPrefs2 = new AppPrefs(getApplicationContext());
            // Captured before the call is sent, so the handler receives the moment the request
            // started, not when the reply arrived.
            long requestSeconds = System.currentTimeMillis() / 1000L;
            ApiInterface apiInterface = RetrofitClient.getInstance().create(ApiInterface.class);
            Call<List<GalleryCategory>> call = apiInterface.getGalleryCatData(appPrefs2.getString("galcat_up_time"));
            // When offline nothing is sent and the timestamp stays unchanged, so the next run
            // checks again.
            if (appPrefs2.isOnline()) {
                call.enqueue(new CategoryResponseHandler(this,appPrefs2, requestSeconds));
            }

        }



        return Result.success();

    }

    public GalCat_worker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

}
