// Stand-in for Google Mobile Ads: a full-screen ad. There is no ad network here, so none ever
// loads, isLoaded() stays false and the app goes straight on, as it does when no ad has loaded.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    /** Nothing loaded, so nothing shows and no close is reported. */
    public void show() {
    }
}
