/*
 * Single no-argument callback that carries nothing about which button fired.
 */
package com.view.dialog.listener;

/**
 * 当对话框上的按钮单击时响应
 */
public interface OnBtnClickL {
    void onBtnClick();
}
