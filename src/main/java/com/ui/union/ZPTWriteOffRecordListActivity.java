/*
 * Shows a refreshable list of records for the item named by the intent extras, with a no-data
 * image when the list is empty. initView reads qrcodeId, interactiveId and prize_type, then either
 * closes the screen or wires the adapter and starts a refresh. The refresh listener calls getData,
 * which asks the presenter for the list. The presenter answers through getDataSuccess or showMsg,
 * and both end the refresh state.
 */
package com.ui.union;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.ZPTWriteOffRecordAdapter;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptWriteOffRecordListBinding;
import com.model.union.RecordInfo;
import com.utils.AbStrUtil;
import com.view.swiperecycler.LRecyclerViewAdapter;

import java.util.List;

/**
 * 核销记录列表
 */
public class ZPTWriteOffRecordListActivity extends BaseActivity<ZPTWriteOffRecordListPresenter, ActivityZptWriteOffRecordListBinding>
    implements ZPTWriteOffRecordListContract.View {

    private ZPTWriteOffRecordAdapter mDataAdapter = null;

    protected LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    private String qrcodeId = "";

    private String interactiveId = "";

    private String checktype = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_write_off_record_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        qrcodeId = getIntent().getStringExtra("qrcodeId");
        interactiveId = getIntent().getStringExtra("interactiveId");
        checktype =  getIntent().getStringExtra("prize_type");

        // Without qrcodeId or prize_type the screen closes at once; interactiveId is not checked
        // and is forwarded as read.
        if (AbStrUtil.isEmpty(qrcodeId) || AbStrUtil.isEmpty(checktype)) {
            finish();
        } else {

            // Type "1" changes only the title here; the adapter also gets checktype and can render
            // rows by it.
            if ("1".equals(checktype)) {
                mViewBinding.tvTitle.setText("互动记录");
            }
            mDataAdapter = new ZPTWriteOffRecordAdapter(this, checktype);
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
            mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
            mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
                getData();
            });
            // With load-more off, each request reloads the full list instead of paging.
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(false);
            mViewBinding.lRVRecyclerView.setOnLoadMoreListener(()->{getData();});

            mViewBinding.lRVRecyclerView.refresh();
        }
    }

    public void getData() {
        mPresenter.getWriteOffRecordList(checktype, qrcodeId, interactiveId, this);
    }

    @Override
    public void getDataSuccess(List<RecordInfo> signInfos) {

        // Each result replaces the whole list rather than appending to it.
        mDataAdapter.clear();
        mDataAdapter.addAll(signInfos);
        // Ends the refresh, passing a page size of 10 and the number of rows received.
        mViewBinding.lRVRecyclerView.refreshComplete(10, signInfos.size());
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0
                ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showMsg(String msg) {

        // On failure the refresh indicator stops, the message is not shown and the earlier rows
        // stay.
        mViewBinding.lRVRecyclerView.refreshComplete(10);
    }
}
