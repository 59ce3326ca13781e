// Stand-in for the YouTube Android Player API's player (not served here): its service keeps the video id, start
// time and style it was given, so they can be read back.
package youtube;

import android.os.RemoteException;

import com.google.android.youtube.player.YouTubePlayer;

public class PlayerImpl implements YouTubePlayer {
    public final Service service = new Service();

    public static class Service {
        public String videoId;
        public int startTimeMillis;
        public String playerStyle;

        public void loadVideo(String videoId, int startTimeMillis) throws RemoteException {
            this.videoId = videoId;
            this.startTimeMillis = startTimeMillis;
        }

        public void setPlayerStyle(String playerStyle) throws RemoteException {
            this.playerStyle = playerStyle;
        }
    }
}
