package gallery;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

/**
 * Gallery Cat call back from API
 */
public class GalleryCatCallback implements Callback<List<GalleryCat>> {

    public final GalleryCatViewModel owner;

    public GalleryCatCallback(GalleryCatViewModel g) {
        this.owner = g;
    }

    @Override
    public void onResponse(Call<List<GalleryCat>> cb2, Response<List<GalleryCat>> rspns) {
        // Publishes the reply body to owner.categories, which must already be assigned.
        owner.categories.setValue(rspns.body());
    }

    /**
     * Failures are dropped, and categories receives no value.
     */
    @Override
    public void onFailure(Call<List<GalleryCat>> cb2, Throwable t) {
    }
}
