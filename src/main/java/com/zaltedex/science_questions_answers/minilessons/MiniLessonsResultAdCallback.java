/*
 * Full-screen callback set on the result screen's interstitial once it loads; it holds that screen
 * so its methods can reach goToLessons and mInterstitialAd.
 */
package com.zaltedex.science_questions_answers.minilessons;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Both onAdDismissedFullScreenContent and onAdFailedToShowFullScreenContent call goToLessons. After
 * onAdShowedFullScreenContent clears mInterstitialAd, back goes straight to the lessons.
 */
public class MiniLessonsResultAdCallback extends FullScreenContentCallback {
    private final MiniLessonsResultActivity parent;

    public MiniLessonsResultAdCallback(MiniLessonsResultActivity parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        parent.goToLessons();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        parent.goToLessons();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Once cleared, a later back or Up press on the result screen takes the goToLessons branch
        // instead of showing this ad again.
        parent.mInterstitialAd = null;
    }
}
