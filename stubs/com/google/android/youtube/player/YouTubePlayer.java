// Stand-in for the YouTube Android Player API's YouTubePlayer (not served here): the player, its
// initialisation listener and the provider that initialises it.
package com.google.android.youtube.player;

/**
 * Lacks the real player's methods, such as play.
 */
public interface YouTubePlayer {
    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
