/*
 * Static helper that sets a CardView's background to a colour resource, looked up through the
 * given context.
 */
package app.lesson;

import android.content.Context;

import androidx.cardview.widget.CardView;

public final class CardColors {
    
    public static void setCardColor(Context context, int colorId, CardView cardView) {
        cardView.setCardBackgroundColor(context.getResources().getColor(colorId));
    }

}
