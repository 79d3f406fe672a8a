package com.Aldenex.TVRemoteControl.AllRemotes.menu;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shrinks and fades the carousel pages by their distance from the centre page.
 */
public class CarouselTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float scale = Math.max(0.6f, 1 - Math.abs(position) * 0.4f);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(scale);
    }
}
