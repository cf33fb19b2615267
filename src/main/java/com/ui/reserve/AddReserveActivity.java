/*
 * Creates a reservation for one customer. The customer arrives through the "customer" Intent extra
 * or later through bus event 32 into selectCustomer, which fills the name, protection and source
 * fields. Clicks pass through SingleClickAspect to handleClick, which opens the customer chooser
 * or, once a customer is set, asks the presenter to add the reservation. On success the screen
 * posts event 57, closes, and opens AddFollowRecordActivity in TYPE_ADD_1 mode as follow-up number
 * 1 for the new reservation id.
 */
package com.ui.reserve;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.App;
import com.aop.SingleClickAspect;
import com.app.annotation.aspect.SingleClick;
import com.app.annotation.javassist.Bus;
import com.base.BaseActivity;
import com.base.event.OkBus;
import com.cydador.judanbao.R;
import com.cydador.judanbao.databinding.ActivityReserveAddBinding;
import com.model.customer.Customer;
import com.ui.customer.ChooseOrderCustomerActivity;
import com.utils.AbStrUtil;
import com.view.toast.Toasty;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @Description: 新增预约
 */
public class AddReserveActivity extends BaseActivity<AddReservePresenter, ActivityReserveAddBinding> implements
        AddReserveContract.View, View.OnClickListener {
    /**
     * onClick 的切点
     */
    private static JoinPoint.StaticPart sOnClickPart;
    /**
     * 客户信息
     */
    public Customer mCustomer;

    static {
        // Prepares sOnClickPart once per class load, before any click can need it.
        initJoinPoints();
    }

    /**
     * Describes onClick once; each click joins this description with the live activity and view.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("AddReserveActivity.java", AddReserveActivity.class);
        sOnClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ui.reserve.AddReserveActivity", "android.view.View", "v", "",
                        "void"), 87);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reserve_add;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The extra may be absent. The fields are filled only when a customer with a non-empty id
        // was passed.
        mCustomer = getIntent().getParcelableExtra("customer");
        setOnClick();
        if (mCustomer != null && !AbStrUtil.isEmpty(mCustomer.id)) {
            selectCustomer(mCustomer);
        }
    }

    private void setOnClick() {
        mViewBinding.btnNext.setOnClickListener(this);
        mViewBinding.tvCustomer.setOnClickListener(this);
    }

    private View getFollowView() {
        RelativeLayout.LayoutParams mLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View view = View.inflate(this, R.layout.layout_reserve_add_follow, null);
        view.setLayoutParams(mLayoutParams);
        return view;
    }

    /**
     * 选择客户
     */
    @Bus(32)
    public void selectCustomer(Customer customer) {
        mCustomer = customer;
        // Name and mobile are joined by two spaces.
        mViewBinding.tvCustomer.getTvContent().setText(mCustomer.real_name + "  " + mCustomer.mobile);
        // The placeholder value is shown as is; any other protect value gets the "至 " prefix, so
        // "X" is shown as "至 X".
        if ("暂无".equals(mCustomer.protect)) {
            mViewBinding.tvSelfTime.getTvContent().setText(mCustomer.protect);
        } else {
            mViewBinding.tvSelfTime.getTvContent().setText("至 " + mCustomer.protect);
        }
        mViewBinding.tvResource.getTvContent().setText(mCustomer.source_type);
    }

    /**
     * Runs only when SingleClickAspect lets a click through; point is not used.
     */
    static final void handleClick(AddReserveActivity activity, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.tv_customer:
                activity.startActivity(new Intent(activity, ChooseOrderCustomerActivity.class));
                break;
            case R.id.btn_next:
                // Submitting needs a selected customer; without one, only an error toast appears
                // and no request is sent.
                if (activity.mCustomer == null) {
                    Toasty.error(App.getAppContext(), "请选择客户", Toast.LENGTH_LONG, true).show();
                } else {
                    // The wait dialog stays open until addReserveSuccess or addReserveFail stops
                    // it.
                    activity.showWaitDialog(activity, "添加中", true);
                    activity.mPresenter.addReserve(activity.mCustomer.id);
                }
                break;
            default:
                break;
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // 点击经由 SingleClickAspect 过滤重复点击
        try {
            JoinPoint point = Factory.makeJP(sOnClickPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            // The aspect filters repeated clicks before handleClick runs.
            aspect.aroundJoinPoint(new AddReserveActivityClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets any Throwable from the aspect leave onClick unchanged, though onClick declares
            // no checked exceptions.
            throw rethrow(throwable);
        }
    }

    /**
     * 添加预约单成功
     */
    @Override
    public void addReserveSuccess(String id) {
        stopWaitDialog();
        Toasty.success(this, "预约单新增完成", Toast.LENGTH_LONG, true).show();
        OkBus.getInstance().onEvent(57, 3);
        // finish() only schedules closing, so the next screen still starts; this screen is
        // removed, so going back from the follow-up screen skips it.
        finish();
        // These three extras make AddFollowRecordActivity pass its gate, label the record as
        // follow-up 1 and show its llAddReserveFollow row.
        startActivity(new Intent(this, AddFollowRecordActivity.class).putExtra("RESERVE_DETAIL_TAG_FOLLOW_TIMES", 1).putExtra("RESERVE_DETAIL_TAG_RESERVE_ID", id)
                .putExtra("RESERVE_TYPE_FOLLOW", AddFollowRecordActivity.TYPE_ADD_1));
    }

    @Override
    public void addReserveFail(String msg) {
        stopWaitDialog();
        Toasty.error(App.getAppContext(), msg, Toast.LENGTH_SHORT, false).show();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
