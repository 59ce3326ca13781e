// Stand-in for Play services' argument checks (Preconditions; play-services-base is not served here).
package com.google.android.gms.common.internal;

public class g_2 {
    public static <T> T i(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
