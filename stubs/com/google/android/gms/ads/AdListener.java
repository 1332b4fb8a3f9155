// Stand-in for Google Mobile Ads: the callbacks an ad reports; the app overrides onAdClosed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
