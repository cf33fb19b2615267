/*
 * Hosts a single OrderListFragment in R.id.container, created with -1 and the search text from the
 * intent extra "ORDER_SEARCH_TAG".
 */
package com.ui.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.base.DataBindingActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityOrderListBinding;

public class OrderListActivity extends DataBindingActivity<ActivityOrderListBinding> {
    private String searchStr;
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        searchStr = getIntent().getStringExtra("ORDER_SEARCH_TAG");
        // After recreation, the fragment manager has already re-added the fragment. Adding another
        // would stack a duplicate list in the container.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.container);
        if (restored == null) {
            addFragment();
        } else {
            // The system restores the fragment without a visibility call, so it is told again here.
            restored.setUserVisibleHint(true);
        }
    }

    private void addFragment(){
        // searchStr is null when the intent carries no "ORDER_SEARCH_TAG" extra.
        OrderListFragment orderListFragment = OrderListFragment.newInstance(-1,searchStr);
        orderListFragment.setUserVisibleHint(true); // no pager shows it: it loads once it is visible
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.container, orderListFragment);
        ft.commit();
    }
}
