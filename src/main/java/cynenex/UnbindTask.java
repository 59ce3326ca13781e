/*
 * Unbinds the owner from its service when it holds a binder, then always clears the owner's state.
 */
package cynenex;

public final class UnbindTask
  extends QuizQuestion
{
  
  
  public final LessonPage owner;
  
  public UnbindTask(LessonPage lessonPage)
  {
    this.owner = lessonPage;
  }
  
  @Override
  public final void execute()
  {
    // With no binder held, only clearState runs.
    if (this.owner.binder != null)
    {
      this.owner.logger.debug("Unbind from service.");
      this.owner.context.unbindService(this.owner.serviceConnection);
      this.owner.connected = false;
      this.owner.binder = null;
      this.owner.serviceConnection = null;
    }
    this.owner.clearState();
  }
}
