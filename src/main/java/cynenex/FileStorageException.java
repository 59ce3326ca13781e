/*
 * Unchecked exception for storage failures, built from either a message or a cause, which is
 * wrapped under a fixed initialization message.
 */
package cynenex;

public final class FileStorageException
  extends RuntimeException
{
  
  public FileStorageException(String paramString)
  {
    super(paramString);
  }
  
  public FileStorageException(Throwable paramThrowable)
  {
    super("Failed to initialize FileStorage", paramThrowable);
  }
}
