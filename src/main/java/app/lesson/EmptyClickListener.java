package app.lesson;

import android.view.View;

/**
 * Holds no state, so the one shared instance can be set on any number of views.
 */
public final class EmptyClickListener implements View.OnClickListener {
  public static final EmptyClickListener INSTANCE = new EmptyClickListener();

  // The Snackbar dismisses itself when its action is clicked.
  @Override
  public final void onClick(View it) {
  }
}
