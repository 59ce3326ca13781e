package app.lesson;

import androidx.lifecycle.ViewModel;

import java.util.List;

public class ThemeViewModel extends ViewModel {
  /**
   * A public field; ThemeCallback writes each response's body into it.
   */
  public androidx.lifecycle.MutableLiveData<List<LessonTheme>> data;

}
