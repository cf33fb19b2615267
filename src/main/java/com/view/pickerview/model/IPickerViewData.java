/*
 * Contract for picker items, supplying the text shown on the wheel.
 */
package com.view.pickerview.model;

/**
 * 放进选择器的对象实现它，滚轮上显示 getPickerViewText 的文字
 */
public interface IPickerViewData {
    String getPickerViewText();
}
