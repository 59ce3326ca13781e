package app.lesson;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * Forwards a tap on one of four answer cards to selectOption, putting the cards back into a, b, c,
 * d order and naming the chosen letter.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final QuestionPagerAdapter adapter;
    public final CardView cardA;
    public final CardView cardB;
    public final CardView cardC;
    public final CardView cardD;
    public final int questionIndex;
    public final TextView labelA;
    public final TextView labelB;
    public final TextView labelC;
    public final TextView labelD;
    public final int optionIndex;

    // cardA is the card this listener is attached to; the other three are the remaining options
    public OptionClickListener(
            final QuestionPagerAdapter adapter, final CardView cardA,
            final CardView cardB, final CardView cardC, final CardView cardD,
            final int questionIndex, final TextView labelA, final TextView labelB,
            final TextView labelC, final TextView labelD, final int optionIndex) {
        this.optionIndex = optionIndex;
        this.adapter = adapter;
        this.cardA = cardA;
        this.cardB = cardB;
        this.cardC = cardC;
        this.cardD = cardD;
        this.questionIndex = questionIndex;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
    }

    @Override
    public final void onClick(final View view) {
        // Indexes 0-2 map to a-c; any other value, 3 included, is treated as "d".
        switch (this.optionIndex) {
            default:
                this.adapter.selectOption(this.cardA, this.cardB, this.cardC, this.cardD,
                        this.cardA, "d",
                        this.questionIndex, this.labelA, this.labelB, this.labelC, this.labelD,
                        this.labelD);
                return;
            // Example: tapping C constructs (cvc, cva, cvb, cvd). This call passes sel = cvc, then
            // cva, cvb, cvc, cvd, restoring a-d order. The labels always stay in a-d order, with
            // the chosen one repeated last.
            case 2:
                this.adapter.selectOption(this.cardA, this.cardB, this.cardC, this.cardA,
                        this.cardD, "c",
                        this.questionIndex, this.labelA, this.labelB, this.labelC, this.labelD,
                        this.labelC);
                return;
            case 1:
                this.adapter.selectOption(this.cardA, this.cardB, this.cardA, this.cardC,
                        this.cardD, "b",
                        this.questionIndex, this.labelA, this.labelB, this.labelC, this.labelD,
                        this.labelB);
                return;
            case 0:
                this.adapter.selectOption(this.cardA, this.cardA, this.cardB, this.cardC,
                        this.cardD, "a",
                        this.questionIndex, this.labelA, this.labelB, this.labelC, this.labelD,
                        this.labelA);
        }
    }
}
