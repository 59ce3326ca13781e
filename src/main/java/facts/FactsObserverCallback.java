/*
 * Retrofit calls back here when the facts request ends. A reply of any status sets the model's
 * liveData to its body; for a status that is not a success the body is null, so observers receive
 * null.
 */
package facts;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Facts call back from API
 */
public class FactsObserverCallback implements Callback<List<Fact>> {

    public final FactsViewModel model;

    public FactsObserverCallback(FactsViewModel model) {
        this.model = model;
    }

    @Override
    public void onResponse(Call<List<Fact>> call, Response<List<Fact>> response) {
        // Publishes the reply body to the model's liveData.
        model.liveData.setValue(response.body());
    }

    /**
     * Failures are dropped, and liveData receives no value.
     */
    @Override
    public void onFailure(Call<List<Fact>> call, Throwable t) {
    }
}
