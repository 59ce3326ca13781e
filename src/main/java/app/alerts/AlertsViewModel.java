package app.alerts;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.s_2;

import java.util.List;

public class AlertsViewModel  extends e0_2 {
    /**
     * Filled by AlertsCallback.
     */
    public s_2<List<Alert>> alerts;
}
