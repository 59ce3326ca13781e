/*
 * Runs as a WorkManager job that queues a gallery image load on the shared background executor and
 * then decides whether to fetch new mini-lesson content from the server. The value stored under
 * new_mlc_up_time drives the choice: an empty value means no earlier load, otherwise the time
 * elapsed since it is checked against a resource limit. A reload sends that stored value to the
 * API and passes the reply to MiniLessonsContentCallback together with the current epoch seconds.
 */
package com.zaltedex.science_questions_answers.minilessonsroom;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zaltedex.science_questions_answers.R;
import com.zaltedex.science_questions_answers.retrofitapi.ApiInterface;

import callbacks.MiniLessonsContentCallback;

import executors.AppExecutors;

import helpers.ReloadTimer;

import loaders.GalleryImagesLoadTask;

import network.ApiClient;

import prefs.AppPrefs;

public class Mini_Lessons_Content_New_Worker extends Worker {
    public Mini_Lessons_Content_New_Worker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        AppPrefs appPrefs = new AppPrefs(getApplicationContext());

        // The load task is queued, not awaited, so it runs alongside the freshness check below.
        AppExecutors.getInstance().backgroundExecutor.execute(new GalleryImagesLoadTask(this,appPrefs));
        long today_sec = System.currentTimeMillis() / 1000L;


        // Reload from the server when never loaded or the stored time is too old
        if (appPrefs.getString("new_mlc_up_time").equals("")){

            reload_data_from_server();

        } else {

            // Reloads only when the elapsed value is strictly greater than the limit; an equal
            // value does not trigger a request.
            if (ReloadTimer.elapsedSeconds(appPrefs,"new_mlc_up_time",today_sec)> getApplicationContext().getResources().getInteger(R.integer.ms_to_reload_data)) {

                reload_data_from_server();

            }
        }

        // Success is returned once the request is enqueued, since Retrofit's enqueue is
        // asynchronous and the callback may still be pending.
        return new ListenableWorker.Result.Success();
    }

    private void reload_data_from_server() {
        Context context = getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences appPrefs1;
        String APP_PREF_NAME = context.getResources().getString(R.string.app_name);
        appPrefs1 = context.getSharedPreferences(APP_PREF_NAME  + "_sharedPref", Context.MODE_PRIVATE);

        // The empty default means a missing key is sent to the server as an empty string.
        String new_mlc_up_time = appPrefs1.getString("new_mlc_up_time", "");
        long today_sec = System.currentTimeMillis() / 1000L;
        ApiInterface apiInterface1 = ApiClient.getClient().create(ApiInterface.class);

        apiInterface1.getMiniLessonsContent_new_Data(new_mlc_up_time).enqueue(new MiniLessonsContentCallback(this,today_sec));


    }
}
