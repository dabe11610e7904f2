// Stand-in for the Banner 1.x library (com.youth.banner): page transitions for
// Banner.setBannerAnimation. Default is the pager's plain slide.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // the pager's own sliding is the default transition
        }
    }
}
