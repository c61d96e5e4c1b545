// Stand-in for the AdMob reward handed to onRewarded. Empty: no rewarded video ever plays, so
// none is ever made.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
