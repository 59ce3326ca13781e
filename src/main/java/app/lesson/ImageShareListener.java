/*
 * Click handler that either shares a lesson page through LessonPagerAdapter.shareLesson or sends
 * alert text to the system share chooser, depending on kind. One class serves both adapters, so
 * target and the three arg fields are held as Object and cast in onClick according to kind. The
 * kind must therefore match the constructor that set it, or the casts throw ClassCastException.
 */
package app.lesson;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import app.alerts.AlertCursorAdapter;

import com.zaltedex.science_questions_answers.R;

// Kinds 0-2 share a lesson page; any other kind shares alert text as plain text.
public final class ImageShareListener implements View.OnClickListener {
  public final int kind;
  public final Object target;
  public final Object arg1;

  public final Object arg2;
  public final Object arg3;

  @Override
    public final void onClick(View view) {
    switch (kind){
      // Title and description are stripped of HTML and prefixed with an empty string, which makes
      // each a String before it is passed on with the image view and the extra text.
      case 0:
        ((LessonPagerAdapter)target).shareLesson(""+((LessonPagerAdapter)target).helper.stripHtml(((LessonContent)arg1).getTitle()),""+((LessonPagerAdapter)target).helper.stripHtml(((LessonContent)arg1).getDescription()),(ImageView) arg2,(String)arg3);
        break;
      case 1:
        ((LessonPagerAdapter)target).shareLesson(""+((LessonPagerAdapter)target).helper.stripHtml(((LessonContent)arg1).getTitle()),""+((LessonPagerAdapter)target).helper.stripHtml(((LessonContent)arg1).getDescription()),(ImageView) arg2,(String)arg3);
        break;
      case 2:
      ((LessonPagerAdapter)target).shareLesson(""+((LessonPagerAdapter)target).helper.stripHtml(((LessonContent)arg1).getTitle()),""+((LessonPagerAdapter)target).helper.stripHtml(((LessonContent)arg1).getDescription()),(ImageView) arg2,(String)arg3);
      break;
      default:
        ((AlertCursorAdapter)target).textHelper.savePref("showad","no");

        // The subject is the app name. The body puts the three texts on separate lines, followed
        // by a store link built from this package's name. A null text appears as "null".
        Intent shareIntent = (new Intent("android.intent.action.SEND"))
                .setType("text/plain")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                .putExtra("android.intent.extra.SUBJECT", ((AlertCursorAdapter)target).context.getString(R.string.app_name))
                .putExtra("android.intent.extra.TEXT", arg1 + "\n" + arg2 + "\n" + arg3 + "\n From - \n https://play.google.com/store/apps/details?id=" + ((AlertCursorAdapter)target).context.getPackageName());
        ((AlertCursorAdapter)target).context.startActivity(Intent.createChooser(shareIntent, "How do you want to share?"));
        break;
    }

  }
/**
 * Alert form: kind is fixed at 3, which lands in the default branch of onClick.
 */
public ImageShareListener(AlertCursorAdapter adapter,  CharSequence arg1, CharSequence arg2, CharSequence arg3) {
  kind=3;
  this.target = adapter;
  this.arg1 = arg1;
  this.arg2 = arg2;
  this.arg3 = arg3;
}
public ImageShareListener(LessonPagerAdapter adapter,LessonContent arg1,  ImageView arg2,  String arg3,int kind) {
  this.kind=kind;
  this.target = adapter;
  this.arg1 = arg1;
  this.arg2 = arg2;
  this.arg3 = arg3;
}

}
