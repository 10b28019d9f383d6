// Stand-in for the ad service's listener; with no ad served, it is never called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
