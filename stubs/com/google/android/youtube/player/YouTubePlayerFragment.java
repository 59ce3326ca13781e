// Stand-in for the YouTube Android Player API's player fragment (not served here): a, with the key s and the
// listener t set, initialises at once with a new player, kept in player. Its view is a plain empty view.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import youtube.PlayerImpl;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {
    public String s;
    public YouTubePlayer.OnInitializedListener t;
    public PlayerImpl player;

    public void a() {
        player = new PlayerImpl();
        // Never reports onInitializationFailure, which the real fragment does when the YouTube app
        // is missing.
        t.onInitializationSuccess(this, player, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }
}
