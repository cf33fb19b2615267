/*
 * The paged list of all mall prizes, with pull-to-refresh and load-more. pageNum is shared between
 * the list listeners, the success callback and the error callback: refresh resets it to 1,
 * load-more increments it, and a failed load-more steps it back. The initial refresh() call starts
 * the first load. Tapping an item opens its detail web page.
 */
package com.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.MallAdapter;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityMallListBinding;
import com.model.shop.Prize;
import com.ui.main.H5Activity;
import com.view.swiperecycler.LRecyclerViewAdapter;

import java.util.List;

public class MallListActivity extends BaseActivity<MallListPresenter, ActivityMallListBinding>
        implements MallListContract.View {
    private MallAdapter mDataAdapter = null;
    /**
     * Starts at 0, but the refresh triggered in initView sets it to 1 before any request is made.
     */
    private int pageNum = 0;


    @Override
    public int getLayoutId() {
        return R.layout.activity_mall_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mDataAdapter = new MallAdapter(this);
        mDataAdapter.setOnViewListener(new MallAdapter.onExchangeClickListener() {
            @Override
            public void onExchangeClick(int position) {

                startActivity(new Intent(MallListActivity.this, H5Activity.class)
                        .putExtra("url_path", "https://h5.shop.example/H5/integralMall/goodsDetail.html")
                        .putExtra("productId", mDataAdapter.getDataList().get(position).id));
            }
        });
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
            // Resetting to 1 also makes getProductSuccess clear the old rows.
            pageNum = 1;
            doGetProduct();

        });
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> {
            // Incremented before the request, so the page number sent is the next page; a failure
            // undoes this in showMsg.
            pageNum++;
            doGetProduct();
        });
        mViewBinding.lRVRecyclerView.refresh();
    }

    private void doGetProduct() {
        mPresenter.getProduct(MallListActivity.this, String.valueOf(pageNum));
    }

    @Override
    public void getProductSuccess(List<Prize> mPrizeList) {
        // Only page 1 replaces the data; later pages are appended.
        if (pageNum == 1) {
            mDataAdapter.clear();
        }

        mDataAdapter.addAll(mPrizeList);

        //完成加载更多
        mViewBinding.lRVRecyclerView.refreshComplete(10, mPrizeList.size());
        //当查询为空的时候显示背景图
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showMsg(String msg) {
        // Rolls back a failed load-more so the next attempt asks for the same page; for example,
        // page 3 fails, pageNum goes back to 2, and the next load-more asks for 3 again. Page 1 is
        // never decremented.
        if (pageNum > 1) {
            pageNum--;
        }
        mViewBinding.lRVRecyclerView.refreshComplete(10);
    }

}
