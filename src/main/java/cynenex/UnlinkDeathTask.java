/*
 * Runs after a disconnect: detaches the owner's death recipient from its binder and marks the
 * owner disconnected.
 */
package cynenex;

public final class UnlinkDeathTask
  extends QuizQuestion
{
  public final ServiceConnectionImpl owner;
  
  public UnlinkDeathTask(ServiceConnectionImpl serviceConnectionImpl)
  {
    this.owner = serviceConnectionImpl;
  }
  
  @Override
  public final void execute()
  {
    this.owner.owner.logger.debug("unlinkToDeath");
    // The owner's binder must still be set when this runs, otherwise asBinder throws
    // NullPointerException.
    this.owner.owner.binder.asBinder().unlinkToDeath(this.owner.owner.deathRecipient, 0);
    this.owner.owner.binder = null;
    this.owner.owner.connected = false;
  }
}
