// Stand-in for the YouTube Android Player API's argument check (not served here).
package util;

public class Checks {
    public static String notEmpty(String value, String message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
