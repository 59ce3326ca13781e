package app.lesson;

import androidx.lifecycle.e0_2;

import java.util.List;

public class QuestionsViewModel extends e0_2 {
  /**
   * A public field; QuestionsCallback writes each response's b value into it.
   */
  public androidx.lifecycle.s_2<List<Question>> questions;
}
