/*
 * Puts the fetched theme list into ThemeViewModel.data. A reply without a body sets null, while a
 * failed call leaves the previous value in place and notifies no one.
 */
package app.lesson;

import retrofit2.Response;

import java.util.List;

public class ThemeCallback implements retrofit2.Callback<List<LessonTheme>> {
  public final ThemeViewModel viewModel;

  public ThemeCallback(ThemeViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onResponse(retrofit2.Call<List<LessonTheme>> call, Response<List<LessonTheme>> response) {
    viewModel.data.setValue(response.body());
  }

  @Override
  public void onFailure(retrofit2.Call<List<LessonTheme>> call, Throwable t) {

  }
}
