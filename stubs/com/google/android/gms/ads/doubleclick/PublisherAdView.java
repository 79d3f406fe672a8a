// Stand-in for Play services ads' PublisherAdView (DoubleClick): an empty view, no ad is fetched or shown.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PublisherAdView extends View {

    public PublisherAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
