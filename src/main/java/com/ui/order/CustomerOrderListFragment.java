/*
 * Shows a paged list of customer orders for one status, optionally tied to a customer id and
 * narrowed by a search text. setUserVisibleHint and initView each set a flag and call lazyLoad,
 * which builds the adapter and wires refresh and load-more only after both flags hold, and only
 * once. Row actions from the adapter open the detail screen, the scanner or confirmation dialogs,
 * and confirmed actions show a wait dialog and call the presenter. The presenter answers through
 * showOrderListView, showErrorMsg and the two success callbacks. The success callbacks post bus
 * code 16502, the code refreshOrder is annotated with, which reloads the list from the first page.
 */
package com.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.adapter.CustomerOrderAdapter;
import com.app.annotation.javassist.Bus;
import com.base.BaseFragment;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentCustomerOrderListBinding;
import com.model.order.CustomerOrder;
import com.view.dialog.widget.NormalDialog;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;
import com.zxing.ScanActivity;

import java.util.List;

public class CustomerOrderListFragment extends BaseFragment<CustomerOrderListPresenter, FragmentCustomerOrderListBinding> implements CustomerOrderListContract.View {

    /**
     * Keys for the arguments Bundle; the factories write only the status and customer id keys.
     */
    private static String TAG_STATUS = "TAG_STATUS";
    private static String TAG_SEARCH = "TAG_SEARCH";
    private static String TAG_CUSTOMER_ID = "TAG_CUSTOMER_ID";
    private static String TAG_CUSTOMER_NAME = "TAG_CUSTOMER_NAME";
    private static String TAG_CUSTOMER_PHONE = "TAG_CUSTOMER_PHONE";

    private String mStatus ;
    private String mSearch;
    private String mCustomerId;

    /**
     * These three flags gate lazyLoad, and isLoad stays true after the first setup so later
     * visibility changes do not rebuild the adapter.
     */
    private boolean isVisible = false;
    private boolean isOnCreate = false;
    private boolean isLoad = false;

    private CustomerOrderAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    public CustomerOrderListFragment() {
        // Replaced by the argument value once lazyLoad runs.
        mStatus = null;
    }

    public static CustomerOrderListFragment newInstance(String status) {
        CustomerOrderListFragment fragment = new CustomerOrderListFragment();
        Bundle data = new Bundle();
        data.putString(TAG_STATUS, status);
        fragment.setArguments(data);

        return fragment;
    }

    /**
     * The customer id stored here is read in lazyLoad and sent with every list request.
     */
    public static CustomerOrderListFragment newInstance(String status, String id) {
        CustomerOrderListFragment fragment = new CustomerOrderListFragment();
        Bundle data = new Bundle();
        data.putString(TAG_STATUS, status);
        data.putString(TAG_CUSTOMER_ID, id);
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before the view exists, so lazyLoad also checks isOnCreate before
        // touching the binding.
        isVisible = isVisibleToUser;
        lazyLoad();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_order_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        isOnCreate = true;
        lazyLoad();
    }

    // Sets up the list only once, after the view exists and the page is visible
    private void lazyLoad() {
        // Example: if a pager calls setUserVisibleHint(true) before initView, isOnCreate is still
        // false and this returns; initView then sets it, and that second call does the setup.
        if (isLoad || !isVisible || !isOnCreate) {
            return;
        }
        // Reads the values one of the newInstance factories stored.
        mStatus = getArguments().getString(TAG_STATUS);
        mCustomerId = getArguments().getString(TAG_CUSTOMER_ID);
        mDataAdapter = new CustomerOrderAdapter(getContext(), new CustomerOrderAdapter.OrderListener() {
            @Override
            public void gotoOrder(CustomerOrder order) {
                startActivity(new Intent(getActivity(), CustomerOrderDetailActivity.class).putExtra("id", order.id));
            }

            @Override
            public void cancelOrder(CustomerOrder order) {
                final NormalDialog dialog = new NormalDialog(mContext);
                // The first button sets the status to CLOSED; the wait dialog shown there is
                // closed by setOrderCancelSuccess or showErrorMsg.
                dialog.content("是否取消订单?")
                        .title("提示")
                        .titleTextColor(getResources().getColor(R.color.black_33))
                        .btnText("确定", "取消")
                        .contentTextColor(getResources().getColor(R.color.black_66))
                        .btnTextColor(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary))
                        .style(1)
                        .titleTextSize(18)
                        .show();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setOnBtnClickL(
                        () -> {
                            showWaitDialog(getActivity(), "加载中", true);
                            mPresenter.setOrderStatus("CLOSED", order.id);
                            dialog.dismiss();
                        }, dialog::dismiss);
            }

            @Override
            public void orderCancelQrCode(CustomerOrder order) {
                // A delivery-type order asks for confirmation before switching to store pickup;
                // both branches end by opening the scanner with SCAN_TYPE 2.
                if(order.isDelieveryType()){
                    final NormalDialog dialog = new NormalDialog(mContext);
                    dialog.content("客户选择的收货方式为【物流发货】，确定更改为【到店取货】?")
                            .title("提示")
                            .titleTextColor(getResources().getColor(R.color.black_33))
                            .btnText("确定", "取消")
                            .contentTextColor(getResources().getColor(R.color.black_66))
                            .btnTextColor(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary))
                            .style(1)
                            .titleTextSize(18)
                            .show();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setOnBtnClickL(
                            () -> {
                                startActivity(new Intent(getActivity(), ScanActivity.class).putExtra("SCAN_TYPE", 2));
                                dialog.dismiss();
                            }, dialog::dismiss);
                }else{
                    startActivity(new Intent(getActivity(), ScanActivity.class).putExtra("SCAN_TYPE", 2));
                }
            }

            @Override
            public void logisticsDelivery(CustomerOrder order) {
                // The reverse of the pickup case: a non-delivery order asks for confirmation
                // first, and both branches open the same logistics input dialog.
                if(!order.isDelieveryType()){
                    final NormalDialog dialog = new NormalDialog(mContext);
                    dialog.content("客户选择的收货方式为【到店取货】，确定更改为【物流发货】?")
                            .title("提示")
                            .titleTextColor(getResources().getColor(R.color.black_33))
                            .btnText("确定", "取消")
                            .contentTextColor(getResources().getColor(R.color.black_66))
                            .btnTextColor(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary))
                            .style(1)
                            .titleTextSize(18)
                            .show();
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setOnBtnClickL(
                            () -> {
                                LogisticsDialogFragment.showDialog(getActivity().getFragmentManager(), new LogisticsDialogFragment.OnInputListener() {
                                    @Override
                                    public void input(String title, String content) {
                                        showWaitDialog(getActivity(), "加载中", true);
                                        // Sends the two values typed into the logistics dialog
                                        // together with the order number, shop id and order id.
                                        mPresenter.setExpress(title, content, order.order_sn, order.line_shop_id, order.id);
                                    }
                                });
                                dialog.dismiss();
                            }, dialog::dismiss);
                }else{
                    LogisticsDialogFragment.showDialog(getActivity().getFragmentManager(), new LogisticsDialogFragment.OnInputListener() {
                        @Override
                        public void input(String title, String content) {
                            showWaitDialog(getActivity(), "加载中", true);
                            mPresenter.setExpress(title, content, order.order_sn, order.line_shop_id, order.id);
                        }
                    });
                }

            }

            @Override
            public void logisticsInfo(CustomerOrder order) {
                if (order.express != null) {
                    // Fills display fields on the express object before showing it, e.g. three
                    // lines with the first named Tea give "Tea 等3个商品". If express exists but there
                    // are no detail lines, nothing is shown and no toast appears.
                    if (order.order_detail != null && order.order_detail.size() > 0) {
                        if (order.order_detail.size() > 1) {
                            order.express.product_name = order.order_detail.get(0).goods_name + " 等" + order.order_detail.size() + "个商品";
                        } else {
                            order.express.product_name = order.order_detail.get(0).goods_name;
                        }
                        order.express.order_time = order.create_time;
                        order.express.goods_image = order.order_detail.get(0).goods_image;
                        LogisticsInfoDialogFragment.showDialog(getActivity().getFragmentManager(), order.express);
                    }
                } else {
                    Toasty.error(getActivity(), "暂无物流信息").show();
                }
            }
        });
        // The recycler view takes the wrapping adapter, while rows are added and cleared on
        // mDataAdapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Pull-to-refresh asks for the first page (isTopLoad true) and load-more asks for the next
        // page; both use the status read from the arguments.
        mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> getOrderList(mStatus, true));
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        mViewBinding.lRVRecyclerView.setOnLoadMoreListener(() -> getOrderList(mStatus, false));
        // Starts the first load; isLoad is set only after all wiring is done.
        mViewBinding.lRVRecyclerView.refresh();
        isLoad = true;
    }

    private void getOrderList(String status, boolean isTopLoad) {
        if (isTopLoad) {
            // A top load turns load-more back on so paging can resume from a fresh first page.
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        }
        // The current search text and customer id go with every page request, so refresh and
        // load-more keep the active search.
        mPresenter.getOrderList(status, isTopLoad, mSearch, mCustomerId);
    }

    @Override
    public void showEmpty() {
        mViewBinding.ivNoData.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMsg(String msg) {
        Toasty.normal(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showOrderListView(List<CustomerOrder> orderViews, boolean isTopLoad) {
        if (isTopLoad) {
            // On a top load the old rows are cleared first, so a refresh replaces the list instead
            // of appending to it.
            mDataAdapter.clear();
        }
        mDataAdapter.addAll(orderViews);
        // Passes a page size of 10 and the number of rows just received to end the refresh or
        // load-more state.
        mViewBinding.lRVRecyclerView.refreshComplete(10, orderViews.size());
        // The no-data image depends on the adapter's total rows, so an empty load-more page leaves
        // it hidden while earlier rows remain.
        mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showErrorMsg(String msg) {
        // Errors can come from dialog actions or from list loads, so this closes the wait dialog
        // and also ends the list's loading state.
        stopWaitDialog();
        mViewBinding.lRVRecyclerView.refreshComplete(10);
        Toasty.error(getContext(), msg, Toast.LENGTH_SHORT, true).show();
    }

    public void searchOrder(String text) {
        this.mSearch = text;
        // Stores the text for later pages and reloads from the top; it calls the presenter
        // directly, not getOrderList, so load-more is not re-enabled here.
        mPresenter.getOrderList(mStatus, true, mSearch, mCustomerId);
    }

    //设置物流成功
    @Override
    public void setExpressSuccess() {
        stopWaitDialog();
        Toasty.success(getActivity(), "设置成功").show();
        // Posts 16502 with an empty string; refreshOrder ignores that argument and reloads with
        // this fragment's own status.
        OkBus.getInstance().onEvent(16502, "");
    }

    @Override
    public void setOrderCancelSuccess() {
        stopWaitDialog();
        Toasty.success(getActivity(), "取消成功").show();
        OkBus.getInstance().onEvent(16502, "");
    }


    @Bus(16502)
    public void refreshOrder(String status) {
        // Before lazyLoad has run the adapter is still null, so an event reaching a page that is
        // not set up does nothing.
        if (mDataAdapter != null && mPresenter != null) {
            getOrderList(mStatus, true);
        }
    }
}
