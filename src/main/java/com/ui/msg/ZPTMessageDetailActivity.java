/*
 * Shows the details of one Message passed in through the Intent and opens the related customer,
 * reservation or order screen. initView picks one of four layouts from three fields: an empty
 * mobile gives plain content; otherwise an empty amount with an empty res_id gives a customer
 * notice, an empty amount with a res_id gives a reservation notice, and a non-empty amount gives a
 * signed-order notice. handleClick tests the same fields in the same order, so the button label
 * and the screen it opens always match. Clicks go through SingleClickAspect by way of a prebuilt
 * join point, and any Throwable from the aspect is rethrown unchanged.
 */
package com.ui.msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;
import com.base.BaseActivity;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityZptMessageDetailBinding;
import com.model.customer.Customer;
import com.model.msg.Message;
import com.model.order.Order;
import com.model.reserve.CustomerReservation;
import com.ui.customer.ZPTCustomerDetailActivity;
import com.ui.order.ZPTOrderDetailActivity;
import com.ui.reserve.ZPTReserveDetailActivity;
import com.utils.AbStrUtil;
import com.utils.DateUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ZPTMessageDetailActivity extends BaseActivity<ZPTMessageDetailPresenter, ActivityZptMessageDetailBinding>
        implements ZPTMessageDetailContract.View, View.OnClickListener {
    /**
     * Built once by the static initializer when the class loads, and reused by every onClick call
     * to make its JoinPoint.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Set in initView from the "message" extra and read later by the static handleClick through
     * the activity reference. It is non-null after initView returns normally, because a null extra
     * finishes the activity first.
     */
    public Message msg;

    static {
        initJoinPoints();
    }

    // Join point describing onClick, used by SingleClickAspect
    private static void initJoinPoints() {
        // Builds the static signature of onClick(View) that SingleClickAspect receives. Its
        // parameter type and name strings must describe onClick as it is declared.
        Factory factory = new Factory("ZPTMessageDetailActivity.java", ZPTMessageDetailActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ui.msg.ZPTMessageDetailActivity", "android.view.View", "v",
                "", "void"), 120);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zpt_message_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Returning early after finish() keeps every later line, and handleClick, from
        // dereferencing a null msg.
        msg = getIntent().getParcelableExtra("message");

        if (msg == null) {
            finish();
            return;
        }

        // A non-empty mobile marks a message tied to a customer. Those messages hide the free-text
        // block and show the shop, salesperson and contact rows instead.
        if (!AbStrUtil.isEmpty(msg.getMobile())) {
            mViewBinding.llContent.setVisibility(View.GONE);

            mViewBinding.tvLineShop.setText(msg.line_shop);
            mViewBinding.tvSaler.setText(msg.getSaler());
            mViewBinding.ivSalerMobile.setOnClickListener(this);
            mViewBinding.ivMobile.setOnClickListener(this);
            mViewBinding.tvSourceType.setText(msg.getSource_type());
            mViewBinding.tvRealName.setText(msg.getReal_name());
            mViewBinding.tvMobile.setText(msg.getMobile());

            // With no amount the message is a customer or reservation notice, and add_time is the
            // time shown. Otherwise it is a signed order and create_time is shown instead.
            if (AbStrUtil.isEmpty(msg.amount)) {

                // add_time is stored as seconds, so it is multiplied by 1000 before formatting;
                // for example "60" becomes 60000 ms. A non-numeric value leaves the time row unset
                // rather than throwing in parseLong.
                if (AbStrUtil.isNumber(msg.getAdd_time()))
                    mViewBinding.tvAddTime.setText(DateUtils.getStringDate((long) (Long.parseLong(msg.getAdd_time()) * 1000)));

                // An empty res_id means a plain customer notice. The optional added-content row is
                // shown only when has_add_list is non-empty.
                if (AbStrUtil.isEmpty(msg.res_id)) {
                    mViewBinding.tvSourceType.setText(msg.getSource_type());
                    mViewBinding.btDetail.setText("点击查看客户详情");
                    if (!AbStrUtil.isEmpty(msg.has_add_list)) {
                        mViewBinding.llAddContent.setVisibility(View.VISIBLE);
                        mViewBinding.tvAddContent.setText(msg.has_add_list);
                    }
                } else {
                    // Reservation notices reuse the add-time and source-type rows, relabelling
                    // them as order time and appointment time.
                    mViewBinding.tvAddTimeTxt.setText("下单时间");
                    mViewBinding.tvSourceTypeTxt.setText("预约时间");
                    // The arrival time is shown only when it is non-empty and differs from the
                    // placeholder literal. Otherwise the whole row and its divider line are
                    // hidden.
                    if (!AbStrUtil.isEmpty(msg.arrive_time) && !"暂无".equals(msg.arrive_time)) {
                        mViewBinding.tvSourceType.setText(msg.arrive_time);
                    } else {
                        mViewBinding.llSourceType.setVisibility(View.GONE);
                        mViewBinding.ivSourceTypeLine.setVisibility(View.GONE);
                    }
                    mViewBinding.btDetail.setText("点击查看预约详情");
                }
            } else {

                // Signed-order notices show the amount and deposit rows and their dividers, which
                // stay hidden in the other layouts.
                mViewBinding.llAmount.setVisibility(View.VISIBLE);
                mViewBinding.llDeposit.setVisibility(View.VISIBLE);
                mViewBinding.ivAmountLine.setVisibility(View.VISIBLE);
                mViewBinding.ivDepositLine.setVisibility(View.VISIBLE);

                mViewBinding.tvAddTimeTxt.setText("签单时间");
                mViewBinding.tvAddTime.setText(msg.getCreate_time());
                mViewBinding.tvSourceTypeTxt.setText("签单状态");
                mViewBinding.tvSourceType.setText(msg.status);
                mViewBinding.tvAmount.setText(msg.amount);
                mViewBinding.tvDeposit.setText(msg.deposit);
                mViewBinding.btDetail.setText("点击查看签单详情");
            }
            // The detail button is wired only for customer-linked messages. In the content-only
            // branch it is hidden and never gets a listener.
            mViewBinding.btDetail.setOnClickListener(this);
        } else {
            // With no mobile, only the content text remains visible. Every customer-related row,
            // divider and the detail button are hidden.
            mViewBinding.llLineShop.setVisibility(View.GONE);
            mViewBinding.llSaler.setVisibility(View.GONE);
            mViewBinding.llContent.setVisibility(View.VISIBLE);

            mViewBinding.llSourceType.setVisibility(View.GONE);
            mViewBinding.ivSourceTypeLine.setVisibility(View.GONE);
            mViewBinding.llRealName.setVisibility(View.GONE);
            mViewBinding.llMobileTime.setVisibility(View.GONE);
            mViewBinding.ivRealNameLine.setVisibility(View.GONE);
            mViewBinding.ivMobileLine.setVisibility(View.GONE);
            mViewBinding.btDetail.setVisibility(View.GONE);
            mViewBinding.tvContent.setText(msg.getContent());
        }

    }

    @Override
    public void readMessagesSuccess() {

        // Only closes the wait dialog. Nothing in this activity refreshes the view after a read
        // succeeds.
        stopWaitDialog();
    }

    @Override
    public void showMsg(String msg) {

        // The message text is not displayed here; the wait dialog is simply closed.
        stopWaitDialog();
    }

    /**
     * Holds the actual click logic. It is static and takes the activity explicitly, and the join
     * point argument is not read.
     */
    static final void handleClick(ZPTMessageDetailActivity activity, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.iv_mobile:
                // Both phone icons open the call dialog: this one for the customer's mobile, the
                // next for saler_mobile.
                activity.showCallPhoneDialog(activity.msg.getMobile());
                break;
            case R.id.iv_saler_mobile:
                activity.showCallPhoneDialog(activity.msg.saler_mobile);
                break;
            case R.id.bt_detail:
                // Repeats initView's branch tests in the same order, so the screen opened matches
                // the label already set on bt_detail.
                if (!AbStrUtil.isEmpty(activity.msg.getMobile())) {
                    if (AbStrUtil.isEmpty(activity.msg.amount)) {
                        if (AbStrUtil.isEmpty(activity.msg.res_id)) {
                            // Only id, mobile and real_name are filled in; the customer detail
                            // screen gets this partial Customer together with pos 0.
                            Customer customer = new Customer();
                            customer.id = activity.msg.getCustomer_id();
                            customer.mobile = activity.msg.getMobile();
                            customer.real_name = activity.msg.getReal_name();
                            activity.startActivity(new Intent(activity, ZPTCustomerDetailActivity.class).putExtra("customer", customer).putExtra("pos", 0));
                        } else {
                            // The reservation is passed with only its id set, along with SHOW_TAG
                            // 1.
                            CustomerReservation appointment = new CustomerReservation();
                            appointment.id = activity.msg.res_id;
                            activity.startActivity(new Intent(activity, ZPTReserveDetailActivity.class).putExtra("SHOW_TAG", 1).putExtra("CUSTOMERAPPOINTMENT_TAG", appointment));
                        }
                    } else {
                        // The order is passed with only its id, taken from order_id.
                        Order order = new Order();
                        order.id = activity.msg.order_id;
                        activity.startActivity(new Intent(activity, ZPTOrderDetailActivity.class).putExtra("orderSelect", order));

                    }
                }
                break;
        }
    }

    // Click handling is routed through SingleClickAspect
    @Override
    @SingleClick
    public void onClick(View v) {
        try {
            // Wraps this call, its target and the clicked view in a runtime JoinPoint built from
            // the shared static part.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order (activity, view, join point) must match the indexes read in
            // ZPTMessageDetailActivityClickClosure.run.
            Object[] os = {this, v, point};
            // The aspect's around advice gets the closure, so whether and when the click runs is
            // decided inside SingleClickAspect.
            aspect.aroundJoinPoint(new ZPTMessageDetailActivityClickClosure(os).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow never returns normally. The throw keyword is only there so the compiler sees
            // that the catch block ends.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable, checked or not, escapes
        // without being wrapped.
        throw (T) thrown;
    }

}
