// Stand-in for FirebaseApp (Firebase is not served here): e initialises the app, with nothing to set up.
package com.google.firebase;

import android.content.Context;

public class a_2 {
    private static a_2 app;

    public static a_2 e(Context context) {
        if (app == null) {
            app = new a_2();
        }
        return app;
    }
}
