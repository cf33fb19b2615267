/*
 * Shows a paged list of salers for the customer passed in the intent, and lets the user allot that
 * customer to one of them. The pull-refresh and load-more listeners set pageNum and then call
 * getData, and the presenter answers through the View callbacks. Those callbacks use the same
 * pageNum to decide whether to replace or append rows, and whether to roll the page back after a
 * failure. Tapping a row opens a confirmation dialog. Confirming sends the allotment, and on
 * success the screen closes.
 */
package com.ui.customer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.ZPTSalerAdapter;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptSalerAllocationBinding;
import com.model.Saler;
import com.model.customer.Customer;
import com.view.dialog.widget.NormalDialog;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.List;

/*
* 将客户分配给导购
* */
public class ZPTSalerAllocationActivity extends BaseActivity<ZPTSalerAllocationPresenter, ActivityZptSalerAllocationBinding>
        implements ZPTSalerAllocationContract.View, android.view.View.OnClickListener {

    /**
     * Holds every row loaded so far. Row positions from the tap callback index into its data list,
     * both for the dialog and again on confirm.
     */
    private ZPTSalerAdapter mDataAdapter = null;
    /**
     * Set before each request, so the result callbacks can tell which page just arrived.
     */
    private int pageNum = 1;
    /**
     * Every list and allotment request sends its id, and the dialog shows its real_name.
     */
    public Customer customer;

    /**
     * Created once and reused. Each show sets the text and button handlers again.
     */
    private NormalDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_saler_allocation;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        customer = getIntent().getParcelableExtra("customer");
        // Later code reads customer without checking it, so the screen closes before any list
        // wiring or request.
        if(customer == null) {
            finish();
            return;
        }
        mDataAdapter = new ZPTSalerAdapter(this);
        // The callback value is used as the row position in the adapter's data list.
        mDataAdapter.setOnViewListener(viewType -> {
            Saler salers = mDataAdapter.getDataList().get(viewType);
            showHintDialog(salers.nickname,viewType);
        });
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);

        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
            // Going back to page 1 makes the success callback clear the old rows instead of
            // appending.
            pageNum = 1;
            getData();
        });
        mViewBinding.lRVRecyclerView.setPullRefreshEnabled(true);
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> {
            // Increments before the request. The failure callback undoes it.
            pageNum += 1;
            getData();
        });
        mViewBinding.lRVRecyclerView.refresh();
    }

    /**显示确定分配导购对话框*/
    private void showHintDialog(String name, int pos) {
        if (dialog == null) {
            dialog =  new NormalDialog(mContext);
        }
        dialog.content("确定将客户："
                +customer.real_name+",分配给导购"+name
                +"吗?")
                .title("提示")
                .titleTextColor(getResources().getColor(R.color.black_33))
                .btnText("取消", "确定")
                .contentTextColor(getResources().getColor(R.color.black_66))
                .btnTextColor(getResources().getColor(R.color.colorPrimary)
                        , getResources().getColor(R.color.colorPrimary)).style(1)
                .titleTextSize(18).show();
        // Handlers are set again on every show so that confirm acts on this call's pos rather than
        // an earlier one.
        dialog.setOnBtnClickL(() -> dialog.dismiss(), () -> {
            dialog.dismiss();
            doGuideAccocation(pos);
        });
    }

    @Override
    public void getZptSalersListSuccess(List<Saler> list) {
        // For example, after loading pages 2 and 3, a pull-refresh sets pageNum to 1, so the list
        // is cleared and holds only the fresh first page.
        if (pageNum == 1) {
            mDataAdapter.clear();
        }
        stopWaitDialog();
        mDataAdapter.addAll(list);
        mViewBinding.lRVRecyclerView.refreshComplete(10, list.size());
    }

    @Override
    public void getZptSalersListFail(String error) {
        stopWaitDialog();
        Toasty.error(getApplicationContext(), error).show();
        // A failure still ends the refresh or load-more state, so the list can be pulled again.
        mViewBinding.lRVRecyclerView.refreshComplete(10);
        // 加载更多失败时回退页码
        if (pageNum != 1) {
            pageNum -= 1;
        }
    }

    /**执行分配导购操作*/
    private void doGuideAccocation(int pos) {
        showWaitDialog(this,"分配中",true);
        // The wait dialog is stopped by showMsg if this fails. On success the screen finishes.
        mPresenter.allotZptSaler(mDataAdapter.getDataList().get(pos), customer.id,this);
    }

    /**分配导购成功*/
    @Override
    public void allotZptSalerSuccess() {
        Toasty.success(getApplicationContext(), "分配成功").show();
        finish();
    }

    @Override
    public void showMsg(String msg) {
        // This is the allotment error path, and it also closes the wait dialog opened in
        // doGuideAccocation.
        Toasty.error(getApplicationContext(), msg).show();
        stopWaitDialog();
    }

    @SingleClick
    @Override
    public void onClick(View v) {

    }

    /**
     * Both refresh and load-more use this, and the page number is sent as a string.
     */
    private void getData() {
        showWaitDialog(this,"加载中",true);
        mPresenter.getZptSalersList(String.valueOf(pageNum), customer.id,this);
    }
}
