/*
 * Shows a paged coupon list in a pull-to-refresh list driven by CouponPresenter, and lets the user
 * share a coupon or open the rebate and verification screens. Refresh and load-more both go
 * through getCouponList, which tells the presenter whether to restart at the first page. The
 * presenter answers with showCouponList on success, or with showMsg and then cancelBtn on failure.
 * A successful load enables the two buttons and cancelBtn disables them. Sharing opens a bottom
 * dialog and reports the share to the presenter only when a WeChat API object exists and the app
 * is installed.
 */
package com.ui.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.adapter.CouponAdapter;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityCouponBinding;
import com.model.coupon.Coupon;
import com.view.share.ShareBottomDialog;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.List;

public class CouponActivity extends BaseActivity<CouponPresenter, ActivityCouponBinding> implements CouponContract.View,
        View.OnClickListener {

    private CouponAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The adapter calls back with the tapped coupon, which opens the share dialog for that
        // coupon.
        mDataAdapter = new CouponAdapter(this, coupon -> {
            showShareDialog(coupon);
        });
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
            getCouponList(true);
        });
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> {
            getCouponList(false);
        });
        // Starts a refresh once the list is set up, so the first page is requested without any
        // user action.
        mViewBinding.lRVRecyclerView.refresh();
        mViewBinding.searchRebate.setOnClickListener(this);
        mViewBinding.verification.setOnClickListener(this);
    }

    /**
     * On a top refresh, load more is switched back on before the presenter resets to page one. A
     * bottom load keeps the current setting and asks for the next page.
     */
    private void getCouponList(boolean isTop) {
        if (isTop) {
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        }
        mPresenter.getCouponList(isTop);
    }

    @Override
    public void showCouponList(List<Coupon> couponList, boolean isTopLoad) {
        // A top load replaces the shown coupons, while a bottom load appends its page to them.
        if (isTopLoad) {
            mDataAdapter.clear();
        }
        mViewBinding.searchRebate.setEnabled(true);
        mViewBinding.verification.setEnabled(true);

        mDataAdapter.addAll(couponList);
        // The 10 matches the page size CouponPresenter requests from couponList, and it is passed
        // together with the count actually received, for example 10 and 4 for a short last page.
        mViewBinding.lRVRecyclerView.refreshComplete(10, couponList.size());
        // The empty placeholder depends on the adapter's total after the merge, so an empty later
        // page leaves earlier items visible.
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void showShareDialog(Coupon coupon) {
        try {
            ShareBottomDialog dialog = new ShareBottomDialog(this);
            dialog.show();
            dialog.setOnClickShareListener(isFriendGroup -> {
                // Only the share-count report depends on the WeChat check; the share call below
                // runs either way.
                if (App.mWxApi != null && App.mWxApi.isWXAppInstalled())
                    mPresenter.setShareCount(coupon.id, coupon.type, coupon.share_url);
                // Appends an image-processing query asking for a fixed 100 by 100 thumbnail of the
                // share image.
                share(isFriendGroup, coupon.share_url, coupon.share_title, coupon.share_content, coupon.share_img + "?x-oss-process=image/resize,m_fixed,h_100,w_100");
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_rebate:
                mPresenter.searchRebate();
                break;
            case R.id.verification:
                mPresenter.verificationCoupon();
                break;
        }
    }

    /**
     * 禁用按钮并结束刷新
     */
    @Override
    public void cancelBtn() {
        mViewBinding.searchRebate.setEnabled(false);
        mViewBinding.verification.setEnabled(false);
        // Passes page size 10 with 0 items received, since a failed load delivers no data.
        mViewBinding.lRVRecyclerView.refreshComplete(10, 0);
    }

    @Override
    public void showMsg(boolean isError, String msg) {
        // Errors get the error-styled toast with its extra flag set, and other messages get a
        // plain toast; both use the application context.
        if (isError) {
            Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
        } else {
            Toasty.normal(App.getAppContext(), msg).show();
        }
    }
}
