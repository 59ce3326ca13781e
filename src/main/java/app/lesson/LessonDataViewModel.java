package app.lesson;

import androidx.lifecycle.ViewModel;

import java.util.List;

public class LessonDataViewModel extends ViewModel {
  /**
   * A public field; LessonDataCallback writes each response's body into it.
   */
  public androidx.lifecycle.MutableLiveData<List<LessonData>> data;

}
