package app.lesson;

import cb.z_2;

import java.util.List;

public class LessonDataCallback implements cb.d_2<List<LessonData>> {
  public final LessonDataViewModel viewModel;

  public LessonDataCallback(LessonDataViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void a(cb.b_2<List<LessonData>> call, z_2<List<LessonData>> response) {
    viewModel.data.i(response.b);
  }

  /**
   * Failures are ignored, and the view model keeps whatever it held before.
   */
  @Override
  public void b(cb.b_2<List<LessonData>> call, Throwable t) {

  }
}
