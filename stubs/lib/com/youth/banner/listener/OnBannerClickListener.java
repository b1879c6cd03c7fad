// Stand-in for Banner 1.4's OnBannerClickListener: a click on the image at a position.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
