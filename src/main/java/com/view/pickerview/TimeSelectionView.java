/*
 * Makes the date-range picker available in this package by passing its builder straight to the
 * parent.
 */
package com.view.pickerview;

/**
 * 起止日期选择器，与 com.view.TimeSelectionView 相同（Builder、OnTimeSelectListener 均沿用）。
 */
public class TimeSelectionView extends com.view.TimeSelectionView {

    public TimeSelectionView(Builder builder) {
        super(builder);
    }
}
