// Stand-in for the Banner v1 library (com.youth.banner), written from the app's calls.
package com.youth.banner.listener;

/** Told the position of the tapped image. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
