/*
 * Tracks the current activity and shows or loads an app-open ad whenever the whole app process
 * comes to the foreground. The constructor registers the object for per-activity callbacks and for
 * process lifecycle events, so building it is enough to make it work. fetchAd stores a loaded ad
 * and its load time. isAdAvailable checks them, and onStart either shows that ad or calls fetchAd.
 * A stored "showad" value of "no" suppresses one such start and is then put back to "yes".
 */
package com.zaltedex.science_questions_answers;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import c6.am;
import c6.bm;
import c6.ej;
import c6.mj;
import c6.nk;
import c6.qe;
import c6.qj;
import c6.ru;
import c6.sj;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzbdd;
import com.google.android.gms.internal.ads.zzbdj;

import com.google.android.gms.ads.LoadAdError;

import java.util.Date;
import java.util.Objects;

import app.core.AppHelper;
import core.AppOpenAdCallback;

import com.google.android.gms.ads.appopen.AppOpenAd;

import q0.i_2;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Static, so it is shared by every instance. Shown code only reads it, in onStart.
     */
    public static boolean isShowingAd = false;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Set on start and on resume, and cleared on destroy. fetchAd and onStart both use it, so it
     * must be non-null when they run.
     */
    public Activity currentActivity;
    public final MyApplication myApplication;
    public AppOpenAd appOpenAd = null;
    public long loadTime = 0;
    public AppOpenManager(MyApplication myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }
    /**
     * Returns at once if a loaded ad is still within its age limit, so repeated calls don't stack
     * requests.
     */
    public void fetchAd() {
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {}
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        // Records when the ad arrived, in milliseconds, which isAdAvailable
                        // compares against the current time.
                        loadTime = (new Date()).getTime();
                    }
                };
        am adRequestBuilder = new am();
        adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        bm request = new bm(adRequestBuilder);
        Context context = myApplication;
        // The ad unit id is read through currentActivity, not through myApplication, so this line
        // needs an activity to be set.
        String adUnitId = currentActivity.getString(R.string.end_ad_unit_id);
        AppOpenAd.AppOpenAdLoadCallback callback = loadCallback;
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        ru adapterCreator = new ru();
        ej requestConverter = ej.a;
        try {
            if (false) {
                throw (RemoteException) null;
            }
            zzbdd adSize = zzbdd.j0();
            qj clientFactory = sj.f.b;
            Objects.requireNonNull(clientFactory);
            nk loadManager = (nk) new mj(clientFactory, context, adSize, adUnitId, adapterCreator, 1).d(context, false);
            zzbdj orientation = new zzbdj(1);
            // If no load manager comes back, no request is sent and loadCallback never fires.
            if (loadManager != null) {
                loadManager.v1(orientation);
                loadManager.k1(new qe(callback, adUnitId));
                loadManager.f0(requestConverter.a(context, request));
            }
        } catch (RemoteException e) {
            i_2.C("#007 Could not call remote method.", e);
        }
    }
    // An ad counts as available for four hours after it was loaded.
    public boolean isAdAvailable() {
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        AppHelper settings = new AppHelper(currentActivity);
        String showad = "yes";
        // A missing value is treated as "yes". This branch also keeps equals from being called on
        // null.
        if (settings.getPref("showad") == null) {
        }else if(settings.getPref("showad").equals("no")){
            showad = "no";
        }

        Log.d("MIK showad",showad);
        if(showad.equals("yes")) {
            // The else branch also runs while an ad is already on screen. In that case fetchAd
            // returns early if the cached ad is still within its age limit.
            if (!isShowingAd && isAdAvailable()) {
                AppOpenAdCallback fullScreenContentCallback =
                        new AppOpenAdCallback(this);
                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                appOpenAd.show(currentActivity);
            }else{
                fetchAd();
            }
        }else{
            // A "no" skips exactly one foreground start. For example, MainActivity.goapps stores
            // "no", the user comes back, no ad is shown, and the value becomes "yes" again.
            settings.savePref("showad","yes");
        }
    }

}
