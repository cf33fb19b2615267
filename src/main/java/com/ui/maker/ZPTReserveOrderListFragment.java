/*
 * Shows a paged list of reservation commission records for one status and maker, and lets the user
 * settle a record's commission. Setup is deferred until the fragment is both visible and
 * initialized, and then runs once. Pull-to-refresh and load-more ask the presenter for pages, and
 * the presenter answers through showOrderListView or showErrorMsg. Settling goes through a
 * confirmation dialog, then the presenter, then checkoutZptCommissionSuccess, which updates the
 * remembered row in place. Search, shop filter and two bus events all restart from the first page,
 * using the shared mSearch and mShopId state.
 */
package com.ui.maker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.adapter.ZPTReserveOrderAdapter;
import com.app.annotation.aspect.SingleClick;
import com.app.annotation.javassist.Bus;
import com.base.BaseFragment;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentZptReserveOrderListBinding;
import com.model.maker.CommissionDetail;
import com.model.maker.ReservationCommission;
import com.utils.AbStrUtil;
import com.view.dialog.widget.NormalDialog;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.List;

public class ZPTReserveOrderListFragment extends BaseFragment<ZPTOrderListPresenter, FragmentZptReserveOrderListBinding> implements ZPTReserveOrderListContract.View, View.OnClickListener {

    private ZPTReserveOrderAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Adapter index of the row whose settlement was last confirmed, so the success callback knows
     * which item to mark as settled.
     */
    private int clickPis = 0;
    private static String TAG_STATUS = "TAG_STATUS";
    private Integer mStatus = null;
    private String mSearch = null;
    private String mShopId = null;
    private String mMakerId;
    /**
     * Together these three flags gate lazyLoad: it runs only when the fragment is visible and
     * initView has run, and only if it has not already run.
     */
    private boolean isVisible = false;
    private boolean isOnCreate = false;
    private boolean isLoad = false;

    /**
     * Status and maker id travel in the arguments bundle and are read back in lazyLoad, not here.
     */
    public static ZPTReserveOrderListFragment newInstance(int status, String makerId) {
       ZPTReserveOrderListFragment listFragment = new ZPTReserveOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAG_STATUS, status);
        bundle.putString("makerId", makerId);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    /**
     * The visibility hint can arrive before or after initView, so both call lazyLoad and the guard
     * there decides when to load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        lazyLoad();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isOnCreate = true;
        lazyLoad();
    }

    /**
     * Example: if the hint arrives first with true, isOnCreate is still false and this returns;
     * the later initView call then passes the guard and sets isLoad, so neither call loads twice.
     */
    private void lazyLoad() {
        if (isLoad || !isVisible || !isOnCreate)
            return;

        mStatus = getArguments().getInt(TAG_STATUS);
        mMakerId = getArguments().getString("makerId");
        // An empty or missing maker id is normalized to "", so the presenter receives a string
        // rather than null.
        if (AbStrUtil.isEmpty(mMakerId)) {
            mMakerId = "";
        }
        mDataAdapter = new ZPTReserveOrderAdapter(getContext(), new ZPTReserveOrderAdapter.OnBtnListener() {
            @Override
            public void gotoReserve(ReservationCommission data) {
                mContext.startActivity(new Intent(mContext, ZPTCommissionDetailActivity.class)
                        .putExtra("commissionId", data.commission_id)
                        .putExtra("orderId", data.order_id)
                        .putExtra("customerId", data.customer_id)
                        .putExtra("tabNum", 1));
            }

            @Override
            public void checkZptCommission(ReservationCommission data, int pos) {
                checkoutReserve(data, pos);
            }
        });
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A pull refresh drops the search key but keeps the shop filter.
        mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
            mSearch = null;
            getRewardList(mStatus, true);
        });

        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> {
            getRewardList(mStatus, false);
        });
        // Starts the first load only after the adapter and listeners are attached; isLoad then
        // blocks any further setup.
        mViewBinding.lRVRecyclerView.refresh();
        isLoad = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zpt_reserve_order_list;
    }

    /**
     * isTop selects a fresh first page and turns load-more back on; otherwise the presenter
     * continues from the next page.
     */
    public void getRewardList(Integer status, boolean isTop) {
        if (isTop) {
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        }
        mPresenter.getOrderList(isTop, status, mSearch, mMakerId, mShopId);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * Cancel only closes the dialog. Confirm shows a non-cancelable wait dialog, stores pos for
     * the callback, and sends the commission id to the presenter.
     */
    private void checkoutReserve(ReservationCommission commission, int pos) {
        String msg = "您确认结算预约单佣金¥" + commission.commission_amount + "吗？确认后，结算状态将同步至该千粉.";
        NormalDialog dialog = new NormalDialog(mContext);
        dialog
                .content(msg)
                .title("提示")
                .titleTextColor(mContext.getResources().getColor(R.color.black_66))
                .btnText("取消", "确定")
                .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary),
                        mContext.getResources().getColor(R.color.colorPrimary))
                .style(1)
                .titleTextSize(18)
                .show();
        dialog.setOnBtnClickL(
                () -> dialog.dismiss(),
                () -> {
                    dialog.dismiss();
                    showWaitDialog(getContext(), "结算中...", false);
                    clickPis = pos;
                    mPresenter.checkoutZptCommission(commission.commission_id);
                });
    }

    @Override
    public void showErrorMsg(String msg) {
        // Re-enables pull refresh and ends the refresh indicator, so the user can retry after a
        // failed request.
        mViewBinding.lRVRecyclerView.setPullRefreshEnabled(true);
        mViewBinding.lRVRecyclerView.refreshComplete(10);
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void showOrderListView(List<ReservationCommission> datas, boolean isFresh) {
        // A fresh page replaces the current rows, while a load-more page is appended.
        if (isFresh) {
            mDataAdapter.clear();
        }
        mDataAdapter.addAll(datas);
        // Passes the page size of 10 and the number of items received.
        mViewBinding.lRVRecyclerView.refreshComplete(10, datas.size());
        // The no-data image depends on the total row count, so an empty load-more page leaves
        // earlier rows on screen.
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void checkoutZptCommissionSuccess(String msg, boolean isSuccess) {
        stopWaitDialog();
        if (isSuccess) {
            Toasty.success(App.getAppContext(), "结算成功").show();
            // Marks the row as status "2" in place instead of reloading the list.
            mDataAdapter.getDataList().get(clickPis).commission_status = "2";
            mDataAdapter.notifyDataSetChanged();
        } else {
            Toasty.error(App.getAppContext(), msg).show();
        }
    }

    public void searchReward(String key) {
        mSearch = key;
        getRewardList(mStatus, true);
    }

    public void filterReward(String shopId) {
        mShopId = shopId;
        getRewardList(mStatus, true);
    }

    @Bus(16387)
    public void settingSuccess(CommissionDetail event) {
        // mDataAdapter exists only after lazyLoad, so events arriving before the first load are
        // ignored.
        if (mDataAdapter != null) {
            getRewardList(mStatus, true);
        }
    }

    @Bus(16388)
    public void rewardCheckSuccess(Boolean isSuccess) {
        // Uses the same guard as settingSuccess; the Boolean payload is not read, and any event
        // triggers a first-page reload.
        if (mDataAdapter != null) {
            getRewardList(mStatus, true);
        }
    }
}
