/*
 * Shows the customers of one group booking as a pull-to-refresh list. The group id comes from the
 * "groupsId" intent extra, and a refresh asks GroupBookingCustomerPresenter for the list. The
 * presenter answers through getGroupCustomerSuccess or showMsg, and both of them end the refresh.
 */
package com.ui.groupbooking;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.App;
import com.adapter.GroupBookingCustomerAdapter;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityGroupBookingCustomerBinding;
import com.model.groupbooking.GroupCustomer;
import com.utils.AbStrUtil;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.swiperecycler.inteface.OnRefreshListener;
import com.view.toast.Toasty;

import java.util.List;

public class GroupBookingCustomerActivity
        extends BaseActivity<GroupBookingCustomerPresenter, ActivityGroupBookingCustomerBinding>
        implements GroupBookingCustomerContract.View {

    private GroupBookingCustomerAdapter mDataAdapter;
    private String groupId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_booking_customer;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        groupId = getIntent().getStringExtra("groupsId");
        // Without a group id there is nothing to load, so the screen closes before any adapter or
        // listener is set up.
        if (AbStrUtil.isEmpty(groupId)) {
            finish();
        } else {
            mDataAdapter = new GroupBookingCustomerAdapter(this);
            LRecyclerViewAdapter mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
            mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
            mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mViewBinding.lRVRecyclerView.setPullRefreshEnabled(true);
            // Load-more is off because the request takes only the group id and has no paging; each
            // refresh fetches the whole list.
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(false);
            mViewBinding.lRVRecyclerView.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh() {
                    mPresenter.getGroupsCustomerList(GroupBookingCustomerActivity.this, groupId);
                }
            });
            // Triggers the initial load through the same refresh path as a user pull.
            mViewBinding.lRVRecyclerView.refresh();
        }
    }

    @Override
    public void getGroupCustomerSuccess(List<GroupCustomer> groupCustomers) {
        // Clearing first replaces the rows rather than appending, so repeated refreshes don't
        // duplicate them.
        mDataAdapter.clear();
        mDataAdapter.addAll(groupCustomers);
        mViewBinding.lRVRecyclerView.refreshComplete(100);
    }

    @Override
    public void showMsg(String msg) {
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
        // Ending the refresh here too keeps the pull indicator from staying visible after an
        // error; the previous rows are left in place.
        mViewBinding.lRVRecyclerView.refreshComplete(100);
    }
}
