/*
 * Builds one review page per quiz question for a view pager, comparing the user's stored pick at
 * the same position with the Base64-decoded correct answer. Each page shows a status card
 * (unattempted, wrong or right), the decoded question, options and explanation, and colors the
 * picked option orange and the correct one green. The questions and answers lists are matched by
 * index, and each page view is also the key the pager passes back to isViewFromObject and
 * destroyItem.
 */
package app.lesson;

import android.content.Context;
import android.os.Parcelable;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zaltedex.science_questions_answers.R;

import java.util.ArrayList;
import java.util.List;

import app.core.AppHelper;

public class QuizPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    /**
     * One page per element; getCount reads only this list's size, so the answers list never
     * changes the page count.
     */
    public List<ReviewQuestion> questions;
    public LayoutInflater inflater;
    public Context context;
    /**
     * Recreated on each instantiateItem call; used to decode the Base64 fields and to turn the
     * decoded text into Spanned.
     */
    public AppHelper helper;
    /**
     * The user's picks, indexed like questions: a letter a to d that is compared with the decoded
     * answer, or "0" or a blank entry for an unattempted question; the whole list may be empty.
     */
    public ArrayList<String> answers;
    public String testName;
    public QuizPagerAdapter(Context context, List<ReviewQuestion> questions,ArrayList<String> answers,String testName) {
        this.context = context;
        this.questions = questions;
        inflater = LayoutInflater.from(context);
        this.answers = answers;
        this.testName = testName;
    }
    @Override
    public int getCount() {
        return questions.size();
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the page view itself, so the match is by identity of that
        // view.
        return view.equals(object);
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        helper = new AppHelper(context);
        View view = inflater.inflate(R.layout.question_quiz, container, false);
        ReviewQuestion reviewQuestion = questions.get(position);
        TextView number =  view.findViewById(R.id.textViewid);

        TextView question_test_name =  view.findViewById(R.id.testname);
        TextView question =  view.findViewById(R.id.question);
        TextView opta =  view.findViewById(R.id.textViewa);
        TextView optb =  view.findViewById(R.id.textViewb);
        TextView optc =  view.findViewById(R.id.textViewc);
        TextView optd =  view.findViewById(R.id.textViewd);
        TextView answerr = view.findViewById(R.id.answer);
        TextView exp = view.findViewById(R.id.exp);
        TextView explan = view.findViewById(R.id.explanation);
        CardView cardViewA =  view.findViewById(R.id.opta);
        CardView cardViewB =  view.findViewById(R.id.optb);
        CardView cardViewC =  view.findViewById(R.id.optc);
        CardView cardViewD =  view.findViewById(R.id.optd);
        Button btn =  view.findViewById(R.id.clear);
        // Every page hides the clear button and shows the status card with its label.
        btn.setVisibility(View.GONE);
        CardView card = view.findViewById(R.id.card1);
        card.setVisibility(View.VISIBLE);
        TextView atstatus = view.findViewById(R.id.atstatus);

        atstatus.setVisibility(View.VISIBLE);
        // An empty answers list prints as "[]", so it marks every page unattempted and the ||
        // stops get(position) from running on it; otherwise a "0" or whitespace-only entry also
        // means unattempted.
        if("[]".equals(answers.toString()) || "0".equals(answers.get(position).trim())
                || "".equals(answers.get(position).trim())){

            card.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(context,R.color.secondary_text));
            atstatus.setText("Unattempted");

        } else if(!helper.decodeBase64(reviewQuestion.getAnswer()).equals(answers.get(position).trim())){

            // Reached when a pick exists but differs from the decoded answer after trimming, e.g.
            // pick "b" against answer "c".
            card.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(context,R.color.darkorange));
            atstatus.setText("Wrong Answer");
        } else {
            card.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(context,R.color.greena));
            atstatus.setText("Right Answer");
        }
        // Highlight the option the user picked; an empty list has none.
        String picked = "[]".equals(answers.toString()) ? "0" : answers.get(position);
        if(picked.equals("a")){
            CardColors.setCardColor(context,R.color.orange,cardViewA);
        }
        if(picked.equals("b")){
            CardColors.setCardColor(context,R.color.orange,cardViewB);
        }
        if(picked.equals("c")){
            CardColors.setCardColor(context,R.color.orange,cardViewC);
        }
        if(picked.equals("d")){
            CardColors.setCardColor(context,R.color.orange,cardViewD);
        }
        // Positions start at 0, so page 0 shows "Question: 1".
        number.setText("Question: "+(position + 1));
        question_test_name.setText(testName);
        question.setText(helper.toSpanned(helper.decodeBase64(reviewQuestion.getQuestion())));
        opta.setText(helper.toSpanned(helper.decodeBase64(reviewQuestion.getOptionA())));
        optb.setText(helper.toSpanned(helper.decodeBase64(reviewQuestion.getOptionB())));
        optc.setText(helper.toSpanned(helper.decodeBase64(reviewQuestion.getOptionC())));
        optd.setText(helper.toSpanned(helper.decodeBase64(reviewQuestion.getOptionD())));
        String answer = helper.decodeBase64(reviewQuestion.getAnswer());
        // The answer text stays hidden; the green option card shows the correct choice instead.
        answerr.setVisibility(View.GONE);
        // Highlight the correct option
        if (answer.equals("a")) {
            // These green calls run after the orange ones, so when the pick is right the same card
            // is colored orange and then green; with pick "b" and answer "c", B stays orange and C
            // turns green.
            CardColors.setCardColor(context,R.color.greena, cardViewA);
        } if (answer.equals("b")) {
            CardColors.setCardColor(context,R.color.greena, cardViewB);
        } if (answer.equals("c")) {
            CardColors.setCardColor(context,R.color.greena, cardViewC);
        }if (answer.equals("d")) {
            CardColors.setCardColor(context,R.color.greena, cardViewD);
        }
        Spanned explanation = helper.toSpanned(helper.decodeBase64(reviewQuestion.getExplanation()));
        // The check is on the still-encoded explanation: an empty one hides both explanation
        // views, and only otherwise is the decoded text set.
        if(reviewQuestion.getExplanation().equals("")){
            explan.setVisibility(View.GONE);
            exp.setVisibility(View.GONE);
            view.findViewById(R.id.exp).setVisibility(View.GONE);
        } else {
            explan.setText(explanation);
        }
        // Added at index 0. The returned view is the key that isViewFromObject and destroyItem receive later.
        container.addView(view, 0);
        return view;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem added, so removing it undoes that addView.
        container.removeView((View) object);
    }
    @Override
    public Parcelable saveState() {
        // No pager state is saved, and restoreState ignores any state it is given.
        return null;
    }
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
