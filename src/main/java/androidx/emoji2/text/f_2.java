package androidx.emoji2.text;

import android.content.Context;

import com.zaltedex.science_questions_answers.R;

/**
 * The app's own runnable that AppHelper.postNotificationMessage posts to the main looper: it
 * stores the message under the key in the app's preferences file (app_name + "_prefs").
 */
public final class f_2 implements Runnable {
    public final String key;
    public final String message;
    public final Context context;

    public f_2(String key, String message, Context context) {
        this.key = key;
        this.message = message;
        this.context = context;
    }

    @Override
    public void run() {
        context.getSharedPreferences(context.getString(R.string.app_name) + "_prefs", Context.MODE_PRIVATE)
                .edit().putString(key, message).apply();
    }
}
