/*
 * Opens the lesson screen for the clicked theme card.
 */
package app.lesson;

import android.content.Intent;
import android.view.View;

import com.zaltedex.science_questions_answers.minilessons.MiniLessonsContentActivity;

public class LessonOpenListener implements View.OnClickListener {
  public final LessonAdapter adapter;
  public final LessonTheme item;

  public LessonOpenListener(LessonAdapter adapter, LessonTheme item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public void onClick(View v) {
    Intent i = new Intent(adapter.context, MiniLessonsContentActivity.class);
    // The record id arrives Base64-encoded and is decoded with the adapter's decoder, which is set
    // in onCreateViewHolder. parseInt throws if the decoded result is not an integer.
    String minilessonid = adapter.decoder.decodeBase64(item.getRecordId());
    int cid = Integer.parseInt(minilessonid);
    i.putExtra("minilessonid", cid);
    adapter.context.startActivity(i);
  }
}
