package app.lesson;

import androidx.lifecycle.ViewModel;

import java.util.List;

public class QuestionsViewModel extends ViewModel {
  /**
   * A public field; QuestionsCallback writes each response's body into it.
   */
  public androidx.lifecycle.MutableLiveData<List<Question>> questions;
}
