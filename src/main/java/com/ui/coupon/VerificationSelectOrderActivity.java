/*
 * Lets the user pick one of their orders to verify a coupon against. Intent extras supply the
 * mobile number, coupon code and minimum spend. The mobile number pages the order list through
 * `ApiFactory.signlistsCoupon`, and refresh or load-more gestures go through `getOrderList`. The
 * confirm button is enabled only while the adapter holds a selection. A click passes through
 * `SingleClickAspect` before `onClickBody` runs `docheck`, which submits the code with the chosen
 * order's reservation and order numbers. Every request goes into one `CompositeSubscription`,
 * which `onDestroy` unsubscribes so no callback reaches a destroyed view.
 */
package com.ui.coupon;

import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import com.App;
import com.adapter.OrderAdapter;
import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;
import com.lanlaza.ApiFactory;
import com.base.DataBindingActivity;
import com.base.observer.BaseObserver;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityVerificationSelectOrderBinding;
import com.model.order.Order;
import com.view.swiperecycler.LRecyclerViewAdapter;
import com.view.swiperecycler.inteface.OnLoadMoreListener;
import com.view.swiperecycler.inteface.OnRefreshListener;
import com.view.toast.Toasty;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.subscriptions.CompositeSubscription;

public class VerificationSelectOrderActivity extends DataBindingActivity<ActivityVerificationSelectOrderBinding> implements View.OnClickListener, ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Join-point description for `onClick`, built once by the static initializer so it exists
     * before any click arrives.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private String mMobile;
    private String mCode;
    /**
     * Page last requested from the server; it starts at 1 and is reset to 1 on every refresh.
     */
    private int mPage = 1;
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    private OrderAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Minimum-consumption value taken from the intent and handed to the adapter.
     */
    private String min_consume;

    static {
        preClinit();
    }

    /**
     * 构建 onClick 的切点描述
     */
    private static void preClinit() {
        Factory factory = new Factory("VerificationSelectOrderActivity.java", VerificationSelectOrderActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ui.coupon.VerificationSelectOrderActivity",
                        "android.view.View", "v", "", "void"), 99);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verification_select_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mMobile = getIntent().getStringExtra("mobile");
        mCode = getIntent().getStringExtra("code");
        min_consume = getIntent().getStringExtra("min_consume");

        mViewBinding.confirmBtn.setOnClickListener(this);
        mDataAdapter = new OrderAdapter(this,2,min_consume);
        // The adapter reports the current selection, and a null selection disables confirm, so
        // `docheck` is normally reached only with an order chosen.
        mDataAdapter.setSelectOrderListener(mOrder -> {
                if (mOrder == null) {
                    mViewBinding.confirmBtn.setEnabled(false);
                }else {
                    mViewBinding.confirmBtn.setEnabled(true);
                }
        });
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mViewBinding.RecyclerView.setAdapter(mLRecyclerViewAdapter);
        mViewBinding.RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh reloads from page 1, while load-more asks for the next page.
        mViewBinding.RecyclerView.setOnRefreshListener(() -> getOrderList(true));
        mViewBinding.RecyclerView.setLoadMoreEnabled(true);
        mViewBinding.RecyclerView.setOnLoadMoreListener(() -> getOrderList(false));
        // Initial load, which follows the `isTop` path, so the list is cleared and `mPage` is 1.
        getOrderList(true);
    }

    /**
     * Dispatches by view id. Only the confirm button is handled, and any other id falls through
     * and does nothing.
     */
    static void onClickBody(VerificationSelectOrderActivity activity, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.confirm_btn:
                activity.docheck();
                break;
        }
    }

    /**
     * 点击交由 SingleClickAspect 处理，再执行 onClickBody
     */
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // Bundles the activity, the view and the join point into the closure state, and hands
            // the closure to the aspect's around advice.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new VerificationSelectOrderClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the advice threw, without wrapping it. The `throw` only lets the
            // compiler see that the method ends here.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * 确认验证
     */
    private void docheck() {
        // The toast guards against confirming with nothing selected, even though the listener in
        // `initView` already disables the button.
        if (mDataAdapter.getSelectOrder() == null) {
            Toasty.error(App.getAppContext(), "请选择签单.", Toast.LENGTH_LONG, true).show();
        } else {
            // The result goes to `CouponCheckObserver`. Tracking the subscription lets `onDestroy`
            // cancel it.
            mCompositeSubscription.add(
                    ApiFactory.docheckCoupon(mCode,mDataAdapter.getSelectOrder().reservation_no, mDataAdapter.getSelectOrder().order_no)
                            .subscribe(new CouponCheckObserver(this, null)));
        }
    }

    /**
     * 获取签单列表
     */
    private void getOrderList(final boolean isTop) {
        // A refresh turns load-more back on and restarts at page 1. Load-more moves on to the next
        // page.
        if (isTop) {
            mViewBinding.RecyclerView.setLoadMoreEnabled(true);
            mPage = 1;
        } else {
            // The page is advanced before the request and is rolled back if the request fails.
            mPage++;
        }
        mCompositeSubscription.add(ApiFactory.signlistsCoupon(mMobile,mPage)
                .subscribe(new BaseObserver<List<Order>>(null) {

                               @Override
                               public void onSuccess(List<Order> orderList) {
                                   if (isTop) {
                                       // Only a refresh drops the old rows, so load-more pages are
                                       // appended. For example, a first page of 10 followed by a
                                       // second page of 4 leaves 14 rows.
                                       mDataAdapter.clear();
                                   }
                                   mDataAdapter.addAll(orderList);
                                   // Passes 10 and the number of orders this page returned, for
                                   // example `refreshComplete(10, 4)` when 4 came back.
                                   mViewBinding.RecyclerView.refreshComplete(10, orderList.size());
                                   // The no-data image appears only when the whole adapter list is
                                   // empty, not just when the latest page is.
                                   mViewBinding.ivNoData.setVisibility(mDataAdapter.getDataList().size()>0?View.GONE:View.VISIBLE);
                               }

                               @Override
                               public void onFailure(int AppErrCode, String message) {
                                   super.onFailure(AppErrCode, message);
                                   if (!isTop) {
                                       mPage--;
                                   }
                                   // Reports a full count of 10 on failure, so the received-count
                                   // argument matches 10 instead of coming from a response.
                                   mViewBinding.RecyclerView.refreshComplete(10, 10);
                                   Toasty.error(App.getAppContext(), message, Toast.LENGTH_LONG).show();
                               }

                           }
                ));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels all pending list and check requests after the activity is destroyed, so their
        // callbacks cannot touch the released binding.
        mCompositeSubscription.unsubscribe();
    }

    /**
     * 不声明受检异常地重新抛出
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to `T` is erased at runtime, so the original throwable propagates unchanged,
        // checked or not.
        throw (T) thrown;
    }
}
