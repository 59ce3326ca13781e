/*
 * Shows lesson themes as cards in a RecyclerView, decoding each theme's Base64 fields with
 * AppHelper before display. onCreateViewHolder inflates the card layout and creates the decoder.
 * onBindViewHolder fills the title, counts, time and icon and attaches a LessonOpenListener. That
 * listener reads context and decoder back from this adapter to open the chosen lesson.
 */
package app.lesson;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppHelper;

import com.zaltedex.science_questions_answers.R;

import java.util.List;

public class LessonAdapter extends RecyclerView.Adapter<LessonAdapter.LessonViewHolder> {

  public Context context;
  public List<LessonTheme> items;
  public AppHelper decoder;

  public class LessonViewHolder extends RecyclerView.ViewHolder {
    public TextView cardCountText;
    public ImageView iconImage;
    public TextView titleText;
    public ImageView progressImage;
    public TextView questionCountText;
    public TextView timeText;

    public View rootView;
    public LessonViewHolder(View v) {
      super(v);
      rootView=v;

      CardView cv = (CardView) v.findViewById(R.id.cardview2);
      cardCountText = (TextView) v.findViewById(R.id.notes);
      iconImage = (ImageView) v.findViewById(R.id.ic_icon);
       titleText = (TextView) v.findViewById(R.id.catname);
       RelativeLayout txtbg=(RelativeLayout) v.findViewById(R.id.txtbg);
       progressImage = (ImageView) v.findViewById(R.id.progr);
      questionCountText = (TextView)v.findViewById(R.id.qusss);
      timeText = (TextView) v.findViewById(R.id.timess);
    }
  }

  public LessonAdapter(Context context,
                      List<LessonTheme> items) {
    this.context = context;
    this.items = items;

  }

  @Override
  public LessonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Created here rather than in the constructor, so decoder is null until the first view holder
    // exists. RecyclerView creates a holder before binding it, and LessonOpenListener relies on
    // this field as well.
    decoder=new AppHelper(context);
    View v = LayoutInflater.from(context).inflate(R.layout.single_textpicture_cat, parent, false);
    return new LessonViewHolder(v);
  }

  @Override
  public void onBindViewHolder(LessonViewHolder holder, int position) {
    LessonTheme item = items.get(position);
    holder.titleText.setText(decoder.decodeBase64(item.getTitle()));
    String time;
    if(item.getTimeNeeded()==null || item.getTimeNeeded().equals("null")){
      time="0";
    }else{
      time=decoder.decodeBase64(item.getTimeNeeded());
    }
    // The decoded value is seconds, cut to whole minutes by integer division: "150" gives 2, while
    // "45" gives 0 and so hides the time label below. Integer.parseInt throws if the decoded text
    // is not an integer.
    if(!time.equals("0")){
      int seconds = Integer.parseInt(time);
      int minutes = (seconds/60);
      time=""+minutes;
    }else{
      time="0";
    }
    // A count label shows only when its field is present and does not decode to "0". Otherwise
    // GONE hides it so it takes no space in the card.
    if(item.getCardCount()==null || decoder.decodeBase64(item.getCardCount()).equals("0")){
      holder.cardCountText.setVisibility(View.GONE);
    }else{
      holder.cardCountText.setText(decoder.decodeBase64(item.getCardCount())+" Cards");
      holder.cardCountText.setVisibility(View.VISIBLE);
    }
    if(item.getQuestionCount()==null || decoder.decodeBase64(item.getQuestionCount()).equals("0")){
      holder.questionCountText.setVisibility(View.GONE);
    }else{
      holder.questionCountText.setText(decoder.decodeBase64(item.getQuestionCount())+" Questions");
      holder.questionCountText.setVisibility(View.VISIBLE);
    }
    if(time==null || time.equals("0")){
      holder.timeText.setVisibility(View.GONE);
    }else{
      holder.timeText.setText(time+" Min");
      holder.timeText.setVisibility(View.VISIBLE);
    }
    // Loads the icon from the decoded address with Glide's full disk caching, sized to the icon
    // view's current width and height, showing a placeholder while it loads.
    com.bumptech.glide.Glide
            .with(context)
            .load(decoder.decodeBase64(item.getImage()))
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
            .override(holder.iconImage.getWidth(), holder.iconImage.getHeight())
            .placeholder(R.drawable.place_holder_a)
            .into(holder.iconImage);
    holder.itemView.setOnClickListener(new LessonOpenListener(this, item));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }
}
