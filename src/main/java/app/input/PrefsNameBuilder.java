/*
 * Builds a preferences file name as resource string plus suffix, appended after whatever the
 * builder already holds.
 */
package app.input;

import android.content.Context;

public final class PrefsNameBuilder {
    public static String buildPrefsName(Context context, int resId, StringBuilder sb, String suffix) {
        sb.append(context.getString(resId));
        sb.append(suffix);
        return sb.toString();
    }
}
