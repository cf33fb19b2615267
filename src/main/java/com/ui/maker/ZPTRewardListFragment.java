/*
 * Shows one tab of commission rewards for a maker as a pull-to-refresh, load-more list, and lets
 * the user settle a reward's commission. Setup is deferred until the fragment is both visible and
 * initialised. After that, a refresh, search, shop filter or bus event asks the presenter for page
 * one, and scrolling asks for the next page. Settling goes through a confirmation dialog to the
 * presenter, and success is posted as bus event 16388, which this fragment also receives to
 * reload.
 */
package com.ui.maker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.adapter.ZPTRewardAdapter;
import com.app.annotation.aspect.SingleClick;
import com.app.annotation.javassist.Bus;
import com.base.BaseFragment;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentZptRewardListBinding;
import com.model.maker.CommissionDetail;
import com.model.maker.Reward;
import com.utils.AbStrUtil;
import com.view.dialog.widget.NormalDialog;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.List;

public class ZPTRewardListFragment extends BaseFragment<ZPTRewardListPresenter, FragmentZptRewardListBinding> implements ZPTRewardListContract.View, View.OnClickListener {


    private static String TAG_STATUS = "TAG_STATUS";

    private ZPTRewardAdapter mDataAdapter = null;

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Status sent with every request; stays null when the argument was -1, so no status value is
     * passed.
     */
    private Integer mStatus = null;

    /**
     * Search key set by searchReward and cleared by pull-to-refresh.
     */
    private String mSearch = null;

    private String mMakerId;

    /**
     * Shop filter set by filterReward; unlike mSearch, pull-to-refresh keeps it.
     */
    private String mShopId = null;

    public static ZPTRewardListFragment newInstance(int status, String makerId) {
        ZPTRewardListFragment fragment = new ZPTRewardListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAG_STATUS, status);
        bundle.putString("makerId", makerId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * lazyLoad needs isVisible and isOnCreate both true and isLoad still false.
     */
    private boolean isVisible = false;
    private boolean isOnCreate = false;
    private boolean isLoad = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        lazyLoad();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isOnCreate = true;
        lazyLoad();
    }

    /**
     * Can be reached from setUserVisibleHint or initView in either order; only the later of the
     * two gets past the guard, and isLoad then blocks any rerun.
     */
    private void lazyLoad() {
        if (isLoad || !isVisible || !isOnCreate) return;

        // For example, newInstance(-1, id) stores -1, which becomes null here.
        mStatus = getArguments().getInt(TAG_STATUS);
        if (mStatus == -1) {
            mStatus = null;
        }
        mMakerId = getArguments().getString("makerId");
        // An empty or missing maker id is normalised to "" before it reaches the presenter.
        if (AbStrUtil.isEmpty(mMakerId)) {
            mMakerId = "";
        }
        mDataAdapter = new ZPTRewardAdapter(getContext(), new ZPTRewardAdapter.OnBtnListener() {
            @Override
            public void gotoCommission(Reward item) {
                // Opens the commission detail for this reward, passing its commission, order and
                // customer ids.
                mContext.startActivity(new Intent(mContext, ZPTCommissionDetailActivity.class)
                        .putExtra("commissionId", item.id)
                        .putExtra("orderId", item.order_id)
                        .putExtra("customerId", item.customer_id)
                );
            }

            public void checkZptCommission(Reward item) {
                checkoutZptCommission(item.commission_amount, item.id);
            }
        });
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A pull-down drops the search key but keeps the shop filter, then reloads from page one.
        mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
            mSearch = null;
            getRewardList(mStatus, true);
        });
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> {
            getRewardList(mStatus, false);
        });
        mViewBinding.lRVRecyclerView.refresh();
        // Set only after the list is wired, so later visibility changes never build a second
        // adapter.
        isLoad = true;

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Asks for confirmation showing the amount; only the confirm button closes the dialog, shows a
     * wait dialog and starts settlement, whose result arrives in checkoutZptCommissionSuccess.
     */
    private void checkoutZptCommission(String money, String ids) {
        String title = "您确认结算获客佣金¥" + money + "吗？确认后，结算状态将同步至该千粉.";
        NormalDialog dialog = new NormalDialog(mContext);
        dialog.content(title).title("提示").titleTextColor(mContext.getResources().getColor(R.color.black_66))
                .btnText("取消", "确定")
                .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary), mContext.getResources().getColor(R.color.colorPrimary))
                .style(NormalDialog.STYLE_TWO)
                .titleTextSize(18)
                .show();
        dialog.setOnBtnClickL(() -> dialog.dismiss(),
                () -> {
                    dialog.dismiss();
                    showWaitDialog(getContext(), "结算中...", true);
                    mPresenter.checkoutZptCommission(ids);
                });
    }

    @Override
    public void showErrorMsg(String msg) {
        // Re-enables pull-to-refresh and ends the refresh state before showing the error toast.
        mViewBinding.lRVRecyclerView.setPullRefreshEnabled(true);
        mViewBinding.lRVRecyclerView.refreshComplete(10);
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void showRewardListView(List<Reward> items, boolean isTopLoad) {
        // A top load replaces the list; a load-more appends to it.
        if (isTopLoad) {
            mDataAdapter.clear();
        }
        mDataAdapter.addAll(items);
        mViewBinding.lRVRecyclerView.refreshComplete(10, items.size());
        // Checks the whole adapter, not this page: a load-more returning 0 items after earlier
        // pages keeps the empty image hidden.
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zpt_reward_list;
    }

    public void getRewardList(Integer status, boolean isTop) {
        // A new first-page load switches load-more back on.
        if (isTop) {
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        }
        mPresenter.getRewardList(isTop, status, mSearch, mMakerId, mShopId);
    }

    @Override
    public void checkoutZptCommissionSuccess(String msg, boolean isSuccess) {
        // Closes the wait dialog opened by checkoutZptCommission for both outcomes.
        stopWaitDialog();
        if (isSuccess) {
            Toasty.success(App.getAppContext(), "结算成功").show();
            // Event 16388 is also handled by rewardCheckSuccess, so this fragment reloads page one
            // after settling.
            OkBus.getInstance().onEvent(16388, true);
        } else {
            Toasty.error(App.getAppContext(), msg).show();
        }
    }

    public void searchReward(String key) {
        this.mSearch = key;
        getRewardList(mStatus, true);
    }

    public void filterReward(String id) {
        this.mShopId = id;
        getRewardList(mStatus, true);
    }

    @Bus(16387)
    public void settingSuccess(CommissionDetail item) {
        // mDataAdapter is only set in lazyLoad, so events arriving before setup are ignored.
        if (mDataAdapter != null) {
            getRewardList(mStatus, true);
        }
    }

    @Bus(16388)
    public void rewardCheckSuccess(Boolean item) {
        if (mDataAdapter != null) {
            getRewardList(mStatus, true);
        }
    }

}
