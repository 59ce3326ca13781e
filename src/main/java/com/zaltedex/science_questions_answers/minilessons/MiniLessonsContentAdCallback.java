package com.zaltedex.science_questions_answers.minilessons;

import androidx.annotation.NonNull;

import j4.i_2;

/**
 * Both a and b call stopSpeechAndFinish, so the content screen closes whether the ad ends normally
 * or with an error.
 */
public class MiniLessonsContentAdCallback extends i_2 {
    private final MiniLessonsContentActivity parent;

    public MiniLessonsContentAdCallback(MiniLessonsContentActivity parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void a() {
        parent.stopSpeechAndFinish();
    }

    @Override
    public void b(@NonNull j4.a_2 adError) {
        parent.stopSpeechAndFinish();
    }

    @Override
    public void c() {
        parent.interstitialAd = null;
    }
}
