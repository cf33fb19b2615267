/*
 * Shows one maker's brokerage rows for a single status, pages them through the presenter, and runs
 * the settlement flow for the rows the user selects. Setup waits until the view exists and the
 * page is visible. The settlement flow runs: the check button calls checkoutZptCommission, the
 * presenter answers through showNotOpenDialog, showBalaceNotEnough or showInputPwdView, and the
 * password dialog then calls commissionZptSett, which ends in showSettlementSuccessDialog or
 * showPwdNotSuccess. The isClear flag links the select-all checkbox to the adapter's selection.
 * Event 16388 is posted after a successful settlement and is also handled here to reload.
 */
package com.ui.maker;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.App;
import com.AppContext;
import com.adapter.ZPTBrokerageAdapter;
import com.app.annotation.javassist.Bus;
import com.base.BaseFragment;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentZptBrokerageListBinding;
import com.model.maker.Brokerage;
import com.model.maker.Settlement;
import com.model.maker.SettlementTotal;
import com.utils.ArithUtil;
import com.view.dialog.widget.NormalDialog;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.List;

public class ZPTBrokerageListFragment extends BaseFragment<ZPTBrokerageListPresenter, FragmentZptBrokerageListBinding>
        implements ZPTBrokerageListContract.View, View.OnClickListener {

    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    ZPTBrokerageAdapter mDataAdapter = null;
    /**
     * Null until lazyLoad reads the arguments; showListView unboxes it with intValue, so list
     * results must not arrive before setup.
     */
    private Integer mStatus = null;
    private String mSearch = null;
    private String mCommissionType = null;
    /**
     * These filters, together with mId, are passed to every presenter load; type and search start
     * null and the date starts as "0" until the refresh methods change them.
     */
    private String mDate = "0";
    private String mId;

    private static String TAG_STATUS = "TAG_STATUS";

    // 结算密码验证弹框
    private ZPTCheckoutValidateDialogFragment mZPTCheckoutValidateDialogFragment;

    /**
     * lazyLoad runs its setup only once both isVisible and isOnCreate are true, and isLoad stops
     * it from running a second time.
     */
    private boolean isVisible = false;
    private boolean isOnCreate = false;
    private boolean isLoad = false;
    /**
     * Tells the checkbox listener whether an uncheck should clear the adapter's selection; it is
     * false when the uncheck comes from appending a page or from the adapter reporting a partial
     * selection, so rows already picked stay selected.
     */
    private boolean isClear = false;


    /**
     * The status and maker id go into the arguments and are read back only in lazyLoad.
     */
    public static ZPTBrokerageListFragment newInstance(int status,String id) {
        ZPTBrokerageListFragment fragment = new ZPTBrokerageListFragment();
        Bundle args = new Bundle();
        args.putInt(TAG_STATUS, status);
        args.putString("makerId",id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zpt_brokerage_list;
    }

    /**
     * For money "12.5" the text is "合计: ￥12.5"; the first 4 characters are grey and characters 4
     * to 9, the length of "￥12.5" added to that offset, are blue.
     */
    private void showTotal(String money) {
        String temp = "合计: ";
        String temp1 = "￥" + money;
        SpannableString spannableString = new SpannableString(temp + temp1);
        //颜色
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF999999")), 0, temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF26A6FF")), temp.length(), temp1.length() + temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mViewBinding.tvTotalMoney.setText(spannableString);
    }

    @Override
    public void showListView(List<Brokerage> commissions, boolean loadNewData) {
        // A fresh load empties the adapter and lets the uncheck clear the selection; an appended
        // page keeps the existing selection.
        if (loadNewData) {
            mDataAdapter.clear();
            isClear = true;
            mViewBinding.ckSelectAll.setChecked(false);
        } else {
            isClear = false;
            mViewBinding.ckSelectAll.setChecked(false);
        }
        // The settle bar is recomputed only on a fresh unsettled load: it is hidden when the page
        // is empty or the user's role_no is "manager".
        if (mStatus.intValue() == Brokerage.TYPE_UNSETTLED && loadNewData) {
            if (commissions.size() == 0) {
                mViewBinding.bottom.setVisibility(View.GONE);
            } else if ("manager".equals(AppContext.getInstance().getUserInfo().getUser_info().role_no)) {
                mViewBinding.bottom.setVisibility(View.GONE);
            } else {
                mViewBinding.bottom.setVisibility(View.VISIBLE);
            }
        }
        mDataAdapter.addAll(commissions);
        int pageSize = 10;
        // Passes the fixed page size 10 and the number of rows received to the list widget.
        mViewBinding.lRVRecyclerView.refreshComplete(pageSize, commissions.size());
        // The no-data image follows the adapter's whole list, not just this page, so an empty
        // later page does not show it.
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_btn:
                // When the selected total equals 0, the user gets an error and the presenter is
                // not contacted; otherwise a wait dialog stays up until one of the presenter's
                // callbacks closes it.
                if (ArithUtil.compareTo(Double.valueOf(mDataAdapter.calculation()),
                        0d) == 0) {
                    Toasty.error(getContext(), "请选择结算佣金").show();
                    return;
                }
                showWaitDialog(getContext(), "结算中", false);
                mPresenter.checkoutZptCommission();
                break;
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // After an error, pull-to-refresh stays enabled so the user can load the list again.
        mViewBinding.lRVRecyclerView.setPullRefreshEnabled(true);
        int pageSize = 10;
        // Closes the refresh or load-more indicator so the list can be reloaded after the failure.
        mViewBinding.lRVRecyclerView.refreshComplete(pageSize);
        stopWaitDialog();
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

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

    private void lazyLoad() {
        if (!isLoad && isVisible && isOnCreate) {
            mStatus = getArguments().getInt(TAG_STATUS);
            mId = getArguments().getString("makerId");
            // The settle bar is shown only for unsettled rows, and the role check below hides it
            // again for managers.
            if (mStatus == Brokerage.TYPE_UNSETTLED) {
                mViewBinding.bottom.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.bottom.setVisibility(View.GONE);
            }
            if ("manager".equals(AppContext.getInstance().getUserInfo().getUser_info().role_no)) {
                mViewBinding.bottom.setVisibility(View.GONE);
            }
            // The adapter reports back to the fragment: a tap opens the detail page with the row
            // id, a change in selection redraws the total, and losing full selection unchecks
            // select-all without clearing the other rows.
            mDataAdapter = new ZPTBrokerageAdapter(getContext(), new ZPTBrokerageAdapter.OnBtnListener() {
                @Override
                public void gotoCommissionDetail(Brokerage commission) {
                    mContext.startActivity(new Intent(mContext, ZPTBrokerageDetailActivity.class)
                            .putExtra("id", commission.id));
                }

                @Override
                public void selectCommission(String total) {
                    showTotal(total);
                }

                @Override
                public void isSelectAll(boolean isSelectALl) {
                    if (!isSelectALl) {
                        isClear = false;
                        mViewBinding.ckSelectAll.setChecked(false);
                    }
                }
            }, mStatus);
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
            mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
            mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Pull-to-refresh reloads from the first page, and load-more appends the next page.
            mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
                getCommission(true);
            });

            //设置是否允许Load
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
            //设置加载更多的监听
            mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> getCommission(false));
            mViewBinding.lRVRecyclerView.refresh();


            mViewBinding.checkBtn.setOnClickListener(this);

            // Checking selects every row. Unchecking clears the selection only when isClear allows
            // it. The flag is then set back to true so that a later manual uncheck clears the
            // selection.
            mViewBinding.ckSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mDataAdapter.selectAll();
                    } else if (isClear) {
                        mDataAdapter.selectNothing();
                    }
                    isClear = true;

                }
            });
            showTotal("0.0");
            // Set last, so setup cannot run again once it has completed.
            isLoad = true;
        }
    }

    /**
     * Sets the type and date filters and reloads from the first page, which clears the current
     * rows and selection.
     */
    public void refreshCommision(String commission, String date) {
        mCommissionType = commission;
        mDate = date;
        getCommission(true);
    }

    /**
     * Uses the search key as a filter and reloads from the first page.
     */
    public void refreshCommisionKey(String key) {
        mSearch = key;
        getCommission(true);
    }

    private void getCommission(boolean clearData) {
        mPresenter.getCommission(clearData, mCommissionType, String.valueOf(mStatus), mDate, mSearch,mId);
    }

    @Override
    public void showNotOpenDialog() {
        stopWaitDialog();
        String contentStr = "您还未设置支付密码，点击确认去设置支付密码？";
        NormalDialog dialog = new NormalDialog(mContext);
        dialog.content(contentStr)
                .title("提示")
                .titleTextColor(mContext.getResources().getColor(R.color.black_66))
                .btnText("取消", "确定")
                .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary),
                        mContext.getResources().getColor(R.color.colorPrimary))
                .style(1)
                .titleTextSize(18)
                .show();
        dialog.setOnBtnClickL(() -> dialog.dismiss(), () -> {
            startActivity(new Intent(getActivity(), ZPTSettlementPasswordSettingActivity.class)
                    .putExtra("SETTING_TYPE", 1));
            dialog.dismiss();
        });
    }

    @Override
    public void showBalaceNotEnough() {
        stopWaitDialog();
        String contentStr = "您的乐币不足，请登录品牌馆充值哦";
        NormalDialog dialog = new NormalDialog(mContext);
        dialog.content(contentStr)
                .title("提示")
                .titleTextColor(mContext.getResources().getColor(R.color.black_66))
                .btnText("取消", "确定")
                .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary),
                        mContext.getResources().getColor(R.color.colorPrimary))
                .style(1)
                .titleTextSize(18)
                .show();
        dialog.setOnBtnClickL(() -> dialog.dismiss(), () -> dialog.dismiss());
    }

    @Override
    public void showSettlementSuccessDialog(Settlement settlement) {
        stopWaitDialog();
        if (mZPTCheckoutValidateDialogFragment != null) {
            mZPTCheckoutValidateDialogFragment.dismiss();
        }
        ZPTCheckoutValidateSuccessDialogFragment zptCheckoutValidateSuccessDialogFragment = ZPTCheckoutValidateSuccessDialogFragment.newInstance(mDataAdapter.orderCalculation());
        zptCheckoutValidateSuccessDialogFragment.show(getFragmentManager(),
                "ZPTCheckoutValidateSuccessDialogFragment");
        showTotal("0.0");
        mDataAdapter.selectNothing();
        getCommission(true);
        OkBus.getInstance().onEvent(16388);
    }

    @Override
    public void showPwdNotSuccess(String msg) {
        stopWaitDialog();
        Toasty.error(getContext(), msg).show();
        if (mZPTCheckoutValidateDialogFragment != null) {
            mZPTCheckoutValidateDialogFragment.checkPwdFail();
        }
    }

    @Override
    public void showInputPwdView() {
        stopWaitDialog();
        SettlementTotal settlementTotal = new SettlementTotal();
        settlementTotal.all_amount = mDataAdapter.calculation();
        settlementTotal.q_amount = mDataAdapter.orderCalculation();
        settlementTotal.f_amount = mDataAdapter.serviceCalculation();
        mZPTCheckoutValidateDialogFragment = ZPTCheckoutValidateDialogFragment.newInstance(settlementTotal);
        mZPTCheckoutValidateDialogFragment.setListener(new ZPTCheckoutValidateDialogFragment.ValidateListener() {
            @Override
            public void confirm(String pwd) {
                NormalDialog dialog = new NormalDialog(mContext);
                dialog.content("确认后，结算状态将会同步更新，流程不可逆，是否确认继续！！！")
                        .title("提示")
                        .titleTextColor(mContext.getResources().getColor(R.color.black_66))
                        .btnText("取消", "确定")
                        .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary),
                                mContext.getResources().getColor(R.color.colorPrimary))
                        .style(1)
                        .titleTextSize(18)
                        .show();
                dialog.setOnBtnClickL(() -> dialog.dismiss(), () -> {
                    dialog.dismiss();
                    showWaitDialog(getContext(), "加载中", false);
                    mPresenter.commissionZptSett("2", mDataAdapter.getSelectIds(), pwd);
                });
            }
        });
        mZPTCheckoutValidateDialogFragment.show(getFragmentManager(), "ZPTCheckoutValidateDialogFragment");
    }

    @Bus(16388)
    public void rewardCheckSuccess(Boolean commission) {
        if (mDataAdapter != null) {
            getCommission(true);
        }
    }

}
