/*
 * Lists commissions for one status tab, with paging, keyword search and a shop filter, and settles
 * single commissions from a bottom dialog. Setup is lazy: lazyLoad is called from both
 * setUserVisibleHint and initView and builds the adapter only once the view exists and the tab is
 * visible, then sets isLoad so it runs once. Refresh, load-more, search and filter all go through
 * getCommissionList, which passes the current status, keyword, maker id and shop id to the
 * presenter; rows come back through showListView. Settlement requests carry the row position, and
 * editCommisionSuccess copies the new status and amounts into that row.
 */
package com.ui.maker;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.adapter.ZPTCommissionAdapter;
import com.base.BaseFragment;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentZptCommissionListBinding;
import com.model.maker.Commission;
import com.utils.AbStrUtil;
import com.view.share.ZPTSettlementBottomDialog;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.List;

public class ZPTCommissionListFragment extends BaseFragment<ZPTCommissionPresenter,
        FragmentZptCommissionListBinding> implements ZPTCommissionContract.View, View.OnClickListener {
    // 适配数据适配器
    private ZPTCommissionAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    // 传递订单状态的key
    private static String TAG_STATUS = "TAG_STATUS";
    // 当前类型
    private Integer mStatus = null;
    // 搜索关键字
    private String mSearch = null;
    // MakerID
    private String mMakerId;
    // 店铺ID
    private String mShopId = null;

    public static ZPTCommissionListFragment newInstance(int status, String makerId) {
        ZPTCommissionListFragment fragment = new ZPTCommissionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAG_STATUS, status);
        bundle.putString("makerId", makerId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The assignment records visibility before lazyLoad checks it; if this arrives before
        // initView, lazyLoad returns and initView runs it later.
        super.setUserVisibleHint(isVisibleUser = isVisibleToUser);
        lazyLoad();
    }

    /** 是否经过视图加载 */
    private boolean isOnCreate = false;
    private boolean isVisibleUser = false;
    private boolean isLoad = false;

    @Override
    public void initView(Bundle savedInstanceState) {
        isOnCreate = true;
        lazyLoad();
    }

    private void lazyLoad() {
        // All three flags are needed: for example, a tab made visible before its view exists has
        // isOnCreate false, so the call returns and the later initView call does the setup.
        if (isLoad || !isVisibleUser || !isOnCreate) return;
        mStatus = getArguments().getInt(TAG_STATUS);
        mMakerId = getArguments().getString("makerId");
        // An empty maker id becomes null, so the presenter gets null rather than an empty string.
        if (AbStrUtil.isEmpty(mMakerId)) mMakerId = null;
        if (mStatus.intValue() == Commission.TYPE_ALL) mStatus = null;
        mDataAdapter = new ZPTCommissionAdapter(getContext(), new ZPTCommissionAdapter.OnBtnListener() {
            @Override
            public void gotoOrder(Commission commission) {
                // 查看佣金详情
                mContext.startActivity(new Intent(mContext, ZPTCommissionDetailActivity.class)
                        .putExtra("commissionId", commission.id)
                        .putExtra("orderId", commission.order_id)
                        .putExtra("customerId", commission.customer_id)
                        .putExtra("tabNum", 1));
            }

            @Override
            public void gotoAllSettle(Commission commission, int pos) {
                // 进入结算界面
                ZPTSettlementBottomDialog dialog = new ZPTSettlementBottomDialog(getContext(), commission);
                dialog.show();
                dialog.setOnClickShareListener(new ZPTSettlementBottomDialog.OnClickConfirmListener() {
                    @Override
                    public void onConfirmClick(boolean isLess, String settle) {
                        // 结算佣金
                        showWaitDialog(getContext(), "结算中...", false);
                        // isLess picks checkoutZptCommission, which takes no settle amount;
                        // otherwise the entered amount goes to saveZptDistributeCommission. The
                        // position is passed so the success callback can update that row.
                        if (isLess)
                            mPresenter.checkoutZptCommission(commission, pos, getContext());
                        else
                            mPresenter.saveZptDistributeCommission(commission, pos, settle, getContext());
                    }
                });
            }

            @Override
            public void gotoSettle(Commission commission, int pos) {
                // 进入结算界面
                ZPTSettlementBottomDialog dialog = new ZPTSettlementBottomDialog(getContext(), commission);
                dialog.show();
                dialog.setOnClickShareListener(new ZPTSettlementBottomDialog.OnClickConfirmListener() {
                    @Override
                    public void onConfirmClick(boolean isLess, String settle) {
                        // 结算佣金
                        showWaitDialog(getContext(), "结算中...", false);
                        if (isLess)
                            mPresenter.checkoutZptCommission(commission, pos, getContext());
                        else
                            mPresenter.saveZptDistributeCommission(commission, pos, settle, getContext());
                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // This cast requires the fragment to be hosted in
                        // ZPTCommissionManagerActivity; gotoSettle is the only path that adds this
                        // dismiss listener.
                        ZPTCommissionManagerActivity activity =
                                (ZPTCommissionManagerActivity) getActivity();
                        activity.hideSoftInput();
                    }
                });
            }
        });
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 下拉刷新
        mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
            // Pull-to-refresh drops the search keyword but keeps the shop filter.
            mSearch = null;
            getCommissionList(mStatus, true);
        });
        // 加载更多
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> getCommissionList(mStatus, false));
        mViewBinding.lRVRecyclerView.refresh();
        // Set last so later visibility changes do not rebuild the adapter or trigger a new first
        // load.
        isLoad = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zpt_commission_list;
    }

    /**
     * 获取佣金列表
     *
     * @param status   佣金状态
     * @param isReload 是否重新加载
     */
    public void getCommissionList(Integer status, boolean isReload) {
        // Each reload turns load-more back on, so paging starts again from the new first page.
        if (isReload)
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        // -1 is treated like no status filter. For example, status -1 is sent as null, the same as
        // TYPE_ALL.
        if (status != null && status == -1) status = null;
        mPresenter.getCommissionList(isReload, status, mSearch, mMakerId, mShopId);
    }

    @Override
    public void showListView(List<Commission> list, boolean isReload) {
        // A reload replaces the rows, while a load-more page is appended to the existing ones.
        if (isReload)
            mDataAdapter.clear();
        mDataAdapter.addAll(list);
        mViewBinding.lRVRecyclerView.refreshComplete(10, list.size());
        // The no-data image depends on the merged list, so an empty load-more page does not show
        // it when earlier rows exist.
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ?
                View.GONE : View.VISIBLE);
    }

    @Override
    public void checkoutZptCommissionFail(String msg) {
        stopWaitDialog();
        Toasty.error(getContext(), msg).show();
    }

    @Override
    public void editCommisionSuccess(Commission commission, int pos) {
        // The position comes from the dialog callback and must still index the same row; the row
        // is updated in place and the whole list is redrawn.
        mDataAdapter.getDataList().get(pos).status = commission.status;
        mDataAdapter.getDataList().get(pos).commission_settle_accounts =
                commission.commission_settle_accounts;
        mDataAdapter.getDataList().get(pos).commission_needed_pay =
                commission.commission_needed_pay;
        mDataAdapter.notifyDataSetChanged();
        stopWaitDialog();
    }

    @Override
    public void setCommissionError(String msg) {
        stopWaitDialog();
        Toasty.error(getContext(), msg).show();
    }

    @Override
    public void showErrorMsg(String msg) {
        // After a load error pull-to-refresh stays enabled so the user can reload the tab.
        mViewBinding.lRVRecyclerView.setPullRefreshEnabled(true);
        // Ends the refresh indicator even though no data arrived.
        mViewBinding.lRVRecyclerView.refreshComplete(10);
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * The new keyword reloads from the first page and keeps the shop filter; passing null clears
     * the keyword.
     */
    public void searchCommission(String search) {
        mSearch = search;
        getCommissionList(mStatus, true);
    }

    public void filterCommision(String shopId) {
        // The new shop id reloads from the first page and keeps the current keyword and status.
        mShopId = shopId;
        getCommissionList(mStatus, true);
    }

}
