/*
 * Parcelable data type that must also expose a string object id.
 */
package com.base;

import android.os.Parcelable;

public interface BaseBean extends Parcelable {
    public String getObjectId();

}
