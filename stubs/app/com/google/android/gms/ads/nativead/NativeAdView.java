// Stand-in for the Google Mobile Ads view NativeAdView (the real library is not served).
// A plain FrameLayout, so layouts and binding classes can use it as a root view.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
