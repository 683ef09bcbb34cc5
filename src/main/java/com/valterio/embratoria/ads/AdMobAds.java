/*
 * Loads one AdMob interstitial ad and shows it later if it has finished loading; initialAdMob must
 * run before initialInterstitialAds, because the ad field stays null until then.
 */
package com.valterio.embratoria.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AdMobAds {

   private InterstitialAd mInterstitialAd;

    public void initialAdMob(Context context)
    {
        MobileAds.initialize(context, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void initialInterstitialAds(){
        // If loading has not finished, nothing is shown and no new load is requested; the call
        // only logs.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }
}
