/*
 * Retrofit callback that stores the fetched question list in the view model's LiveData.
 */
package app.questions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.List;

public class QuestionsCallback implements Callback<List<Question>> {
    public final QuestionsViewModel viewModel;

    public QuestionsCallback(QuestionsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<List<Question>> call, Response<List<Question>> response) {
        // Retrofit on Android delivers callbacks on the main thread, as setValue requires. A
        // non-2xx response has a null body, which is stored as-is.
        viewModel.questions.setValue(response.body());
    }

    @Override
    public void onFailure(Call<List<Question>> call, Throwable t) {
        // Nothing to do
    }
}
