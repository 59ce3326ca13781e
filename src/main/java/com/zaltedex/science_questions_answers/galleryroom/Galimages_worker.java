/*
 * Background job that refreshes gallery images in the same way as the category worker, keyed on
 * "gal_img_up_time". It queues a GalleryImagesLoadTask, then checks whether that timestamp is
 * missing or older than ms_to_reload_data. If so, it builds a request for images using the stored
 * timestamp. It sends the request, with ImagesResponseHandler, only when some network reports
 * itself connected. doWork returns success at once; it does not wait for the task or the request.
 */
package com.zaltedex.science_questions_answers.galleryroom;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zaltedex.science_questions_answers.R;
import com.zaltedex.science_questions_answers.retrofitapi.ApiInterface;

import background.ReloadTimer;

import helpers.AppPrefs;

import actions.GalleryImagesLoadTask;

import java.util.List;

import gallery.GalleryImage;
import gallery.ImagesResponseHandler;

import network.RetrofitClient;

import retrofit2.Call;

import executors.AppExecutors;

public class Galimages_worker extends Worker {


    @NonNull
    @Override
    public Result doWork() {


        AppPrefs appPrefs = new AppPrefs(getApplicationContext());
        AppExecutors.getInstance().executor.execute(new GalleryImagesLoadTask(this,appPrefs));

        // Seconds since the epoch, the unit ReloadTimer.elapsed is given; for example 12,345 ms
        // becomes 12.
        long nowSeconds = System.currentTimeMillis() / 1000L;
        if (appPrefs.getString("gal_img_up_time").equals("")
                ||
                ReloadTimer.elapsed(appPrefs,"gal_img_up_time", nowSeconds) > getApplicationContext().getResources().getInteger(R.integer.ms_to_reload_data)
        ) {


            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            long requestSeconds = System.currentTimeMillis() / 1000L;
            ApiInterface apiInterface = RetrofitClient.getInstance().create(ApiInterface.class);
            // The timestamp is read straight from the private preferences file named after the
            // app_name resource plus "_sharedPref", defaulting to the empty string when the key is
            // absent.
            Call<List<GalleryImage>> call = apiInterface.getGal_images(getApplicationContext().getSharedPreferences(getApplicationContext().getResources().getString(R.string.app_name) + "_sharedPref", Context.MODE_PRIVATE).getString("gal_img_up_time", ""));
            // Starts false and turns true only at the first network found in CONNECTED state; a
            // null manager or a null network array leaves it false, so no request is sent.
            boolean isDeviceOnline =false;
            ConnectivityManager connMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connMgr != null) {
                NetworkInfo[] networkInfoAllNetworks = connMgr.getAllNetworkInfo();
                if (networkInfoAllNetworks != null) {
                    for (NetworkInfo tempNetworkInfo : networkInfoAllNetworks) {
                        if (tempNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                            isDeviceOnline = true;
                            break;
                        }
                    }
                }
            }
            if (isDeviceOnline) {

                // The handler gets this worker and the request start time in seconds; unlike the
                // category worker, no preferences object is passed.
                call.enqueue(new ImagesResponseHandler(this, requestSeconds));
            }

        }



        return Result.success();

    }

    public Galimages_worker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

}
