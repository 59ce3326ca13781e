package app.questions;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.s_2;

import java.util.List;

public class QuestionsViewModel extends e0_2 {

    /**
     * Filled by QuestionsCallback when a request succeeds.
     */
    public s_2<List<Question>> questions;


}
