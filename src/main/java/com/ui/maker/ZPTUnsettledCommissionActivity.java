/*
 * Shows a paged list of unsettled commissions for the id passed in the intent. The user picks
 * entries one by one or with select-all, sees a running total, and settles the picked entries
 * after a confirmation dialog. Pull-to-refresh and load-more both call the presenter's
 * getCommission, which answers through showListView or showErrorMsg. Settling calls
 * checkoutZptCommission, which answers through clearSaleUserSuccess or showErrorMsg. The adapter
 * owns the selection and sends totals back through its OnBtnListener callback.
 */
package com.ui.maker;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.App;
import com.adapter.ZPTUnsettledCommissionAdapter;
import com.base.BaseActivity;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptUnsettledCommissionBinding;
import com.model.maker.Commission;
import com.utils.AbStrUtil;
import com.view.dialog.widget.NormalDialog;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.List;

//传入 id
public class ZPTUnsettledCommissionActivity extends BaseActivity<ZPTUnsettledCommissionPresenter, ActivityZptUnsettledCommissionBinding> implements ZPTUnsettledCommissionContract.View, View.OnClickListener {
    /**
     * Read once from the "id" intent extra in initView; every list request and the settle-success
     * event reuse it.
     */
    private String mId;

    /**
     * Wraps mDataAdapter so the refreshing list view can drive it; both are created in initView
     * before the first load starts.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private ZPTUnsettledCommissionAdapter mDataAdapter = null;
    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_unsettled_commission;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mId = getIntent().getStringExtra("id");
        if (AbStrUtil.isEmpty(mId)) finish();
        // The adapter hands a total back as a string through this callback, and showTotal redraws
        // the label with it.
        mDataAdapter = new ZPTUnsettledCommissionAdapter(this, new ZPTUnsettledCommissionAdapter.OnBtnListener() {
            @Override
            public void selectCommission(String total) {
                showTotal(total);
            }
        });
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> mPresenter.getCommission(true, mId));
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> mPresenter.getCommission(false, mId));
        // Starts the first load as a pull refresh, so page 1 is fetched with isTop true and
        // replaces any rows.
        mViewBinding.lRVRecyclerView.refresh();
        mViewBinding.checkBtn.setOnClickListener(this);
        mViewBinding.ckSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) mDataAdapter.selectAll();
                else mDataAdapter.selectNothing();
            }
        });
        // Shows a zero total until the adapter reports one.
        showTotal("0.0");
    }


    private void showTotal(String total) {
        String test = "合计: ";
        String moneyStr = "￥" + total;
        SpannableString span = new SpannableString(test + moneyStr);
        // Colours the label and the amount apart: with total "0.0" the label "合计: " covers 0 to 4
        // in grey and "￥0.0" covers 4 to 8 in blue.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF999999")), 0, test.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF26A6FF")), test.length(), moneyStr.length() + test.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mViewBinding.tvTotalMoney.setText(span);
    }

    @Override
    public void showListView(List<Commission> commissions, boolean isTopLoad) {
        // A top load replaces the list, so old rows and the select-all state are dropped;
        // load-more only appends.
        if (isTopLoad) {
            mDataAdapter.clear();
            // Runs after clear, so if the box was checked its listener calls selectNothing on an
            // already empty adapter.
            mViewBinding.ckSelectAll.setChecked(false);
        }
        mDataAdapter.addAll(commissions);
        mViewBinding.lRVRecyclerView.refreshComplete(10, 9);
        // The empty-state image depends on the whole list, not on this page, so an empty later
        // page keeps the existing rows shown.
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.check_btn:
                // The dialog text embeds the amount the adapter computes for the current
                // selection.
                String title = "您确认结算奖励金" + mDataAdapter.calculation() + "元吗？确认后，佣金结算状态将同步至该千粉。";
                NormalDialog dialog = new NormalDialog(mContext);
                dialog.content(title)
                        .title("结算")
                        .titleTextColor(mContext.getResources().getColor(R.color.black_66))
                        .btnText("取消", "确定")
                        .btnTextColor(mContext.getResources().getColor(R.color.colorPrimary), mContext.getResources().getColor(R.color.colorPrimary))
                        .style(1)
                        .titleTextSize(18)
                        .show();
                // The first button only closes the dialog; the second closes it, shows a wait
                // dialog and sends all selected ids in a single call.
                dialog.setOnBtnClickL(
                        () -> dialog.dismiss(),
                        () -> {
                            dialog.dismiss();
                            showWaitDialog(this, "结算中", false);
                            mPresenter.checkoutZptCommission(mDataAdapter.getSelectIds());
                        }
                );
                break;
        }
    }

    @Override
    public void showErrorMsg(String message) {
        // Any load or settle failure keeps pull-to-refresh on, so the list can be reloaded.
        mViewBinding.lRVRecyclerView.setPullRefreshEnabled(true);
        mViewBinding.lRVRecyclerView.refreshComplete(10);
        // Settle failures also arrive here, so this closes the wait dialog opened by the
        // confirmation.
        stopWaitDialog();
        Toasty.error(App.getAppContext(), message, Toast.LENGTH_SHORT, true).show();
    }

    @Override
    public void clearSaleUserSuccess(String id) {
        stopWaitDialog();
        // The id argument is not used here; mId is posted under event code 16497 on OkBus before
        // the screen closes.
        OkBus.getInstance().onEvent(16497, mId);
        Toasty.success(App.getAppContext(), "结算成功", Toast.LENGTH_SHORT, true).show();
        finish();
    }
}
