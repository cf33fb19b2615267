/*
 * Shows a paged, pull-to-refresh list of orders, either filtered by status, search text and a
 * cloud-boss flag, or limited to one customer when a customer id is passed in the arguments. Setup
 * waits until the view exists and the page is visible. From then on, the refresh and load-more
 * callbacks ask OrderListPresenter for a page, and the presenter calls back into the View methods
 * here to fill, append or patch rows. Row actions (pay, cancel, transfer) go to the presenter,
 * whose results patch the matching rows in place instead of reloading the list.
 */
package com.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.adapter.OrderAdapter;
import com.app.annotation.aspect.SingleClick;
import com.app.annotation.javassist.Bus;
import com.base.BaseFragment;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.FragmentOrderListBinding;
import com.model.customer.Customer;
import com.model.order.Order;
import com.ui.customer.CustomerDetailActivity;
import com.utils.AbStrUtil;
import com.view.dialog.widget.NormalDialog;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.toast.Toasty;

import java.util.List;

public class OrderListFragment extends BaseFragment<OrderListPresenter, FragmentOrderListBinding>
        implements OrderListContract.View,View.OnClickListener  {

    /**
     * Bundle keys for the arguments written by the newInstance factories and read back in lazyLoad
     * and in the refresh listener.
     */
    private static String TAG_STATUS = "TAG_STATUS";
    private static String TAG_SEARCH = "TAG_SEARCH";
    private static String TAG_CUSTOMER_ID = "TAG_CUSTOMER_ID";
    private static String TAG_CUSTOMER_NAME = "TAG_CUSTOMER_NAME";
    private static String TAG_CUSTOMER_PHONE = "TAG_CUSTOMER_PHONE";

    /**
     * Both stay null until lazyLoad reads the arguments; mStatus then holds the requested status,
     * where -1 means no status filter.
     */
    private Integer mStatus = null;
    private String mSearch = null;

    /**
     * Non-null only when a customer id was supplied; it switches every page request to the
     * per-customer query and shows the add-order button.
     */
    private Customer mCustomer;
    /**
     * isVisible and isOnCreate are the two conditions lazyLoad waits for, since the visibility
     * hint can arrive before or after initView; isLoad stops setup from running twice.
     */
    private boolean isVisible = false;
    private boolean isOnCreate = false;
    private boolean isLoad = false;
    /**
     * Empty unless the cloud-boss factory was used; getOrderList turns it into the flag "0" or
     * "1", while searchOrder passes the string itself.
     */
    private String cloudBoss = "";

    public static OrderListFragment newInstance(int status,String searchStr) {

        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAG_STATUS,status);
        bundle.putString(TAG_SEARCH,searchStr);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Adds customer id, name and phone; a non-empty id makes lazyLoad build mCustomer and load
     * only that customer's orders.
     */
    public static OrderListFragment newInstance(int status,String searchStr,String customerId,String customerName,String customerPhone) {

        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAG_STATUS,status);
        bundle.putString(TAG_SEARCH,searchStr);
        bundle.putString(TAG_CUSTOMER_ID,customerId);
        bundle.putString(TAG_CUSTOMER_NAME,customerName);
        bundle.putString(TAG_CUSTOMER_PHONE,customerPhone);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores no search text, so mSearch stays null for this instance; the cloud-boss string is
     * kept under its own key.
     */
    public static OrderListFragment newInstance(String cloudBoss, int status) {

        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAG_STATUS, status);
        bundle.putString("cloud_boss_info", cloudBoss);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Records the visibility and retries the deferred setup, which proceeds only once initView has
     * also run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;
        lazyLoad();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    /**
     * Maps the status -1 to null and passes any other value through, e.g. -1 gives null and 2
     * gives 2. It unboxes mStatus, so it is only reached after lazyLoad has set it.
     */
    private Integer getStatus(){
        Integer status;
        if((mStatus) == -1 ){
            status = null;
        }else {
            status = mStatus;
        }
        return status;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        this.isOnCreate = true;
        lazyLoad();
    }

    private OrderAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    // Sets up the list only once, after the view is created and the fragment is visible
    private void lazyLoad() {
        if (!isLoad && isVisible && isOnCreate) {

            // getInt returns 0 when the key is absent, so a fragment built without a status
            // behaves as status 0.
            mStatus = getArguments().getInt(TAG_STATUS);
            mSearch = getArguments().getString(TAG_SEARCH);
            cloudBoss = getArguments().getString("cloud_boss_info");
            String customerId = getArguments().getString(TAG_CUSTOMER_ID);

            // Customer mode is chosen from a non-empty id alone; name and phone are copied as
            // given.
            if( !AbStrUtil.isEmpty(customerId)){
                mCustomer = new Customer();
                mCustomer.id = customerId;
                mCustomer.real_name = getArguments().getString(TAG_CUSTOMER_NAME);
                mCustomer.mobile = getArguments().getString(TAG_CUSTOMER_PHONE);
            }

            mDataAdapter = new OrderAdapter(getContext());
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
            mViewBinding.lRVRecyclerView.setAdapter(mLRecyclerViewAdapter);
            mViewBinding.lRVRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Each pull-to-refresh restores the search text from the arguments, so a key set by
            // searchOrder is replaced on the next refresh; then page 1 is requested.
            mViewBinding.lRVRecyclerView.setOnRefreshListener(() -> {
                mSearch = getArguments().getString(TAG_SEARCH);
                getOrderList(getStatus(),true);
            });

            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
            // Load-more asks for the next page; the presenter keeps the page counter, so only the
            // status is passed from here.
            mViewBinding.lRVRecyclerView.setOnLoadMoreListener(()->{
                getOrderList(getStatus(),false);
            });

            // Starts the first load; it comes after both listeners are set.
            mViewBinding.lRVRecyclerView.refresh();

            // Row actions send only the order id to the presenter; the detail screen instead
            // receives the whole Order as the "orderSelect" extra.
            mDataAdapter.setOrderListener(new OrderAdapter.OrderListener() {
                @Override
                public void gotoOrderDetail(Order order) {
                    startActivity(new Intent(getActivity(), OrderDetailActivity.class).putExtra("orderSelect", order));
                }

                @Override
                public void paymentOrder(Order order) {
                    mPresenter.paymentOrder(order.id);
                }

                @Override
                public void cancelOrder(Order order) {
                    mPresenter.cancelOrder(order.id);
                }

                @Override
                public void transfarMy(String orderId) {
                    mPresenter.transfarMy(orderId);
                }
            });

            // The add-order button is shown only for a customer list; its click handler also
            // requires the host to be CustomerDetailActivity.
            if ( mCustomer!=null ){
                mViewBinding.addOrder.setVisibility(View.VISIBLE);
            }
            mViewBinding.addOrder.setOnClickListener(this);
            isLoad = true;
        }
    }


    /**
     * Routes a page request. With no customer, it sends status, search text and the flag "1" when
     * cloudBoss is non-empty, else "0". With a customer, it uses the per-customer query. A top
     * load re-enables load-more because closeLoadMore may have turned it off.
     */
    private void getOrderList(Integer status, boolean isTopLoad){
        if( mCustomer ==null ){
            if( isTopLoad ){
                mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
            }
            Integer position = status;
            // -1 becomes null so no status filter is sent; the presenter maps it the same way.
            if(status != null && status == -1 ){
                position = null;
            }
            mPresenter.getOrderList(position, isTopLoad ,mSearch, AbStrUtil.isEmpty(cloudBoss) ? "0" : "1");
        }else {
            getOrderListByCustomerId(isTopLoad);
        }
    }


    /**
     * Relies on mCustomer being non-null, which getOrderList checks before calling it.
     */
    private void getOrderListByCustomerId(boolean isTopLoad) {

        if( isTopLoad ){
            mViewBinding.lRVRecyclerView.setLoadMoreEnabled(true);
        }

        mPresenter.getOrderListByCustomerId(mCustomer.id ,isTopLoad);
    }


    @Override
    public void showEmpty() {

    }

    @Override
    public void closePullRefresh() {

    }

    @Override
    public void showMsg(String msg) {
        Toasty.normal(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Turns load-more off; getOrderList and getOrderListByCustomerId switch it back on at the next
     * top load.
     */
    @Override
    public void closeLoadMore() {
        mViewBinding.lRVRecyclerView.setLoadMoreEnabled(false);
    }

    /**
     * A top load replaces the rows and a load-more appends them. refreshComplete gets 10 and the
     * count received. The no-data image shows only when the adapter ends up empty, e.g. an empty
     * first page clears the list and shows the image.
     */
    @Override
    public void showOrderListView(List<Order> orders, boolean isTopLoad) {
        if( isTopLoad ){
            mDataAdapter.clear();
        }

        mDataAdapter.addAll(orders);
        mViewBinding.lRVRecyclerView.refreshComplete(10,orders.size());

        mViewBinding.ivNoData.setVisibility( mDataAdapter.getDataList().size()>0?View.GONE:View.VISIBLE);
    }

    @Override
    public void showErrorMsg(String err) {
        // After any load failure pull-to-refresh stays on, so the list can be reloaded.
        mViewBinding.lRVRecyclerView.setPullRefreshEnabled(true);
        mViewBinding.lRVRecyclerView.refreshComplete(10);
        Toasty.error(getContext(), err, Toast.LENGTH_SHORT, true).show();

    }

    /**
     * Patches rows in place from a partial Order built by the presenter, and its status decides
     * which fields are copied. Empty status copies is_my, -1 copies deposit, amount and
     * rest_money, and any other status copies status and status_vm. Every row with the same id is
     * updated, and the list is redrawn even if none matched.
     */
    @Override
    public void refreshOrderStatus(Order order) {

        for (Order orderItem: mDataAdapter.getDataList() ){
            if( order.id.equals(orderItem.id) ){
                if( AbStrUtil.isEmpty(order.status) ){   // 转我的单
                    orderItem.is_my = order.is_my;
                }else if( order.getStatus() == -1 ){  //修改 定金  金额
                    orderItem.deposit = order.deposit;
                    orderItem.amount = order.amount;
                    orderItem.rest_money = order.rest_money;
                }else {
                    orderItem.status = order.status;
                    orderItem.status_vm = order.status_vm;
                }
            }
        }

        mDataAdapter.notifyDataSetChanged();

    }

    @Override
    public void showDialogMsg(String msg) {
        // An empty message shows nothing; otherwise a one-button dialog appears that touching
        // outside does not close, and its button dismisses it.
        if( !AbStrUtil.isEmpty(msg) ){
            NormalDialog dialog = new NormalDialog(mContext);
            dialog.content(msg).title("提示").titleTextColor(getResources().getColor(R.color.black_33)).btnText("我知道了").btnNum(1).contentTextColor(getResources().getColor(R.color.black_66)).btnTextColor(mContext.getResources().getColor(R.color.blue_txt)).
                    style(1).titleTextSize(18f).show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnBtnClickL(()-> dialog.dismiss() );
        }

    }

    /**
     * Reloads from page 1 only for statuses -1, 0 and 1, and only after setup; mStatus is null
     * before lazyLoad, which the outer check covers.
     */
    @Bus(54)
    public void addOrder(){
        if(mStatus != null) {
            if( (mStatus==-1 || mStatus == 0 || mStatus==1) && isLoad ){
                getOrderList(getStatus(),true);
            }
        }
    }

    /**
     * Ignored until setup has created the adapter that refreshOrderStatus walks.
     */
    @Bus(55)
    public void refreshOrder(Order order){
        if(isLoad){
            refreshOrderStatus(order);
        }
    }

     /**
      * The add-order screen gets the customer held by the hosting CustomerDetailActivity; under
      * any other host the click does nothing.
      */
     @SingleClick
     @Override
    public void onClick(View v) {

        switch (v.getId()){
        case R.id.add_order:
                if( getActivity() instanceof CustomerDetailActivity){
                    startActivity( new Intent(getActivity(),AddOrderActivity.class).putExtra("customer", ((CustomerDetailActivity) getActivity()).customer) );
                }

            break;
        }

    }

    /**
     * Sends a top load straight to the presenter with the raw mStatus (the presenter maps -1 to
     * null itself) and, as the last argument, the cloudBoss string or an empty string.
     * Pull-to-refresh later swaps the key back to the argument value.
     */
    public void searchOrder(String key){
        mSearch = key;
        mPresenter.getOrderList(mStatus, true ,mSearch, AbStrUtil.isEmpty(cloudBoss) ? "" : cloudBoss);
    }
}
