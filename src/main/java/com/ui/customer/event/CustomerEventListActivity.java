/*
 * Lists a customer's events below a header with the customer's name and mobile number. It opens
 * CustomerEventActivity to create an event or show one, and deletes an event after a confirmation
 * dialog. Loading and deleting go through the presenter, which calls back into
 * getCustomerEventSuccess, delCustomerEventSuccess or showMsg. Each of these callbacks closes the
 * wait dialog opened before the request.
 */
package com.ui.customer.event;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adapter.CustomerEventAdapter;
import com.app.annotation.aspect.SingleClick;
import com.app.annotation.javassist.Bus;
import com.base.BaseActivity;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityCustomerEventListBinding;
import com.model.customer.Customer;
import com.model.customer.CustomerEvent;
import com.view.dialog.widget.NormalDialog;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.List;

/**
 * 客户事件列表
 */
public class CustomerEventListActivity extends BaseActivity<CustomerEventListPresenter, ActivityCustomerEventListBinding> implements CustomerEventListContract.View, View.OnClickListener {
    private CustomerEventAdapter mDataAdapter = null;
    /**
     * Required: without a "customer" parcelable extra the screen finishes in initView, and later
     * code uses it without a null check.
     */
    public Customer customer;
    public boolean isShareCustomer = false;//判断是否共享类型

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_event_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        customer = getIntent().getParcelableExtra("customer");
        String shareType = getIntent().getStringExtra("isShareCustomer");
        if (customer == null) {
            finish();
        } else {
            // An explicit "isShareCustomer" extra wins: "1" forces false and "2" forces true. Any
            // other value, or no extra, falls back to customer.is_share, so is_share "1" gives
            // true.
            if (shareType != null) {
                if ("1".equals(shareType)) {
                    isShareCustomer = false;
                } else if ("2".equals(shareType)) {
                    isShareCustomer = true;
                } else {
                    isShareCustomer = "1".equals(customer.is_share);
                }
            } else {
                isShareCustomer = "1".equals(customer.is_share);//判断是否共享类型
            }
            mViewBinding.ivAddBtn.setOnClickListener(this);
            //初始化recyclerView
            mDataAdapter = new CustomerEventAdapter(this);
            //点击事件
            mDataAdapter.setOnViewListener(new CustomerEventAdapter.onItemClickListener() {
                @Override
                public void onItemClick(int pos) {
                    // Only the event id is passed, with type "detailPage"; the detail screen loads
                    // the rest itself.
                    startActivity(new Intent(CustomerEventListActivity.this, CustomerEventActivity.class)
                            .putExtra("type", "detailPage")
                            .putExtra("id", mDataAdapter.getDataList().get(pos).id));
                }

                @Override
                public void onDelClick(int pos) {
                    showDeleteDialog(pos);//删除提示
                }
            });
            LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
            mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
            mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mViewBinding.lRVRecyclerView.setPullRefreshEnabled(false);
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(false);

            // The content view is passed only so layout parameters can be computed; attachToRoot
            // is false, and the header is added solely through addHeaderView below.
            View headerView = LayoutInflater.from(this).inflate(R.layout.list_item_customer_event_head, (ViewGroup) findViewById(android.R.id.content), false);

            TextView tv_userName = headerView.findViewById(R.id.tv_userName);
            tv_userName.setText(customer.real_name);

            TextView tv_phone = headerView.findViewById(R.id.tv_phone);
            tv_phone.setText(customer.mobile);
            mLRecyclerViewAdapter.addHeaderView(headerView);
            // The first load starts only after the adapter and header are in place.
            getCustomerEventList();
        }
    }


    private void showDeleteDialog(int pos) {
        //删除提示
        mDataAdapter.notifyItemChanged(pos);
        final NormalDialog dialog = new NormalDialog(mContext);
        dialog
                .content("确定删除该提醒？")
                .title("提示")
                .titleTextColor(getResources().getColor(R.color.black_33))
                .btnText("确定", "取消")
                .contentTextColor(getResources().getColor(R.color.black_66))
                .btnTextColor(getResources().getColor(R.color.colorPrimary),
                        getResources().getColor(R.color.colorPrimary))
                .style(1).titleTextSize(18)
                .show();
        // Touching outside the dialog does not close it, so one of the two buttons must be
        // pressed.
        dialog.setCanceledOnTouchOutside(false);
        // The first action belongs to "确定" and the second to "取消". The event id is read from the
        // list by pos only at confirmation time.
        dialog.setOnBtnClickL(
                () -> {
                    dialog.dismiss();
                    //执行操作
                    doDelCustomerEvent(mDataAdapter.getDataList().get(pos).id, pos);
                },
                dialog::dismiss
        );
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // Only the add button is handled; it opens the create page carrying the whole customer.
        switch (v.getId()) {
            case R.id.iv_add_btn:
                Intent mIntent = new Intent(this, CustomerEventActivity.class);
                mIntent.putExtra("type", "createEventPage");
                mIntent.putExtra("customer", customer);
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }

    /**
     * 客户记录列表
     */
    @Override
    @Bus(100)
    public void getCustomerEventList() {
        // The wait dialog is closed by getCustomerEventSuccess or showMsg.
        showWaitDialog(this, "加载中", true);
        // isShareCustomer is passed so the presenter can choose which bus event id receives the
        // reminder count.
        mPresenter.getCustomerEventList(this, isShareCustomer, customer.id);
    }

    @Override
    public void getCustomerEventSuccess(List<CustomerEvent> customerEvents) {
        // Clearing before adding makes each load replace the rows instead of appending duplicates.
        mDataAdapter.clear();
        mDataAdapter.addAll(customerEvents);
        stopWaitDialog();
    }

    private void doDelCustomerEvent(String tagId, int delPosition) {
        showWaitDialog(this, "删除中", true);
        mPresenter.delCustomerEvent(tagId, delPosition, this);
    }

    @Override
    public void delCustomerEventSuccess(int pos) {
        //如果删除的是提醒
        if ("1".equals(mDataAdapter.getDataList().get(pos).status)) {
            //集中刷新提醒数量
            int count = -1;//不计入正在删除的这一条
            // The deleted row is still in the list while counting, which is why count starts at
            // -1. For example, three rows with status "1", the deleted one included, give 2.
            for (CustomerEvent mEvent : mDataAdapter.getDataList()) {
                if ("1".equals(mEvent.status)) {
                    count = count + 1;
                }
            }
            // The new count goes out on all three ids whatever the share type, whereas the
            // presenter's load sends on 4199 or 103 plus 104.
            OkBus.getInstance().onEvent(103, String.valueOf(count));
            OkBus.getInstance().onEvent(4199, String.valueOf(count));
            OkBus.getInstance().onEvent(104, String.valueOf(count));
        }
        //刷新列表
        mDataAdapter.remove(pos);
        stopWaitDialog();
        Toasty.success(getApplicationContext(), "删除成功").show();
    }

    @Override
    public void showMsg(String msg) {
        // Shared failure path for loading and deleting; it also closes the wait dialog.
        Toasty.error(getApplicationContext(), msg).show();
        stopWaitDialog();
    }
}
