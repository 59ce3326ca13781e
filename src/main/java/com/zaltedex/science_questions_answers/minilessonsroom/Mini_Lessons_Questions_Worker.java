/*
 * Runs as a WorkManager job that starts a DataLoadTask on the background executor and then checks
 * whether the mini-lesson questions need fetching again. It reloads when the value under
 * new_ml_qu_time is empty or when ReloadTimer reports more elapsed time than the configured limit.
 * The reload reads that value from the app's private preferences file, sends it with
 * getMiniLessonsQuestions_new_Data, and passes the reply to MiniLessonsQuestionsCallback along
 * with the current epoch seconds.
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

import callbacks.MiniLessonsQuestionsCallback;

import executors.AppExecutors;

import helpers.DataLoadTask;
import helpers.ReloadTimer;

import network.ApiClient;

import prefs.AppPrefs;

public class Mini_Lessons_Questions_Worker extends Worker {
    public Mini_Lessons_Questions_Worker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        AppPrefs appPrefs = new AppPrefs(getApplicationContext());

        // Queued without waiting, so it overlaps with the check and request below.
        AppExecutors.getInstance().backgroundExecutor.execute(new DataLoadTask(this,appPrefs));
        long today_sec = System.currentTimeMillis() / 1000L;


        // Reload from the server when never loaded or the stored time is too old
        if (appPrefs.getString("new_ml_qu_time").equals("")){

            reload_data_from_server();

        } else {

            // A strict comparison: an elapsed value equal to the limit skips the reload.
            if (ReloadTimer.elapsedSeconds(appPrefs,"new_ml_qu_time",today_sec)> getApplicationContext().getResources().getInteger(R.integer.ms_to_reload_data)) {

                reload_data_from_server();

            }
        }

        // Reports success right after enqueueing, before the asynchronous network reply arrives.
        return new ListenableWorker.Result.Success();
    }

    private void reload_data_from_server() {
        Context context = getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences appPrefs1;
        String APP_PREF_NAME = context.getResources().getString(R.string.app_name);
        appPrefs1 = context.getSharedPreferences(APP_PREF_NAME  + "_sharedPref", Context.MODE_PRIVATE);

        // Despite the variable name, this holds the value stored under new_ml_qu_time, empty if
        // that key is absent.
        String new_mlc_up_time = appPrefs1.getString("new_ml_qu_time", "");
        long today_sec = System.currentTimeMillis() / 1000L;
        ApiInterface apiInterface2 = ApiClient.getClient().create(ApiInterface.class);

        apiInterface2.getMiniLessonsQuestions_new_Data(new_mlc_up_time).enqueue(new MiniLessonsQuestionsCallback(this,today_sec));


    }
}
