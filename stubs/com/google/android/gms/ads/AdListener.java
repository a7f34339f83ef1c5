// Stand-in for Google Mobile Ads (not served): the callbacks the project overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
