/*
 * Retrofit's answer to the subcategory request. Any reply puts its body into the view model's
 * liveData, null when the status was not a success, while a failed call sets nothing, so observers
 * keep the last value.
 */
package subcategories;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subcategory call back from API
 */
public class SubcategoryCallback implements Callback<List<Item>> {

    public final SubcategoryViewModel viewModel;

    public SubcategoryCallback(SubcategoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<List<Item>> call, Response<List<Item>> response) {
        // Publishes the reply body to the view model's liveData.
        viewModel.liveData.setValue(response.body());
    }

    /**
     * Failures are dropped, and liveData receives no value.
     */
    @Override
    public void onFailure(Call<List<Item>> call, Throwable t) {
    }
}
