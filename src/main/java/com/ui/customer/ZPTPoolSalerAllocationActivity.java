/*
 * Shows a paged list of salespeople (Saler) so that one customer-pool entry, received as the
 * Parcelable extra "customer", can be allotted to one of them. Pull-to-refresh sets pageNum to 1
 * and load-more increments it. Both then call getData, which asks the presenter for that page, and
 * the presenter answers through getZptSalersListSuccess or getZptSalersListFail. Tapping a row
 * opens one of two confirm dialogs, chosen by the row's cun flag. Confirming sends the allotment
 * through the presenter, and a successful allotment closes the screen.
 */
package com.ui.customer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.ZPTPoolSalerAdapter;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptPoolSalerAllocationBinding;
import com.model.Saler;
import com.model.customer.CustomerPool;
import com.view.dialog.widget.NormalDialog;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.List;

public class ZPTPoolSalerAllocationActivity extends BaseActivity<ZPTPoolSalerAllocationPresenter, ActivityZptPoolSalerAllocationBinding> implements ZPTPoolSalerAllocationContract.View, View.OnClickListener {

    private ZPTPoolSalerAdapter mDataAdapter = null;
    public CustomerPool customer;//客户
    /**
     * One-based page number shared by the refresh and load-more listeners and by both list
     * callbacks, which read it to decide whether to clear rows or to roll back a failed load.
     */
    private int pageNum = 1;

    @SingleClick
    @Override
    public void onClick(View v) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_pool_saler_allocation;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        customer = getIntent().getParcelableExtra("customer");
        // Without a customer the screen closes before the adapter or list is set up, so nothing
        // later in initView runs.
        if (customer==null) {
            finish();
            return;
        }
        mDataAdapter = new ZPTPoolSalerAdapter(this);
        mDataAdapter.setOnViewListener(pos -> {
            // The string literal is the receiver of equals, so a null cun does not throw and the
            // row goes to the plain hint dialog.
            if("1".equals(mDataAdapter.getDataList().get(pos).cun))//客户已经在客户列表存在
            {
                showExistDialog(pos);
            }
            else {
                showHintDialog(mDataAdapter.getDataList().get(pos).nickname, pos);
            }
        });
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
            pageNum = 1;
            getData();
        });
        mViewBinding.lRVRecyclerView.setPullRefreshEnabled(true);
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> {
            pageNum++;
            getData();
        });
        mViewBinding.lRVRecyclerView.refresh();
    }

    private NormalDialog existDialog;
    private void showExistDialog(int pos) {
        // The dialog is created once and reused, but its button listeners are set again on every
        // call, so confirming always acts on the row just tapped.
        if (existDialog == null) existDialog = new NormalDialog(mContext);
        existDialog.content("该导购客户列表中已经存在该客户,是否继续分配?")
                .title("提示")
                .titleTextColor(getResources().getColor(R.color.black_33))
                .btnText("取消", "确定")
                .contentTextColor(getResources().getColor(R.color.black_66))
                .btnTextColor(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary))
                .style(1)
                .titleTextSize(18)
                .show();
        // The first listener only cancels. The second dismisses the dialog and then allots the
        // customer to the salesperson at pos.
        existDialog.setOnBtnClickL(
                () -> existDialog.dismiss(),
                () -> {
                    existDialog.dismiss();
                    doGuideAccocation(pos);
                });
    }

    private  NormalDialog dialog;
    private void showHintDialog(String guideName, int pos) {
        if (dialog == null) dialog = new NormalDialog(mContext);
        dialog.content("确定将客户" + customer.name + "分配给导购" + guideName + "吗?")
                .title("提示")
                .titleTextColor(getResources().getColor(R.color.black_33))
                .btnText("取消", "确定")
                .contentTextColor(getResources().getColor(R.color.black_66))
                .btnTextColor(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary))
                .style(1)
                .titleTextSize(18)
                .show();
        dialog.setOnBtnClickL(
                () -> dialog.dismiss(),
                () -> {
                    dialog.dismiss();
                    doGuideAccocation(pos);
                });
    }

    private void getData() {
        // The wait dialog opened here is closed by whichever list callback the presenter invokes.
        showWaitDialog(this,"加载中",true);
        mPresenter.getZptSalersList(String.valueOf(pageNum),customer.id,this);
    }

    @Override
    public void getZptSalersListSuccess(List<Saler> lists) {
        // A first page replaces the current rows, while any later page is appended to them.
        if (pageNum == 1) {
            mDataAdapter.clear();
        }
        stopWaitDialog();
        mDataAdapter.addAll(lists);
        mViewBinding.lRVRecyclerView.refreshComplete(10, lists.size());
        // The empty-state image shows only when the adapter holds no rows after the append, for
        // example when a refresh returns an empty list.
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);

    }

    @Override
    public void getZptSalersListFail(String msg) {
        stopWaitDialog();
        Toasty.error(getApplicationContext(), msg).show();
        mViewBinding.lRVRecyclerView.refreshComplete(10);
        // This undoes the increment from a failed load-more: if pageNum went from 2 to 3 and the
        // request failed, it returns to 2, so the next load-more asks for page 3 again. A failed
        // refresh leaves it at 1.
        if (pageNum != 1) pageNum--;
    }

    private void doGuideAccocation(int pos) {
        showWaitDialog(this,"分配中",true);
        // The whole Saler at pos is handed over, and the presenter reads its saler_id. The wait
        // dialog is closed by showMsg on failure.
        mPresenter.allotZptSaler(mDataAdapter.getDataList().get(pos),customer.id,this);
    }

    //分配成功
    @Override
    public void allotZptSalerSuccess() {
        Toasty.success(getApplicationContext(),"分配成功").show();
        finish();
    }

    @Override
    public void showMsg(String msg) {
        Toasty.error(getApplicationContext(),msg).show();
        stopWaitDialog();
    }
}
