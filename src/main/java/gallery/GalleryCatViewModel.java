/*
 * Holds the category list as LiveData written by GalleryCatCallback. The field starts null here.
 */
package gallery;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class GalleryCatViewModel extends ViewModel {

    public MutableLiveData<List<GalleryCat>> categories;

}
