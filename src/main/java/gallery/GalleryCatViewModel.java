package gallery;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.s_2;

import java.util.List;

public class GalleryCatViewModel extends ViewModel {

    /**
     * Not created here; assign it before a GalleryCatCallback reports.
     */
    public s_2<List<GalleryCat>> categories;

}
