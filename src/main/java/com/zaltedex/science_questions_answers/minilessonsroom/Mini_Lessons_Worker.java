/*
 * Runs as a WorkManager job that starts a DataLoadTask on the background executor and then decides
 * whether to fetch mini-lesson data again. The value under new_ml_up_time decides: empty triggers
 * a load, otherwise ReloadTimer's elapsed value must exceed the resource limit. Unlike its sibling
 * workers, the reload reads the stored time through AppPrefs and passes that AppPrefs object to
 * MiniLessonsCallback as well.
 */
package com.zaltedex.science_questions_answers.minilessonsroom;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.zaltedex.science_questions_answers.R;
import com.zaltedex.science_questions_answers.retrofitapi.ApiInterface;

import callbacks.MiniLessonsCallback;

import executors.AppExecutors;

import helpers.DataLoadTask;
import helpers.ReloadTimer;

import network.ApiClient;

import prefs.AppPrefs;

public class Mini_Lessons_Worker extends Worker {
    public Mini_Lessons_Worker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        AppPrefs appPrefs = new AppPrefs(getApplicationContext());

        // Queued and not awaited, so it overlaps with the freshness check.
        AppExecutors.getInstance().backgroundExecutor.execute(new DataLoadTask(this,appPrefs));
        long today_sec = System.currentTimeMillis() / 1000L;


        // Reload from the server when never loaded or the stored time is too old
        if (appPrefs.getString("new_ml_up_time").equals("")){

            reload_data_from_server();

        } else {

            // Equal to the limit does not reload; only a larger elapsed value does.
            if (ReloadTimer.elapsedSeconds(appPrefs,"new_ml_up_time",today_sec)> getApplicationContext().getResources().getInteger(R.integer.ms_to_reload_data)) {

                reload_data_from_server();

            }
        }

        // Returned as soon as the request is enqueued.
        return new ListenableWorker.Result.Success();
    }

    private void reload_data_from_server() {
        AppPrefs appPrefs = new AppPrefs(getApplicationContext());

        long today_sec = System.currentTimeMillis() / 1000L;

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        // The request carries the same stored time that was checked in doWork.
        apiInterface.getMiniLessonsDataNew(appPrefs.getString("new_ml_up_time")).enqueue(new MiniLessonsCallback(this,appPrefs,today_sec));


    }
}
