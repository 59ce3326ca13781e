/*
 * Retrofit callback that writes the fetched category list into the owner view model's categories
 * LiveData.
 */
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

    public GalleryCatCallback(GalleryCatViewModel viewModel) {
        this.owner = viewModel;
    }

    @Override
    public void onResponse(Call<List<GalleryCat>> call, Response<List<GalleryCat>> response) {
        // response.body() is null for an unsuccessful response, so observers can receive null.
        owner.categories.setValue(response.body());
    }

    @Override
    public void onFailure(Call<List<GalleryCat>> call, Throwable t) {
    }
}
