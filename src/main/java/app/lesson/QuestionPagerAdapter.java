/*
 * Builds the quiz pages for a ViewPager: one page per question, then a final submit page. Each
 * question page colours its four answer cards from the first theme, highlights the answer already
 * stored in selectedAnswers, and gives every card an OptionClickListener that calls back into
 * selectOption. selectOption recolours the cards, records the chosen letter at the question's
 * index and saves the whole list through AppHelper under "youranswer". The list passed to the
 * constructor is kept and updated in place.
 */
package app.lesson;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.core.AppHelper;
import app.core.ExitCancelListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zaltedex.science_questions_answers.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionPagerAdapter extends PagerAdapter {
    /**
     * Indexed by question position; "a" to "d" mark a choice and any other value means none. It
     * must have at least questions.size() entries, or get and set throw.
     */
    public ArrayList<String> selectedAnswers;
    public LayoutInflater inflater;
    /**
     * Replaced on every instantiateItem call; selectOption builds its own AppHelper instead of
     * using this one.
     */
    public AppHelper helper;
    public List<Question> questions;
    /**
     * Only entry 0 is ever read, so the list must not be empty.
     */
    public List<LessonCategory> sections;
    public Context context;

    public QuestionPagerAdapter(Context context, List<Question> questions, ViewPager pager, ArrayList<String> selectedAnswers,
                         List<LessonCategory> sections) {
        this.context = context;
        this.questions = questions;
        this.selectedAnswers = selectedAnswers;
        this.sections = sections;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // One page per question plus the submit page: 10 questions give 11 pages, with positions
        // 0-9 for questions and 10 for submit.
        return this.questions.size() + 1;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        helper = new AppHelper(context);
        // Only the first theme is used. Its description colour must parse, because
        // Color.parseColor throws otherwise; an empty heading or background colour leaves the
        // layout's own.
        LessonCategory category = sections.get(0);
        View i;

        if (position < questions.size()) {
            i = inflater.inflate(R.layout.minilesson_question, container, false);
            final Question question = questions.get(position);
            TextView numberText = i.findViewById(R.id.textViewid);
            TextView qn = i.findViewById(R.id.question);
            TextView a = i.findViewById(R.id.textViewa);
            TextView b = i.findViewById(R.id.textViewb);
            TextView c = i.findViewById(R.id.textViewc);
            TextView d = i.findViewById(R.id.textViewd);
            CardView cv1 = i.findViewById(R.id.card_view2);
            final CardView cva = i.findViewById(R.id.opta);
            final CardView cvb = i.findViewById(R.id.optb);
            final CardView cvc = i.findViewById(R.id.optc);
            final CardView cvd = i.findViewById(R.id.optd);

            // Unselected options use the heading colour for the card and the background colour for
            // the label; selectOption swaps these for the chosen card when both colours are set.
            if (!category.getHeadingColor().equals("")) {
                qn.setTextColor(Color.parseColor(category.getHeadingColor()));
            }
            numberText.setTextColor(Color.parseColor(category.getDescColor()));
            if (!category.getBgColor().equals("")) {
                a.setTextColor(Color.parseColor(category.getBgColor()));
                b.setTextColor(Color.parseColor(category.getBgColor()));
                c.setTextColor(Color.parseColor(category.getBgColor()));
                d.setTextColor(Color.parseColor(category.getBgColor()));
            }

            if (!category.getHeadingColor().equals("")) {
                cva.setCardBackgroundColor(Color.parseColor(category.getHeadingColor()));
                cvb.setCardBackgroundColor(Color.parseColor(category.getHeadingColor()));
                cvc.setCardBackgroundColor(Color.parseColor(category.getHeadingColor()));
                cvd.setCardBackgroundColor(Color.parseColor(category.getHeadingColor()));
            }
            if (!category.getBgColor().equals("")) {
                cv1.setCardBackgroundColor(Color.parseColor(category.getBgColor()));
            }

            ImageView imageView = i.findViewById(R.id.fullimageview);
            loadImage(category.getImage(), imageView);
            // Highlight the answer chosen earlier for this question
            if (selectedAnswers.get(position).equals("a")) {
                // A rebuilt page marks the stored choice with the primary_light colour; the
                // colours applied on a tap come from selectOption instead.
                CardColors.setCardColor(context, R.color.primary_light, cva);
            }
            if (selectedAnswers.get(position).equals("b")) {
                CardColors.setCardColor(context, R.color.primary_light, cvb);
            }
            if (selectedAnswers.get(position).equals("c")) {
                CardColors.setCardColor(context, R.color.primary_light, cvc);
            }
            if (selectedAnswers.get(position).equals("d")) {
                CardColors.setCardColor(context, R.color.primary_light, cvd);
            }

            // Each listener gets its own card first, then the other three in a-d order, the
            // question position and its option index 0-3.
            cva.setOnClickListener(new OptionClickListener(this, cva, cvb, cvc, cvd, position, a, b, c, d, 0));
            cvb.setOnClickListener(new OptionClickListener(this, cvb, cva, cvc, cvd, position, a, b, c, d, 1));
            cvc.setOnClickListener(new OptionClickListener(this, cvc, cva, cvb, cvd, position, a, b, c, d, 2));
            cvd.setOnClickListener(new OptionClickListener(this, cvd, cva, cvb, cvc, position, a, b, c, d, 3));

            // Numbers are shown 1-based, so position 0 reads "Question: 1".
            numberText.setText("Question: " + (position + 1));
            // The question and each option pass through helper.decodeBase64 and then
            // helper.toSpanned before they are shown.
            qn.setText(helper.toSpanned(helper.decodeBase64(question.getQuestion())));
            a.setText(helper.toSpanned(helper.decodeBase64(question.getOptionA())));
            b.setText(helper.toSpanned(helper.decodeBase64(question.getOptionB())));
            c.setText(helper.toSpanned(helper.decodeBase64(question.getOptionC())));
            d.setText(helper.toSpanned(helper.decodeBase64(question.getOptionD())));

        } else {
            // The page after the last question reuses the pre-question layout with the submit
            // texts, and its button gets an ExitCancelListener.
            i = inflater.inflate(R.layout.minilesson_pre_question, container, false);
            TextView info1 = i.findViewById(R.id.info1);
            info1.setText(R.string.submit_test);
            TextView info2 = i.findViewById(R.id.info2);
            info2.setText(R.string.submit_test_detail);
            if (!category.getHeadingColor().equals("")) {
                info1.setTextColor(Color.parseColor(category.getHeadingColor()));
            }
            info2.setTextColor(Color.parseColor(category.getDescColor()));
            ImageView imageView = i.findViewById(R.id.fullimageview);
            loadImage(category.getImage(), imageView);
            CardView cardViewF = i.findViewById(R.id.cardviewf);

            if (!category.getBgColor().equals("")) {
                cardViewF.setCardBackgroundColor(Color.parseColor(category.getBgColor()));
            }
            TextView starttext = i.findViewById(R.id.starttext);
            starttext.setText("SUBMIT");
            if (!category.getBgColor().equals("")) {
                starttext.setTextColor(Color.parseColor(category.getBgColor()));
            }
            CardView startcard = i.findViewById(R.id.card5);
            if (!category.getHeadingColor().equals("")) {
                startcard.setCardBackgroundColor(Color.parseColor(category.getHeadingColor()));
            }

            startcard.setOnClickListener(new ExitCancelListener(this));
        }

        container.addView(i, 0);
        return i;

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    /**
     * selectedCard is the tapped card, cardA through cardD are all four cards in a-d order, and
     * selectedLabel is the chosen option's label.
     */
    public final void selectOption(CardView selectedCard, CardView cardA, CardView cardB, CardView cardC, CardView cardD,
                              String letter, int questionIndex, TextView labelA, TextView labelB, TextView labelC, TextView labelD, TextView selectedLabel) {
        // When the theme colours are set, all four labels and cards are first put back to them,
        // which clears any earlier highlight before the new one is drawn.
        if (!this.sections.get(0).getBgColor().equals("")) {
            labelA.setTextColor(Color.parseColor(this.sections.get(0).getBgColor()));
            labelB.setTextColor(Color.parseColor(this.sections.get(0).getBgColor()));
            labelC.setTextColor(Color.parseColor(this.sections.get(0).getBgColor()));
            labelD.setTextColor(Color.parseColor(this.sections.get(0).getBgColor()));
        }
        if (!this.sections.get(0).getHeadingColor().equals("")) {
            cardA.setCardBackgroundColor(Color.parseColor(this.sections.get(0).getHeadingColor()));
            cardB.setCardBackgroundColor(Color.parseColor(this.sections.get(0).getHeadingColor()));
            cardC.setCardBackgroundColor(Color.parseColor(this.sections.get(0).getHeadingColor()));
            cardD.setCardBackgroundColor(Color.parseColor(this.sections.get(0).getHeadingColor()));
        }
        // The letter is stored before the save, and the full list is saved on every tap, so the
        // latest choice is persisted immediately.
        this.selectedAnswers.set(questionIndex, letter);
        new AppHelper(this.context).saveStringList(this.selectedAnswers, "youranswer");
        // If either colour is empty, the chosen card gets the accent colour with an icons-coloured
        // label; otherwise the two theme colours swap, giving a background-coloured card with a
        // heading-coloured label.
        if ((this.sections.get(0).getHeadingColor().equals(""))
                || (this.sections.get(0).getBgColor().equals(""))) {
            CardColors.setCardColor(this.context, R.color.accent, selectedCard);
            selectedLabel.setTextColor(this.context.getResources().getColor(R.color.icons));
        } else {
            selectedCard.setCardBackgroundColor(Color.parseColor(this.sections.get(0).getBgColor()));
            selectedLabel.setTextColor(Color.parseColor(this.sections.get(0).getHeadingColor()));
        }
    }

    /**
     * Same Glide request as in LessonPagerAdapter: full disk caching, with the target size taken
     * from the view's current width and height.
     */
    public void loadImage(String image, ImageView view) {
        Glide.with(this.context)
                .load(image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(view.getWidth(), view.getHeight())
                .into(view);
    }
}
