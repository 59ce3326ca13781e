package app.lesson;

import cb.z_2;

import java.util.List;

public class ThemeCallback implements cb.d_2<List<LessonTheme>> {
  public final ThemeViewModel viewModel;

  public ThemeCallback(ThemeViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void a(cb.b_2<List<LessonTheme>> call, z_2<List<LessonTheme>> response) {
    viewModel.data.i(response.b);
  }

  /**
   * Failures are ignored, and the view model keeps whatever it held before.
   */
  @Override
  public void b(cb.b_2<List<LessonTheme>> call, Throwable t) {

  }
}
