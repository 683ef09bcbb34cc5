/*
 * Creates one interstitial ad, starts loading it, and later shows it on request; initialAdMob must
 * run before initialInterstitialAds, which reads the ad it creates.
 */
package com.ellelin.embratoria.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AdMobAds {

    private InterstitialAd mInterstitialAd;

    public void initialAdMob(Context context) {
        MobileAds.initialize(context, "YOUR_ADMOB_APP_ID");
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void initialInterstitialAds() {
        // If loading has not finished, nothing is shown and no new load is requested.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }
}
