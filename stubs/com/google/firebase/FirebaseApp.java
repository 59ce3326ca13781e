// Stand-in for FirebaseApp (Firebase is not served here): initializeApp initialises the app, with nothing to set up.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp app;

    public static FirebaseApp initializeApp(Context context) {
        if (app == null) {
            // Never null, unlike Firebase lacking options.
            app = new FirebaseApp();
        }
        return app;
    }
}
