package com.zaltedex.science_questions_answers.minilessons;

import androidx.annotation.NonNull;

import j4.i_2;

/**
 * Both a and b call goToLessons. After c clears mInterstitialAd, back goes straight to the
 * lessons.
 */
public class MiniLessonsResultAdCallback extends i_2 {
    private final MiniLessonsResultActivity parent;

    public MiniLessonsResultAdCallback(MiniLessonsResultActivity parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void a() {
        parent.goToLessons();
    }

    @Override
    public void b(@NonNull j4.a_2 adError) {
        parent.goToLessons();
    }

    @Override
    public void c() {
        parent.mInterstitialAd = null;
    }
}
