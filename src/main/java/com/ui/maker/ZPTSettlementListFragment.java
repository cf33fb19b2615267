/*
 * Shows a paged, pull-to-refresh list of settlement rows and runs a multi-step commission
 * settlement for a chosen row, with the presenter answering through the view callbacks. A row's
 * settle button stores that row in mSettlement and asks the presenter to check it. The presenter
 * then answers with a password-not-set prompt, a low-balance prompt, an error, or the checkout
 * dialog. From the checkout dialog, two confirmations and a password dialog lead to
 * commissionZptSett, and showSettlementSuccessDialog closes the flow and reloads the list.
 */
package com.ui.maker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.adapter.ZPTSettlementAdapter;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseFragment;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentZptSettlementListBinding;
import com.model.maker.Settlement;
import com.model.maker.SettlementTotal;
import com.view.dialog.widget.NormalDialog;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.List;

public class ZPTSettlementListFragment extends BaseFragment<ZPTSettlementListPresenter, FragmentZptSettlementListBinding>
        implements ZPTSettlementListContract.View , View.OnClickListener
{
    /**
     * Holds the rows themselves; it is wrapped by mLRecyclerViewAdapter, and only the wrapper is
     * attached to the list so the list widget can manage refresh and load-more.
     */
    private ZPTSettlementAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Search key sent with every list request. Pull-to-refresh sets it to null, and searchReward
     * sets it. Load-more reuses the current value, so later pages stay within the same search.
     */
    private String mSearch = null;
    /**
     * Row being settled; set in checkoutZptCommission and read by later callbacks, so
     * showCheckoutDialog and showSettlementSuccessDialog need it to have been set first.
     */
    Settlement mSettlement;
    /**
     * Kept as a field so the password-failure and success callbacks can reach the open password
     * dialog; stays null until the first password step.
     */
    ZPTCheckoutValidateDialogFragment mZPTCheckoutValidateDialogFragment;

    public static ZPTSettlementListFragment newInstance() {
        ZPTSettlementListFragment newFragment = new ZPTSettlementListFragment();
        return newFragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        lazyLoad();
    }

    /**
     * Builds the adapter and wires the list's refresh and load-more to getRewardList, then starts
     * the first load.
     */
    private void lazyLoad() {
        mDataAdapter = new ZPTSettlementAdapter(getContext(), new ZPTSettlementAdapter.OnBtnListener() {
            @Override
            public void gotoCommission(Settlement reward) {
                // Opens the brokerage manager for this row, passing its id as "makerId".
                mContext.startActivity(new Intent(mContext, ZPTBrokerageManagerActivity.class).putExtra("makerId", reward.id));
            }

            @Override
            public void checkZptCommission(Settlement reward) {
                checkoutZptCommission(reward);
            }
        });

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);

        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        //下拉刷新
        mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
            // Pull-to-refresh drops any search key, so the first page of the full list is
            // reloaded.
            mSearch = null;
            getRewardList(true);
        });

        //开启加载更多
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        //上拉加载
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> {
            // Appends the next page, using whatever search key is current.
            getRewardList(false);
        });

        //列表开始第一次加载
        mViewBinding.lRVRecyclerView.refresh();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * Starts settlement for one row; the wait dialog stays up until one of the presenter's view
     * callbacks calls stopWaitDialog.
     */
    private void checkoutZptCommission(Settlement reward) {
        mSettlement = reward;
        showWaitDialog(getContext(), "加载中", true);
        mPresenter.checkoutZptCommission(reward.id);
    }

    @Override
    public void showNotOpenDialog() {
        stopWaitDialog();

        // Shown when no payment password is set; confirming opens the password setting screen with
        // SETTING_TYPE 1.
        String title = "您还未设置支付密码，点击确认去设置支付密码？";
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content(title)
                .title("提示")
                .titleTextColor(mContext.getResources().getColor(R.color.black_66))
                .btnText("取消", "确定")
                .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary), mContext.getResources().getColor(R.color.colorPrimary))
                .style(1)
                .titleTextSize(18).show();
        dialog.setOnBtnClickL(
                () -> dialog.dismiss(),
                () -> {
                    startActivity(new Intent(getActivity(), ZPTSettlementPasswordSettingActivity.class).putExtra("SETTING_TYPE", 1));
                    dialog.dismiss();
                }
        );
    }

    @Override
    public void showBalaceNotEnough() {
        stopWaitDialog();

        // Both buttons here only dismiss the dialog, so nothing further happens after a
        // low-balance answer.
        String title = "您的乐币不足，请登录品牌馆充值哦";
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog.content(title)
                .title("提示")
                .titleTextColor(mContext.getResources().getColor(R.color.black_66))
                .btnText("取消", "确定")
                .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary), mContext.getResources().getColor(R.color.colorPrimary))
                .style(1)
                .titleTextSize(18).show();
        dialog.setOnBtnClickL(
                () -> dialog.dismiss(),
                () -> {
                    dialog.dismiss();
                }
        );
    }

    @Override
    public void showPwdNotSuccess(String msg) {
        // The password dialog is told about the failure but left open, so the user can retry
        // without restarting the flow.
        stopWaitDialog();

        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();

        if(mZPTCheckoutValidateDialogFragment!=null){
            mZPTCheckoutValidateDialogFragment.checkPwdFail();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        stopWaitDialog();
        // Ends the list's refresh or load-more state, so it can be triggered again after a failed
        // request.
        mViewBinding.lRVRecyclerView.refreshComplete(10);
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void showRewardListView(List<Settlement> rewards, boolean isTopLoad) {
        // A top load replaces the rows; a load-more appends to them.
        if (isTopLoad) {
            mDataAdapter.clear();
        }

        mDataAdapter.addAll(rewards);

        // Passes the number of rows just loaded alongside the 10 also used in showErrorMsg.
        mViewBinding.lRVRecyclerView.refreshComplete(10, rewards.size());
        // The empty-state image depends on the adapter's total rows, not on this page's count; for
        // example, an empty second page still hides it while earlier rows remain.
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zpt_settlement_list;
    }

    /**
     * Shared by refresh, load-more, search and post-settlement reload; a top load turns load-more
     * back on.
     */
    public void getRewardList(boolean isTop) {
        if (isTop) {
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        }

        mPresenter.getSettlementList(isTop, mSearch);
    }

    @Override
    public void checkoutZptCommissionSuccess(String msg, boolean isSuccess) {
        // On success, shows a toast and posts event 16388 with true on OkBus for its subscribers;
        // on failure, shows the presenter's message.
        stopWaitDialog();
        if (isSuccess) {
            Toasty.success(App.getAppContext(), "结算成功").show();

            OkBus.getInstance().onEvent(16388, true);

        } else {
            Toasty.error(App.getAppContext(), msg).show();
        }
    }

    @Override
    public void showCheckoutDialog(SettlementTotal settlementTotal) {
        // Carries the presenter's totals through three dialogs before anything is committed:
        // checkout summary, batch-order confirmation, then password entry with a final
        // irreversible-action confirmation.
        stopWaitDialog();

        // Copies q_amount onto the stored row so the success dialog can show it later.
        mSettlement.total_fee = settlementTotal.q_amount;

        ZPTCheckoutDialogFragment fragment = ZPTCheckoutDialogFragment.newInstance(settlementTotal);
        fragment.setListener(new ZPTCheckoutDialogFragment.onListener() {
            @Override
            public void gotoInputPwd() {
                String title = "确认后，系统将会按照千粉产生的佣金创建日期的先后顺序进行按序批量结算。";
                final NormalDialog dialog = new NormalDialog(mContext);
                dialog.content(title)
                        .title("提示")
                        .titleTextColor(mContext.getResources().getColor(R.color.black_66))
                        .btnText("取消", "确定")
                        .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary), mContext.getResources().getColor(R.color.colorPrimary))
                        .style(1)
                        .titleTextSize(18).show();
                dialog.setOnBtnClickL(
                        () -> dialog.dismiss(),
                        () -> {
                            // The checkout dialog is closed before the password dialog opens, so
                            // only one of them is on screen.
                            fragment.dismiss();
                            dialog.dismiss();

                            mZPTCheckoutValidateDialogFragment = ZPTCheckoutValidateDialogFragment.newInstance(settlementTotal);
                            mZPTCheckoutValidateDialogFragment.setListener(new ZPTCheckoutValidateDialogFragment.ValidateListener() {
                                @Override
                                public void confirm(String pwd) {
                                    String title = "确认后，结算状态将会同步更新，流程不可逆，是否确认继续！！！";
                                    final NormalDialog dialog = new NormalDialog(mContext);
                                    dialog.content(title)
                                            .title("提示")
                                            .titleTextColor(mContext.getResources().getColor(R.color.black_66))
                                            .btnText("取消", "确定")
                                            .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary), mContext.getResources().getColor(R.color.colorPrimary))
                                            .style(1)
                                            .titleTextSize(18).show();
                                    dialog.setOnBtnClickL(
                                            () -> dialog.dismiss(),
                                            () -> {
                                                dialog.dismiss();

                                                showWaitDialog(getContext(), "加载中", false);
                                                // Commits using the stored row's id, the literal "1"
                                                // and the entered password. The password dialog is
                                                // not dismissed here; showSettlementSuccessDialog or
                                                // showPwdNotSuccess handles it.
                                                mPresenter.commissionZptSett("1", mSettlement.id, pwd);
                                            }
                                    );
                                }
                            });
                            mZPTCheckoutValidateDialogFragment.show(getFragmentManager(), "ZPTCheckoutValidateDialogFragment");
                        }
                );

            }
        });
        fragment.show(getFragmentManager(), "ZPTCheckoutDialogFragment");
    }

    @Override
    public void showSettlementSuccessDialog(Settlement settlement) {
        // Final step of settlement: closes the password dialog and shows the amount stored in
        // showCheckoutDialog.
        stopWaitDialog();

        if(mZPTCheckoutValidateDialogFragment!=null){
            mZPTCheckoutValidateDialogFragment.dismiss();
        }

        ZPTCheckoutValidateSuccessDialogFragment fragment = ZPTCheckoutValidateSuccessDialogFragment.newInstance(mSettlement.total_fee);
        fragment.show(getFragmentManager(), "ZPTCheckoutValidateSuccessDialogFragment");

        // Reloads the first page with the current search key so the settled row's new state
        // appears.
        getRewardList(true);
    }

    /**
     * Replaces the search key and reloads from the first page, clearing the rows already shown.
     */
    public void searchReward(String key) {
        mSearch = key;
        getRewardList(true);
    }
}
