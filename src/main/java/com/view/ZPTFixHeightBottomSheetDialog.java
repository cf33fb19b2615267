/*
 * Opens a bottom sheet dialog fully expanded and keeps it at its content height. onStart finds the
 * support design library's sheet view, makes the behavior skip the collapsed state and expands it.
 * After layout, it sets the peek height to the sheet's own height.
 */
package com.view;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

/**
 * 高度固定为内容高度的底部弹窗：打开即完全展开，不能拖到半展开的状态，向下拖动关闭。
 */
public class ZPTFixHeightBottomSheetDialog extends BottomSheetDialog {

    public ZPTFixHeightBottomSheetDialog(Context context) {
        super(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
        final View sheet = findViewById(android.support.design.R.id.design_bottom_sheet);
        if (sheet == null) {
            // Without the sheet view, the dialog keeps the default bottom-sheet behavior.
            return;
        }
        final BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Posting waits until the sheet has been laid out; before that, getHeight can still be 0.
        sheet.post(new Runnable() {
            @Override
            public void run() {
                // 折叠高度等于内容高度，展开和折叠是同一个样子
                behavior.setPeekHeight(sheet.getHeight());
            }
        });
    }
}
