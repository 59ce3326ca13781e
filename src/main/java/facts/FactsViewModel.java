/*
 * Holds the facts list for observers; FactsObserverCallback writes it with setValue, which must
 * run on the main thread.
 */
package facts;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public class FactsViewModel extends ViewModel {

    /**
     * Not created here; assign it before a FactsObserverCallback reports.
     */
    public MutableLiveData<List<Fact>> liveData;

}
