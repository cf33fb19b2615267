/*
 * Lists the two screen orientations, portrait and landscape, as plain enum constants.
 */
package com.zxing;

public enum Orientation {
    PORTRAIT,
    LANDSCAPE
}
