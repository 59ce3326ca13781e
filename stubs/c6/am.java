// Stand-in for AdMob's ad request builder data (AdMob is not served here): keeps the test device ids.
package c6;

import java.util.ArrayList;
import java.util.List;

public class am {
    public final List<String> d = new ArrayList<>();
}
