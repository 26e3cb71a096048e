/*
 * Stand-in for the ad SDK's AdListener (no ad service is rebuilt here): only the callback that
 * the quiz screens override.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
