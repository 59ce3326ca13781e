/*
 * Holds the subcategory list for observers; SubcategoryCallback writes it with setValue, which
 * needs the main thread.
 */
package subcategories;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public class SubcategoryViewModel extends ViewModel {

    /**
     * Not created here; assign it before a SubcategoryCallback reports.
     */
    public MutableLiveData<List<Item>> liveData;

}
