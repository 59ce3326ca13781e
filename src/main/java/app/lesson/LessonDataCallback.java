package app.lesson;

import retrofit2.Response;

import java.util.List;

public class LessonDataCallback implements retrofit2.Callback<List<LessonData>> {
  public final LessonDataViewModel viewModel;

  public LessonDataCallback(LessonDataViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void onResponse(retrofit2.Call<List<LessonData>> call, Response<List<LessonData>> response) {
    viewModel.data.setValue(response.body());
  }

  /**
   * A failure publishes null, as a reply without a body does, so the screen can offer to load again.
   */
  @Override
  public void onFailure(retrofit2.Call<List<LessonData>> call, Throwable t) {
    viewModel.data.setValue(null);
  }
}
