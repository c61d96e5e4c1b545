// Stand-in for the AdMob rewarded video: there is never an ad to show. loadAd answers the
// listener at once with onRewardedVideoAdFailedToLoad(3) ("no fill"); show() does nothing and
// destroy() only forgets the listener.
package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    /** Error code for "no ad was available". */
    private static final int ERROR_CODE_NO_FILL = 3;

    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /** Never loads anything: reports "no fill" to the listener, if there is one. */
    public void loadAd(String adUnitId, AdRequest request) {
        if (listener != null) {
            listener.onRewardedVideoAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }

    /** Does nothing. */
    public void show() {
    }

    /** Forgets the listener. */
    public void destroy(Context context) {
        listener = null;
    }
}
