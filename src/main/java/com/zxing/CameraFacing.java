/*
 * Names the two camera directions a scanner can use, back and front.
 */
package com.zxing;

public enum CameraFacing {
    /**
     * 后置摄像头
     */
    BACK,

    /**
     * 前置摄像头
     */
    FRONT
}
