/*
 * Handles a JSON reply: when it reports success, its appSettingsJson string replaces the settings
 * held by AdConfig.instance. The change is persisted and listeners run only when the string
 * differs; otherwise just the update time is refreshed.
 */
package app.ads;

import android.content.SharedPreferences;

import c6.c10;
import c6.j71;
import c6.w71;

import com.google.android.gms.internal.ads.g8_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppSettingsParser implements j71 {
    public static final j71 settingsParser = new AppSettingsParser();

    @Override // c6.j71
    public final w71 l(Object obj) throws JSONException {
        JSONObject jSONObject = (JSONObject) obj;
        // A missing or false isSuccessful skips the update; getString throws JSONException when
        // appSettingsJson is absent.
        if (jSONObject.optBoolean("isSuccessful", false)) {
            String string = jSONObject.getString("appSettingsJson");
            AdConfig config = AdConfig.instance;
            com.google.android.gms.ads.internal.util.f_2 settings = (com.google.android.gms.ads.internal.util.f_2) config.appSettingsHolder.f();
            settings.m();
            // The compare and replace run under settings.a, so other blocks locked on it cannot
            // interleave.
            synchronized (settings.a) {
                long now = config.clock.a();
                if (string != null && !string.equals(settings.l.e)) {
                    settings.l = new c10(string, now);
                    SharedPreferences.Editor editor = settings.g;
                    if (editor != null) {
                        editor.putString("app_settings_json", string);
                        settings.g.putLong("app_settings_last_update_ms", now);
                        settings.g.apply();
                    }
                    settings.n();
                    for (Runnable runnable : settings.c) {
                        runnable.run();
                    }
                } else {
                    // Same or null string: only the time on the current entry is refreshed;
                    // nothing is written or notified.
                    settings.l.f = now;
                }
            }
        }
        // Returns a future of null in both paths.
        return g8_2.a(null);
    }
}
