/*
 * Adds nothing to RightSideslipLayChildAdapter; the constructor passes the options, the chosen
 * values and the selection type straight through.
 */
package com.view.screenlay.adapter;

import android.content.Context;

import com.view.screenlay.model.Vals;

import java.util.List;

/**
 * 店长端右侧筛选的选项网格，与 RightSideslipLayChildAdapter 相同
 */
public class ZPTRightSideslipLayChildAdapter extends RightSideslipLayChildAdapter {

    public ZPTRightSideslipLayChildAdapter(Context context, List<Vals> data, List<Vals> selectVals, int selectType) {
        super(context, data, selectVals, selectType);
    }
}
