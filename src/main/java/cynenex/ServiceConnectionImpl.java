/*
 * Connects binding callbacks to a LessonPage: each event is logged and then posted to the owner's
 * handler as a task, so state changes run in order on that handler.
 */
package cynenex;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

// ServiceConnection that posts connection events to the owner's handler
public final class ServiceConnectionImpl implements ServiceConnection {
  public final LessonPage owner;

  public ServiceConnectionImpl(LessonPage lessonPage) {
    this.owner = lessonPage;
  }

  @Override
  public final void onServiceConnected(ComponentName componentName, IBinder binder) {
    this.owner.logger.debug(
        "ServiceConnectionImpl.onServiceConnected(%s)", componentName);
    // The binder and this connection are handed to a g_2 task.
    this.owner.getHandler()
        .post(
            new com.google.android.play.core.assetpacks.g_2(this, binder));
  }

  @Override
  public final void onServiceDisconnected(ComponentName componentName) {
    this.owner.logger.debug(
        "ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
    // A disconnect posts UnlinkDeathTask, which clears the owner's binder and connected flag.
    this.owner.getHandler()
        .post(new UnlinkDeathTask(this));
  }
}
