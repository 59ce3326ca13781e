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

import callbacks.MiniLessonsThemeCallback;

import executors.AppExecutors;

import helpers.ReloadTimer;

import loaders.GalleryImagesLoadTask;

import network.ApiClient;

import prefs.AppPrefs;

/**
 * Runs as a WorkManager job that queues a gallery image load in the background and then decides
 * whether to request fresh mini-lesson theme data. The decision rests on new_ml_theme_time: empty
 * means no earlier load, otherwise ReloadTimer's elapsed value must exceed the reload limit from
 * resources. A reload sends the stored time through getMiniLessonsThemeNew and hands the reply to
 * MiniLessonsThemeCallback with the current epoch seconds, which that callback receives for its
 * own use.
 */
public class Mini_Lessons_Theme_Worker extends Worker {
    public Mini_Lessons_Theme_Worker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        AppPrefs appPrefs = new AppPrefs(getApplicationContext());

        // Queued on the background executor and not awaited, so it runs in parallel with the work
        // below.
        AppExecutors.getInstance().backgroundExecutor.execute(new GalleryImagesLoadTask(this,appPrefs));
        long today_sec = System.currentTimeMillis() / 1000L;


        // Reload from the server when never loaded or the stored time is too old
        if (appPrefs.getString("new_ml_theme_time").equals("")){

            reload_data_from_server();

        } else {

            // Only a value strictly above the resource limit starts a reload.
            if (ReloadTimer.elapsedSeconds(appPrefs,"new_ml_theme_time",today_sec)> getApplicationContext().getResources().getInteger(R.integer.ms_to_reload_data)) {

                reload_data_from_server();

            }
        }

        // Success does not depend on the request, which is only enqueued and completes later.
        return new ListenableWorker.Result.Success();
    }

    private void reload_data_from_server() {
        Context context = getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences appPrefs1;
        String APP_PREF_NAME = context.getResources().getString(R.string.app_name);
        // The file name is the app_name string plus a fixed suffix, opened in private mode.
        appPrefs1 = context.getSharedPreferences(APP_PREF_NAME  + "_sharedPref", Context.MODE_PRIVATE);

        // A missing key yields an empty string, which is what the API then receives.
        String theme_up_time = appPrefs1.getString("new_ml_theme_time", "");
        long today_sec = System.currentTimeMillis() / 1000L;

        ApiInterface apiInterface1 = ApiClient.getClient().create(ApiInterface.class);

        apiInterface1.getMiniLessonsThemeNew(theme_up_time).enqueue(new MiniLessonsThemeCallback(this,today_sec));


    }
}
