/*
 * Sets up the whole app once, when the process is created. It initializes AppHelper with the
 * application context and starts the Mobile Ads SDK with AdsInitListener. It then enables vector
 * resources for compat views and creates the AppOpenManager that drives app-open ads. Last, it
 * calls a_2.a and builds a TLSv1.2 SSLContext, printing and ignoring any of the four caught
 * exceptions.
 */
package com.zaltedex.science_questions_answers;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.LifecycleObserver;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

import core.AdsInitListener;
import app.core.AppHelper;

import r6.a_2;

public class MyApplication extends MultiDexApplication implements LifecycleObserver {
    @Override
    public void onCreate() {
        super.onCreate();
        // Sets AppHelper's shared static context.
        new AppHelper(getApplicationContext());
        MobileAds.initialize(this, AdsInitListener.INSTANCE);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // The constructor registers the manager for lifecycle callbacks, so no reference to it
        // need be kept.
        new AppOpenManager(this);
        try {
            // If this call throws, the SSLContext steps below are skipped as well.
            a_2.a(getApplicationContext());
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            // Null key managers, trust managers and random source make the JSSE provider use its
            // defaults.
            sslContext.init(null, null, null);
            // The engine that is created is not stored.
            sslContext.createSSLEngine();
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException | NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
    }
}
