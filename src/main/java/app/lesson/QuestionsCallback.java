package app.lesson;

import cb.z_2;

import java.util.List;

public class QuestionsCallback implements cb.d_2<List<Question>> {
  public final QuestionsViewModel viewModel;

  public QuestionsCallback(QuestionsViewModel viewModel) {
    this.viewModel = viewModel;
  }
  @Override
  public void a(cb.b_2<List<Question>> call, z_2<List<Question>> response) {
    viewModel.questions.i(response.b);
  }

  /**
   * Failures are ignored, and the view model keeps whatever it held before.
   */
  @Override
  public void b(cb.b_2<List<Question>> call, Throwable t) {
  }
}
