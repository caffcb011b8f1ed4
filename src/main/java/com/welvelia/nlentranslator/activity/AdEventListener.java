/*
 * Handles interstitial ad events for MainActivity. e and g do the same thing: they clear the held
 * ad, ask for a new one and, when actionType is 0, run the online translation on the main
 * fragment. i does nothing.
 */
package com.welvelia.nlentranslator.activity;

import com.welvelia.nlentranslator.fragment.MainFragment;

public final class AdEventListener extends androidx.activity.result.c_2 {
    public final MainActivity.InterstitialCallback activityRef;

    public AdEventListener(MainActivity.InterstitialCallback activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public final void e() {
        final MainActivity.InterstitialCallback activityRef = this.activityRef;
        // Nulling interstitialAd first means the activity no longer holds the used ad when
        // loadInterstitialAd runs.
        activityRef.outer.interstitialAd = null;
        activityRef.outer.loadInterstitialAd();
        int type = activityRef.outer.actionType;
        // Other action types only get the ad reload, and a null mainFragment skips the
        // translation.
        if (type == 0) {
            MainFragment fragment = activityRef.outer.mainFragment;

            if (fragment != null) {
                fragment.translateOnline();
            }
        }
    }

    @Override
    public final void g() {
        final MainActivity.InterstitialCallback activityRef = this.activityRef;
        activityRef.outer.interstitialAd = null;
        activityRef.outer.loadInterstitialAd();
        int type = activityRef.outer.actionType;
        if (type == 0) {
            MainFragment fragment = activityRef.outer.mainFragment;

            if (fragment != null) {
                fragment.translateOnline();
            }
        }
    }

    @Override
    public final void i() {
    }
}
