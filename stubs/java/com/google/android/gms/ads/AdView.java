// Stand-in for the AdMob banner view: a plain, empty FrameLayout. loadAd does nothing, so no
// ad is ever shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Does not load or show anything. */
    public void loadAd(AdRequest request) {
    }
}
