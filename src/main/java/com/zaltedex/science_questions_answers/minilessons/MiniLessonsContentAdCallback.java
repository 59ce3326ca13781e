package com.zaltedex.science_questions_answers.minilessons;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both onAdDismissedFullScreenContent and onAdFailedToShowFullScreenContent call
 * stopSpeechAndFinish, so the content screen closes whether the ad ends normally or with an error.
 */
public class MiniLessonsContentAdCallback extends FullScreenContentCallback {
    private final MiniLessonsContentActivity parent;

    public MiniLessonsContentAdCallback(MiniLessonsContentActivity parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        parent.stopSpeechAndFinish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        parent.stopSpeechAndFinish();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        parent.interstitialAd = null;
    }
}
