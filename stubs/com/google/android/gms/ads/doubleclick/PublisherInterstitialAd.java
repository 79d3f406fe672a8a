// Stand-in for Play services ads' PublisherInterstitialAd (DoubleClick): a field type only.
package com.google.android.gms.ads.doubleclick;

public class PublisherInterstitialAd {
}
