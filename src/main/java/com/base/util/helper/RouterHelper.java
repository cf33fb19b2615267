/*
 * Static helper whose go entry point carries the SingleClick aspect annotation.
 */
package com.base.util.helper;

import android.view.View;

import com.app.annotation.aspect.SingleClick;

import java.util.HashMap;

/**
 *@name: RouterHelper
 *@desc:路由帮助类
 */
public class RouterHelper {

     @SingleClick
    public static void go(String actionName, HashMap data,View view) {

    }
}
