/*
 * Common view of a profile entry: an avatar given by URL or by resource, name and description
 * text, an identifier, and a click action.
 */
package com.im.model;

import android.content.Context;

public interface ProfileSummary {
    public String getAvatarUrl();

    public int getAvatarRes();

    public String getName();

    public String getDescription();

    public String getIdentify();

    public void onClick(Context context);
}
