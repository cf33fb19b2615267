/*
 * Shows a fixed list of reminder offsets, lets the user pick one, posts the pick on OkBus and
 * closes. The "title" and "tick" extras are required, and "otherTick" is optional. When the title
 * is "提醒", the pick is checked against otherTick with one rule and sent as event 101. Any other
 * title uses the opposite rule and sends event 102.
 */
package com.ui.customer.event;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.App;
import com.adapter.ChooseTimeAdapter;
import com.base.DataBindingActivity;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityChooseTimeBinding;
import com.utils.AbStrUtil;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择时间
 */
public class ChooseTimeActivity extends DataBindingActivity<ActivityChooseTimeBinding> {
    /**
     * Filled from the intent extras in initView; otherTick holds the other reminder's value and is
     * used only for validating a pick.
     */
    public String title = "";
    public String tick = "";
    public String otherTick = "";
    private ChooseTimeAdapter mDataAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_time;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        tick = getIntent().getStringExtra("tick");
        otherTick = getIntent().getStringExtra("otherTick");
        // Without a title or a current tick the screen closes at once; an empty otherTick is
        // allowed and skips validation.
        if (AbStrUtil.isEmpty(title) || AbStrUtil.isEmpty(tick)) {
            finish();
        } else {
            mViewBinding.tvTitle.setText(title);
            //初始化recyclerView
            mDataAdapter = new ChooseTimeAdapter(this, tick);
            //可选的提醒时间（分钟），-1 表示不提醒
            List<String> dataList = new ArrayList<>();
            dataList.add("-1");
            dataList.add("0");
            dataList.add("5");
            dataList.add("15");
            dataList.add("30");
            dataList.add("60");
            dataList.add("120");
            dataList.add("1440");
            dataList.add("2880");
            dataList.add("10080");
            mDataAdapter.setDataList(dataList);
            mDataAdapter.setMessageListener(new ChooseTimeAdapter.ChooseTimeListener() {
                @Override
                public void onItemClick(int position) {
                    if ("提醒".equals(title)) {
                        // Here the pick must be strictly greater than otherTick: with otherTick
                        // "15", picking "5" or "-1" is rejected (15 >= 5), while "30" is accepted.
                        if (!"-1".equals(otherTick) && !AbStrUtil.isEmpty(otherTick) && Integer.parseInt(otherTick) >= Integer.parseInt(mDataAdapter.getDataList().get(position))) {
                            Toasty.error(App.getAppContext(), "第二次提醒时间需要小于第一次").show();
                        } else {
                            // The chosen string, not the position, is the event payload; the
                            // screen closes only after a valid pick.
                            OkBus.getInstance().onEvent(101, mDataAdapter.getDataList().get(position));
                            finish();
                        }
                    } else {
                        // The rule is reversed here, so the pick must be strictly smaller: with
                        // otherTick "60", picking "120" is rejected, while "30" or "-1" is
                        // accepted.
                        if (!"-1".equals(otherTick) && !AbStrUtil.isEmpty(otherTick) && Integer.parseInt(otherTick) <= Integer.parseInt(mDataAdapter.getDataList().get(position))) {
                            Toasty.error(App.getAppContext(), "第二次提醒时间需要小于第一次").show();
                        } else {
                            OkBus.getInstance().onEvent(102, mDataAdapter.getDataList().get(position));
                            finish();
                        }
                    }
                }
            });
            LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
            mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
            mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Refresh and paging are turned off because the list is the fixed set built above.
            mViewBinding.lRVRecyclerView.setPullRefreshEnabled(false);
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(false);
        }
    }
}
