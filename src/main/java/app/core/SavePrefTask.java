/*
 * Carries a key, a message and a context from the posting thread to the main thread, where run
 * builds a new AppHelper and saves the pair.
 */
package app.core;

import android.content.Context;

/**
 * The app's own runnable that AppHelper.postNotificationMessage posts to the main looper: it
 * stores the message under the key in the app's preferences.
 */
public final class SavePrefTask implements Runnable {
    public final String key;
    public final String message;
    public final Context context;

    public SavePrefTask(String key, String message, Context context) {
        this.key = key;
        this.message = message;
        this.context = context;
    }

    @Override
    public void run() {
        new AppHelper(context).savePref(key, message);
    }
}
