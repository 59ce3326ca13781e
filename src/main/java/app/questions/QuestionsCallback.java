package app.questions;

import cb.z_2;

import java.util.List;

public class QuestionsCallback implements cb.d_2<List<Question>> {
    public final QuestionsViewModel viewModel;

    public QuestionsCallback(QuestionsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(cb.b_2<List<Question>> call, z_2<List<Question>> response) {
        // Publishes the returned list to the view model's questions holder.
        viewModel.questions.i(response.b);
    }

    /**
     * A failed call leaves the questions holder unchanged, so observers get no update.
     */
    @Override
    public void b(cb.b_2<List<Question>> call, Throwable t) {
        // Nothing to do
    }
}
