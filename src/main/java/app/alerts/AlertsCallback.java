package app.alerts;

import cb.z_2;

import java.util.List;

public class AlertsCallback implements cb.d_2<List<Alert>> {
    public final AlertsViewModel viewModel;

    public AlertsCallback(AlertsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Does nothing, so a call ending here leaves viewModel.alerts unchanged.
     */
    @Override
    public void b(cb.b_2<List<Alert>> call, Throwable throwable) {
    }

    @Override
    public void a(cb.b_2<List<Alert>> call, z_2<List<Alert>> response) {
        // Passes the response's list on to viewModel.alerts.
        viewModel.alerts.i(response.b);
    }
}
