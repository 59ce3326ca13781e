/*
 * Click handler for one of a question page's four answer cards. It forwards to
 * QuestionPagerAdapter.selectOption with the cards put back in a-d order and the letter of its
 * option. QuestionPagerAdapter builds one for each card, passing the tapped card first and the
 * other three after it.
 */
package app.lesson;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class OptionClickListener implements View.OnClickListener {
    public final QuestionPagerAdapter adapter;
    public final CardView tappedCard;
    public final CardView otherCard1;
    public final CardView otherCard2;
    public final CardView otherCard3;
    public final int questionIndex;
    public final TextView labelA;
    public final TextView labelB;
    public final TextView labelC;
    public final TextView labelD;
    /**
     * 0-3 stand for a-d; any other value is handled as d by the default branch.
     */
    public final int optionIndex;

    // tappedCard is the card this listener is attached to; the other three are the remaining options,
    // in a-d order
    public OptionClickListener(
            final QuestionPagerAdapter adapter, final CardView tappedCard,
            final CardView otherCard1, final CardView otherCard2, final CardView otherCard3,
            final int questionIndex, final TextView labelA, final TextView labelB,
            final TextView labelC, final TextView labelD, final int optionIndex) {
        this.optionIndex = optionIndex;
        this.adapter = adapter;
        this.tappedCard = tappedCard;
        this.otherCard1 = otherCard1;
        this.otherCard2 = otherCard2;
        this.otherCard3 = otherCard3;
        this.questionIndex = questionIndex;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.optionIndex) {
            // Tapping D constructs (cvd, cva, cvb, cvc), so the call passes cvd, then cva, cvb,
            // cvc and cvd. optionIndex 3 and any value outside 0-2 end up here.
            default:
                this.adapter.selectOption(this.tappedCard, this.otherCard1, this.otherCard2, this.otherCard3,
                        this.tappedCard, "d",
                        this.questionIndex, this.labelA, this.labelB, this.labelC, this.labelD,
                        this.labelD);
                return;
            // Example: tapping C constructs (cvc, cva, cvb, cvd). This call passes selectedCard = cvc, then
            // cva, cvb, cvc, cvd, restoring a-d order. The labels always stay in a-d order, with
            // the chosen one repeated last.
            case 2:
                this.adapter.selectOption(this.tappedCard, this.otherCard1, this.otherCard2, this.tappedCard,
                        this.otherCard3, "c",
                        this.questionIndex, this.labelA, this.labelB, this.labelC, this.labelD,
                        this.labelC);
                return;
            // Tapping B constructs (cvb, cva, cvc, cvd), so the tapped card goes back in second
            // place: cva, cvb, cvc, cvd.
            case 1:
                this.adapter.selectOption(this.tappedCard, this.otherCard1, this.tappedCard, this.otherCard2,
                        this.otherCard3, "b",
                        this.questionIndex, this.labelA, this.labelB, this.labelC, this.labelD,
                        this.labelB);
                return;
            // Tapping A constructs (cva, cvb, cvc, cvd); the other three are already in b-d order,
            // so the tapped card fills both the selected slot and the a slot.
            case 0:
                this.adapter.selectOption(this.tappedCard, this.tappedCard, this.otherCard1, this.otherCard2,
                        this.otherCard3, "a",
                        this.questionIndex, this.labelA, this.labelB, this.labelC, this.labelD,
                        this.labelA);
        }
    }
}
