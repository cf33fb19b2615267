/*
 * Two string fields with no logic; this class does not interpret id itself.
 */
package com.model;

/**
 * Entry of the home grid: id picks the icon and the page to open ("0" is an empty filler cell).
 */
public class HomeIntentInfo {
    public String id;
    public String name;
}
