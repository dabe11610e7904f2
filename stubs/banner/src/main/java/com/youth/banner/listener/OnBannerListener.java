// Stand-in for the Banner 1.x library (com.youth.banner): hears a tap on a banner page, with the
// 0-based index of its image in the list given to setImages.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
