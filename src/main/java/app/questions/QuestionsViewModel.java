/*
 * Holds the question list LiveData, which stays null until assigned.
 */
package app.questions;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

public class QuestionsViewModel extends ViewModel {

    public MutableLiveData<List<Question>> questions;


}
