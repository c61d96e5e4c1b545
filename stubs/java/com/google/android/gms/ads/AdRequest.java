// Stand-in for the AdMob ad request: an empty value made by AdRequest.Builder. Nothing is ever
// requested from anywhere; the test-device ids given to the builder are ignored.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
