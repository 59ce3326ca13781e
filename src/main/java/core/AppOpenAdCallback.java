package core;

import com.zaltedex.science_questions_answers.AppOpenManager;

import j4.a_2;
import j4.i_2;

/**
 * Full-screen callback of an app-open ad. While the ad is on screen, AppOpenManager.isShowingAd is true. Once it
 * is dismissed or fails to show, the used ad is dropped and the next one is fetched.
 */
public class AppOpenAdCallback extends i_2 {
    private final AppOpenManager manager;

    public AppOpenAdCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void a() {
        adClosed();
    }

    @Override
    public void b(a_2 adError) {
        adClosed();
    }

    @Override
    public void c() {
        AppOpenManager.isShowingAd = true;
    }

    private void adClosed() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.fetchAd();
    }
}
