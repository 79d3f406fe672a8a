// Stand-in for Play services ads' PublisherAdView (DoubleClick): an empty frame that takes no room, no ad is fetched or shown.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PublisherAdView extends FrameLayout {

    public PublisherAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
