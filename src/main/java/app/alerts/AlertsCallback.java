/*
 * Retrofit callback for the alerts request. Each response body is posted to the view model's
 * alerts LiveData, and that body can be null for an unsuccessful HTTP status. Failures are
 * ignored.
 */
package app.alerts;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class AlertsCallback implements Callback<List<Alert>> {
    public final AlertsViewModel viewModel;

    public AlertsCallback(AlertsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFailure(Call<List<Alert>> call, Throwable throwable) {
    }

    @Override
    public void onResponse(Call<List<Alert>> call, Response<List<Alert>> response) {
        viewModel.alerts.setValue(response.body());
    }
}
