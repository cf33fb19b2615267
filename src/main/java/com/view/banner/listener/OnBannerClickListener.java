/*
 * Deprecated callback that receives an int position when a banner is clicked.
 */
package com.view.banner.listener;

@Deprecated
public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
