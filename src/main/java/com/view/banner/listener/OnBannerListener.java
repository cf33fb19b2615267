/*
 * Callback that receives an int position when a banner item is clicked.
 */
package com.view.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
