// Plain stand-in: nothing in the program tells what core.AutoManager does (its one caller, MainActivity,
// ignores any failure of it), so start does nothing.
package core;

import android.content.Context;

public class AutoManager {
    public AutoManager(Context context) {
    }

    public void start() {
    }
}
