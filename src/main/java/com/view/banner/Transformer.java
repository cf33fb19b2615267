/*
 * Exposes DefaultTransformer as a public, reassignable static page transformer class.
 */
package com.view.banner;

import android.support.v4.view.ViewPager;

import com.view.banner.transformat.DefaultTransformer;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
}
