/*
 * Lists the events of one customer passed in the "customer" intent extra. A header row shows the
 * customer's name and mobile number. The list is fetched once through the presenter by customer
 * id, and the returned events replace the adapter's contents. Tapping an item opens the detail
 * screen with that event's id.
 */
package com.ui.customer.event;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adapter.ZPTCustomerEventAdapter;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptCustomerEventListBinding;
import com.model.customer.Customer;
import com.model.customer.CustomerEvent;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.List;

/**
 * 类描述：客户事件列表
 */

public class ZPTCustomerEventListActivity extends BaseActivity<ZPTCustomerEventListPresenter, ActivityZptCustomerEventListBinding>
        implements ZPTCustomerEventListContract.View {


    /**
     * Created in initView. The click handler reads event ids from this adapter's data list.
     */
    private ZPTCustomerEventAdapter mDataAdapter = null;

    public Customer customer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_customer_event_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        customer = getIntent().getParcelableExtra("customer");
        // Without a customer the screen closes. The return is needed because finish() does not end
        // initView, and customer.id would otherwise be dereferenced.
        if (customer == null) {
            finish();
            return;
        }

        mDataAdapter = new ZPTCustomerEventAdapter(this);

        mDataAdapter.setOnViewListener(new ZPTCustomerEventAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Passes the tapped event's id as the "id" extra, which the detail screen needs to
                // be non-empty.
                startActivity(new Intent(ZPTCustomerEventListActivity.this, ZPTCustomerEventActivity.class).putExtra("id", mDataAdapter.getDataList().get(pos).id));
            }
        });

        // The wrapping adapter holds the header view added below.
        LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more are both off, so the whole list comes from the single
        // request in initView.
        mViewBinding.lRVRecyclerView.setPullRefreshEnabled(false);
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(false);
        // The content view is passed as parent only for layout parameters. With false the header
        // is not attached there and goes only into the wrapping adapter.
        View header = LayoutInflater.from(this).inflate(
                R.layout.list_item_customer_event_head,
                (ViewGroup) findViewById(android.R.id.content), false);
        TextView tvName = (TextView) header.findViewById(R.id.tv_userName);
        tvName.setText(customer.real_name);
        TextView tvPhone = (TextView) header.findViewById(R.id.tv_phone);
        tvPhone.setText(customer.mobile);
        mLRecyclerViewAdapter.addHeaderView(header);
        // The request runs after the header is set up, so an empty result still shows the customer
        // header.
        getZptCustomerEventList();
    }

    public void getZptCustomerEventList() {
        showWaitDialog(this, "加载中", true);
        mPresenter.getZptCustomerEventList(this, customer.id);
    }

    @Override
    public void getCustomerEventSuccess(List<CustomerEvent> customerEvents) {
        // Clearing first makes each result replace the list instead of adding to it.
        mDataAdapter.clear();
        mDataAdapter.addAll(customerEvents);
        stopWaitDialog();
    }

    @Override
    public void showMsg(String msg) {
        Toasty.error(getApplicationContext(), msg).show();
        // Closes the dialog opened in getZptCustomerEventList.
        stopWaitDialog();
    }
}
