/*
 * Holds the alerts LiveData that AlertsCallback fills and observers watch.
 */
package app.alerts;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public class AlertsViewModel  extends ViewModel {
    public MutableLiveData<List<Alert>> alerts;
}
