/*
 * Creates an image view of type T and shows an Object path in it. Implementations must also be
 * Parcelable.
 */
package com.view.banner.loder;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;

public interface ImageLoaderInterface<T extends View> extends Parcelable {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
