// Stand-in for the YouTube Android Player API's table of translated dialog texts (not served here): it holds no
// translations, so the English texts stay.
package localization;

import java.util.Map;

public class LocalizedStrings {
    public static void putLocalized(Map<String, String> strings, String language) {
    }
}
