/*
 * Shows a paged list of coupons for one status in a pull-to-refresh list. initView reads the
 * status, wires pull-refresh to getCouponList(true) and load-more to getCouponList(false), then
 * starts a refresh. getCouponList moves currentPage and asks ApiFactory for ten coupons. On
 * success, showCouponList replaces or appends rows; on failure, the page step is undone. Every
 * request joins one CompositeSubscription, which is unsubscribed in onDestroy.
 */
package com.ui.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.adapter.ZPTCouponAdapter;
import com.app.annotation.javassist.Bus;
import com.lanlaza.ApiFactory;
import com.base.DataBindingFragment;
import com.base.observer.BaseObserver;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentZptCouponListBinding;
import com.model.coupon.Coupon;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class ZPTCouponListFragment extends DataBindingFragment<FragmentZptCouponListBinding> {

    /**
     * Status sent with every list request; it comes from the "status" argument and defaults to 0.
     */
    private int mStatus;
    /**
     * Page last requested, starting at 1; a refresh resets it to 1 and each load-more adds one.
     */
    private int currentPage;

    private ZPTCouponAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * The status goes into the fragment arguments rather than a field, so it is still there when
     * the system recreates the fragment.
     */
    public static ZPTCouponListFragment newInstance(int status) {
        ZPTCouponListFragment fragment = new ZPTCouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zpt_coupon_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mStatus = getArguments().getInt("status", 0);

        mDataAdapter = new ZPTCouponAdapter(getContext(), new ZPTCouponAdapter.CouponListener() {});
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.lRVRecyclerView.setPullRefreshEnabled(true);
        mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> getCouponList(true));
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> getCouponList(false));

        mViewBinding.lRVRecyclerView.refresh();
    }

    /**
     * isTopLoad decides replace or append: a refresh clears the adapter first, and a load-more
     * adds to the end. The no-data image shows only when the adapter is empty after the add, so a
     * refresh returning an empty list shows it, and an empty load-more does not.
     */
    public void showCouponList(List<Coupon> zptCouponList, boolean isTopLoad) {
        if (isTopLoad) {
            mDataAdapter.clear();
        }
        mDataAdapter.addAll(zptCouponList);
        mViewBinding.lRVRecyclerView.refreshComplete(10,zptCouponList.size());
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
    }

    public void showMsg(boolean isError, String msg) {
        if (isError) {
            Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
        } else {
            Toasty.normal(App.getAppContext(), msg).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCompositeSubscription.unsubscribe();
    }

    /**
     * Example: a refresh requests page 1, and two load-mores request pages 2 and 3. If page 3
     * fails, currentPage drops back to 2, so the next load-more asks for page 3 again. A refresh
     * also turns load-more back on.
     */
    void getCouponList(final boolean isTopLoad) {
        if (isTopLoad) {
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
            currentPage = 1;
        } else {
            currentPage++;
        }

        // The page size of 10 here must match the 10 passed to refreshComplete.
        mCompositeSubscription.add(ApiFactory.zptCouponList(mStatus, currentPage, 10)
                .subscribe(new BaseObserver<List<Coupon>>(mContext) {
                    @Override
                    public void onSuccess(List<Coupon> coupons) {
                        showCouponList(coupons, isTopLoad);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        showMsg(true, message);
                        if (isTopLoad) {
                            currentPage = 1;
                        } else {
                            currentPage--;
                        }
                        // Ends the refresh or load-more and keeps the no-more state, so load-more can retry.
                        mViewBinding.lRVRecyclerView.refreshComplete(10);
                    }
                }));
    }

    @Bus(12290)
    public void refreshCouponList() {
        if (mDataAdapter != null) {
            if (mStatus == 0 || mStatus == 1)
                getCouponList(true);
        }
    }
}
