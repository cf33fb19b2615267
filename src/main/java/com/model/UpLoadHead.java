/*
 * Single-field holder for an avatar string, with no behavior.
 */
package com.model;

public class UpLoadHead {
    public String avatar;
}
