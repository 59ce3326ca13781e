/*
 * Stores a list as one Gson JSON string under a key and applies the edit asynchronously.
 */
package app.input;

import android.content.SharedPreferences;

import java.util.List;

import com.google.gson.Gson;

public final class PrefsWriter {
    public static void saveList(List list, SharedPreferences.Editor editor, String key) {
        editor.putString(key, new Gson().toJson(list));
        editor.apply();
    }
}
