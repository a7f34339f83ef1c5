// Stand-in for Google Mobile Ads (not served): a request carries nothing to an ad network.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
