// Stand-in for the YouTube Android Player API's unchecked wrapper of a player service failure (not served here).
package youtube;

import android.os.RemoteException;

public class PlayerServiceException extends RuntimeException {
    public PlayerServiceException(RemoteException cause) {
        super(cause);
    }
}
