/*
 * Fragment form of the order detail screen. It takes the order id from its arguments and asks the
 * presenter for details as soon as its view is built. The result reaches showOrder, which
 * refreshes the product adapter. Its cancelView is empty, so on an error or empty result the
 * fragment stays in place and only the message shows.
 */
package com.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.App;
import com.adapter.ZPTOrderProductAdapter;
import com.base.BaseFragment;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentZptOrderDetailBinding;
import com.model.order.Order;
import com.view.toast.Toasty;

public class ZPTOrderDetailFragment extends BaseFragment<ZPTOrderDetailPresenter, FragmentZptOrderDetailBinding> implements ZPTOrderDetailContract.View {

    private String mOrderId;
    private ZPTOrderProductAdapter mDataAdapter;

    /**
     * The id goes into the arguments bundle, which the framework restores with the fragment,
     * unlike a plain field.
     */
    public static ZPTOrderDetailFragment newInstance(String orderId) {
        ZPTOrderDetailFragment fragment = new ZPTOrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zpt_order_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // This reads the id that newInstance put in the bundle; a fragment built any other way has
        // no arguments here.
        mOrderId = getArguments().getString("orderId");
        mDataAdapter = new ZPTOrderProductAdapter(getContext());
        mViewBinding.lRVRecyclerView.setAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mPresenter.zptOrderDetail(mOrderId);
    }

    @Override
    public void showMsg(boolean isError, String msg) {
        if (isError) {
            Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
        } else {
            Toasty.success(App.getAppContext(), msg, Toast.LENGTH_SHORT, true).show();
        }
    }

    @Override
    public void showOrder(Order order) {
        stopWaitDialog();
        // The order is passed straight to the adapter and is not kept in a field.
        mDataAdapter.refreshOrder(order);
        mViewBinding.lRVRecyclerView.setAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void cancelView() {

    }
}
