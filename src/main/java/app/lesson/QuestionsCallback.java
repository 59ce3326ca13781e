/*
 * Publishes a fetched question list to QuestionsViewModel. A reply without a body sets null, while
 * a failed call sets nothing, so observers are not notified.
 */
package app.lesson;

import retrofit2.Response;

import java.util.List;

public class QuestionsCallback implements retrofit2.Callback<List<Question>> {
  public final QuestionsViewModel viewModel;

  public QuestionsCallback(QuestionsViewModel viewModel) {
    this.viewModel = viewModel;
  }
  @Override
  public void onResponse(retrofit2.Call<List<Question>> call, Response<List<Question>> response) {
    viewModel.questions.setValue(response.body());
  }

  @Override
  public void onFailure(retrofit2.Call<List<Question>> call, Throwable t) {
  }
}
